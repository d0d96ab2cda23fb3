/*
 * Packages the Back navigation effect as a suspend no-argument function that forwards it to
 * logic.showEffect when invoked.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal class LoadingShowEffectBack(
    val logic: ZaltaFenIdentificationBusinessLogic
) : suspend () -> Unit {
    override suspend fun invoke() {
        logic.showEffect(
            ZaltaFenIdentificationNavigation.Back
        )
    }
}
