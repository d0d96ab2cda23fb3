/*
 * The screen contract that a transfer-options presenter drives: showing options, loader, error or
 * payment form, opening or closing a contract screen, and toggling mock data.
 */
package transfers

import android.net.Uri
import app.common.action.ScreenView
import app.transfer.model.Recipient
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.repository.TransferOptionsParams

interface TransferOptionsView : ScreenView {

    fun showTransferOptions(transferOptions: List<TransferOption>)

    fun showLoader()

    fun showError()

    fun closeContract()

    /**
     * deeplinkData defaults to null, so callers that do not come from a link can leave it out.
     */
    fun showContract(
        recipient: Recipient,
        params: Map<String, String>,
        transferOptionsParams: TransferOptionsParams,
        tmxSessionId: String,
        deeplinkData: Uri? = null
    )
    /**
     * This variant takes a boolean flag where showContract takes an optional Uri.
     */
    fun showContractFromDeeplink(
        recipient: Recipient,
        params: Map<String, String>,
        transferOptionsParams: TransferOptionsParams,
        tmxSessionId: String,
        isFromDeeplink: Boolean
    )

    fun showPaymentForm()

    fun setMockEnabled(useMock: Boolean)

}
