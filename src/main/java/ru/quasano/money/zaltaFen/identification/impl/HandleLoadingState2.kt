/*
 * Holds the logic object and, on each invocation, sends the Dismiss navigation effect through it,
 * returning nothing.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal class LoadingShowEffectDismiss(val logic: ZaltaFenIdentificationBusinessLogic) : suspend () -> Unit {
    override suspend fun invoke() {
        logic.showEffect(ZaltaFenIdentificationNavigation.Dismiss)
    }
}
