/*
 * Screen states for the transfer flow: content with loading and dialog flags, a transfer in
 * progress, or a network error.
 */
package transfer

sealed class TransferState {

    /**
     * Both flags default to false, so Content() is the idle screen.
     */
    data class Content(
        val isLoading: Boolean = false,
        val isDialogVisible: Boolean = false
    ) : TransferState()

    object Transferring : TransferState() {
        override fun toString(): String = "Transferring"
    }

    object NetworkConnectionError : TransferState() {
        override fun toString(): String = "NetworkConnectionError"
    }

}
