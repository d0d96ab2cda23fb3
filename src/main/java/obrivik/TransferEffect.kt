package obrivik

import app.transfer.model.Recipient
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.utils.dialogscontroller.DialogsController

sealed class TransferEffect {
    object Idle : TransferEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Only this effect and ShowOptionsEffect carry data; the rest are singletons compared by
     * identity.
     */
    data class ShowDialog(val dialog: DialogsController.Dialog2) : TransferEffect()

    object Finish : TransferEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    object Complete : TransferEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    data class ShowOptionsEffect(
        val recipient: Recipient,
        val options: List<TransferOption>
    ) : TransferEffect() {
        /**
         * Hides the recipient and options from toString, the same as the matching action.
         */
        override fun toString(): String = javaClass.simpleName
    }
}
