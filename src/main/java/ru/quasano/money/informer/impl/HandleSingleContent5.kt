/*
 * Forwards a tap on a blocked-wallet informer to the interactor and returns the resulting action.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction

internal class SingleContentTapAction(private val logic: InformerEntryPointBusinessLogic, private val action: InformerAction) {

    suspend operator fun invoke(): InformerAction {
        // This requires a SelectedWalletBlockedInformer action; any other type throws
        // ClassCastException.
        val wallet = action as InformerAction.SelectedWalletBlockedInformer
        return logic.interactor.tapAction(wallet.informer)
    }
}
