/*
 * Defines the closed set of actions for the transfer flow. Commands without data are singleton
 * objects, while ShowDialog, Start and ShowTransferOptions are data classes that carry data.
 */
package obrivik

import app.transfer.model.Recipient
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.utils.dialogscontroller.DialogsController

sealed class TransferAction {
    object Close : TransferAction() {
        /**
         * Overridden so logs show just "Close" instead of the class name followed by a hash code.
         */
        override fun toString(): String = javaClass.simpleName
    }

    data class ShowDialog(val dialog: DialogsController.Dialog2) : TransferAction()

    object Retry : TransferAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Refresh : TransferAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Start(val noIntentActions: Boolean) : TransferAction()

    data class ShowTransferOptions(
        val recipient: Recipient,
        val options: List<TransferOption>
    ) : TransferAction() {
        /**
         * This overrides the data class toString, so logs show only "ShowTransferOptions" without
         * the recipient or the options. Equality still compares both fields.
         */
        override fun toString(): String = javaClass.simpleName
    }

    object Confirm : TransferAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Back : TransferAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
