/*
 * Opens the additional data showcase as a navigation effect, taking the showcase from the action
 * supplied at construction.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal class LoadingOpenAdditionalDataShowcase(
    val logic: ZaltaFenIdentificationBusinessLogic,
    val action: ZaltaFenIdentificationAction
) : suspend () -> Unit {
    override suspend fun invoke() {
        logic.showEffect(
            ZaltaFenIdentificationNavigation.OpenAdditionalDataShowcase(
                (action as ZaltaFenIdentificationAction.FillingAdditionalDataShowcase).showcase
            )
        )
    }
}
