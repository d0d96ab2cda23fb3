/*
 * Converts a NeedSupport action into an OpenSupport navigation effect that carries its
 * finishIdentification value, and emits it through the business logic's showEffect.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal class InitOpenSupport(
    private val logic: ZaltaFenIdentificationBusinessLogic,
    private val action: ZaltaFenIdentificationAction,
) {
    /**
     * Yields no next action; an action other than NeedSupport fails the cast.
     */
    suspend operator fun invoke() {
        logic.showEffect(
            ZaltaFenIdentificationNavigation.OpenSupport(
                (action as ZaltaFenIdentificationAction.NeedSupport).finishIdentification
            )
        )
    }
}
