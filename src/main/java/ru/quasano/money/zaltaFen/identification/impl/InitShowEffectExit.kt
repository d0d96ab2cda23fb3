/*
 * Emits the Exit navigation effect through the business logic; it needs no action and returns
 * none.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal class InitShowEffectExit(
    private val logic: ZaltaFenIdentificationBusinessLogic,
) {
    suspend operator fun invoke() {
        logic.showEffect(ZaltaFenIdentificationNavigation.Exit)
    }
}
