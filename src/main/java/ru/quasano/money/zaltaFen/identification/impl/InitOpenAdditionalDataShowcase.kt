/*
 * Turns a FillingAdditionalDataShowcase action into an OpenAdditionalDataShowcase navigation
 * effect carrying the same showcase, and sends it through the business logic's showEffect.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal class InitOpenAdditionalDataShowcase(
    private val logic: ZaltaFenIdentificationBusinessLogic,
    private val action: ZaltaFenIdentificationAction,
) {
    /**
     * Returns no next action; any other action type makes the cast throw.
     */
    suspend operator fun invoke(){
        logic.showEffect(
            ZaltaFenIdentificationNavigation.OpenAdditionalDataShowcase(
                (action as ZaltaFenIdentificationAction.FillingAdditionalDataShowcase).showcase
            )
        )
    }
}
