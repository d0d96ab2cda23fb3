/*
 * Emits the Continue navigation effect via logic.showEffect, reading no state, and returns
 * whatever showEffect returns.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

private suspend fun showContinue(
    logic: ZaltaFenIdentificationBusinessLogic
) = logic.showEffect(ZaltaFenIdentificationNavigation.Continue)
