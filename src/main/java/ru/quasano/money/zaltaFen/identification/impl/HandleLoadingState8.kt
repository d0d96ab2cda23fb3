/*
 * Sends an OpenSupport navigation effect carrying the finishIdentification value from a
 * NeedSupport action stored at construction.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal class LoadingOpenSupport(
    val logic: ZaltaFenIdentificationBusinessLogic,
    val action: ZaltaFenIdentificationAction
) : suspend () -> Unit {
    override suspend fun invoke() {
        logic.showEffect(
            ZaltaFenIdentificationNavigation.OpenSupport(
                (action as ZaltaFenIdentificationAction.NeedSupport).finishIdentification
            )
        )
    }
}
