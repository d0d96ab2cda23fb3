package transfer.ui

import android.net.Uri

import java.math.BigDecimal

import app.common.action.ViewLifecycle
import app.common.base.FingerprintView

import transfer.options.TransferRecipientParams

import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.YandexMoneyWalletBalance

/**
 * Interface for communication between the presenter and the view.
 */
interface TransferScreenPresenterContract : ViewLifecycle<TransferScreenView>, FingerprintView {

    /**
     * View side of the transfer screen. The presenter drives every state change through these
     * calls.
     */
    fun showKeyboard()
    fun setChargeAmount(charge: BigDecimal)
    fun showMessage(message: String)

    /**
     * Shows the resolved recipient together with the options to choose from. The options are null
     * when they are still to be loaded, tmxSessionId when the session is not profiled yet, and
     * recipientInfo when no extra recipient details are available.
     */
    fun showRecipientWithOptions(
        recipientParams: TransferRecipientParams,
        transferOptions: List<TransferOption>?,
        tmxSessionId: String?,
        recipientInfo: RecipientInfo?
    )

    fun showEmptyState()
    fun showProgress()
    fun hideProgress()
    fun showNoOptions()
    fun showRetryButton()
    fun showSuccess()
    fun showCardSelection()
    fun showContractDialog()
    /**
     * A null map opens the form with no prefilled values.
     */
    fun showPersonalInfoForm(personalInfoParams: Map<String, String>?)

    fun selectWalletOption(
        transferOption: TransferOptionWallet,
        walletBalance: YandexMoneyWalletBalance
    )

    fun selectBankCardOption(transferOption: TransferOptionBankCard)
    fun selectLinkedBankCard(transferOption: TransferOptionLinkedBankCard)
    fun selectSbpMe2Me(transferOption: TransferOptionSbpMe2Me)
    fun selectSberPay(transferOption: TransferOptionSberPay)

    /**
     * The card screens return the card and the csc as they got them: either may be null, csc for
     * cards that are confirmed without a security code.
     */
    fun confirmBankCardTransfer(bankCard: BankCard?, csc: String?)
    fun reloadRecipient()

    /**
     * The recipient screen returned successfully; the recipient is to be shown again.
     */
    fun showRecipient()
    fun openDeepLink(data: Uri)
    fun notifyTransferFinished()
    fun finishScreen()
    fun onTransferSuccess()
    fun onBackPressed()
    override fun close()

    /**
     * Retry action of the tokens error notice shown through TransferScreenView.showTokensError.
     */
    fun retryTokenRequest()
    fun updateOptions()
}
