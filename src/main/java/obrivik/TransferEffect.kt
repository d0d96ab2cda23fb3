/*
 * Defines the states of the wallet start dialogs: Idle, a shown dialog, transfer options for a
 * recipient, Finish and Complete.
 */
package obrivik

import app.transfer.model.Recipient
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.utils.dialogscontroller.DialogsController

sealed class WalletStartDialogsState {
    object Idle : WalletStartDialogsState() {
        /**
         * Returns the bare class name, for example "Idle", so state logs stay short.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Only this state and ShowOptions carry data; the rest are singletons compared by
     * identity.
     */
    data class ShowDialog(val dialog: DialogsController.Dialog2) : WalletStartDialogsState()

    object Finish : WalletStartDialogsState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Complete : WalletStartDialogsState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class ShowOptions(
        val recipient: Recipient,
        val options: List<TransferOption>
    ) : WalletStartDialogsState() {
        /**
         * Printing hides the recipient and the options, but equals still compares them. Two states
         * with different option lists therefore count as different states.
         */
        override fun toString(): String = javaClass.simpleName
    }
}
