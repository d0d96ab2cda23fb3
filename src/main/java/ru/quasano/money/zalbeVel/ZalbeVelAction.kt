/*
 * Screen actions. ZalbeVelViewModelImpl.handleAction matches every subtype with no else branch, so
 * each new subtype needs a case there.
 */
package ru.quasano.money.zalbeVel

sealed class ZalbeVelAction {

    object ProgramOpen : ZalbeVelAction()

    data class ZalbeVel(val type: String?) : ZalbeVelAction()

    object CheckConnection : ZalbeVelAction()

    object OpenCashback : ZalbeVelAction()

    object HowSpendBonuses : ZalbeVelAction()

    object Refresh : ZalbeVelAction()
}
