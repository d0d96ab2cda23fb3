/*
 * Defers the Close navigation effect: nothing is sent until invoke runs, which passes it to
 * logic.showEffect and returns Unit.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal class LoadingShowEffectClose(
    val logic: ZaltaFenIdentificationBusinessLogic
) : suspend () -> Unit {
    override suspend fun invoke() {
        logic.showEffect(
            ZaltaFenIdentificationNavigation.Close
        )
    }
}
