/*
 * Navigation events of the transfer screen: open a card transfer by deeplink, or go back.
 */
package app.transfer.state

sealed class TransferNavigation {

    data class StartTransferToCard(val deeplink: String) : TransferNavigation()

    object Back : TransferNavigation()
}
