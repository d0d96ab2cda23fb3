/*
 * Declares what a transfer form screen must do beyond ShowcaseScreen: show progress and the
 * recipient, clear the form or show an empty state, show messages and invite links, and proceed to
 * a transfer with the chosen parameters.
 */
package transfer.ui

import showcase.state.ShowcaseScreen
import transfers.api.TransferOptionSuccessResponse

interface TransferFormView : ShowcaseScreen {

    fun showProgress(inProgress: Boolean)

    fun showRecipient(recipient: String)

    fun proceedToTransfer(
        parameters: Map<String, String>,
        transferOptions: TransferOptionSuccessResponse,
        tmxSessionId: String,
        contactName: String?
    )

    fun clearForm()

    fun showEmptyState()

    fun showMessage(messageId: Int)

    fun showInviteLink(inviteLink: String)

}
