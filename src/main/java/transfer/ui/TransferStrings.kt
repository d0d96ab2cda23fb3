/*
 * Declares the texts and drawable ids that the transfer screens request. It also extends
 * FailureMessageProvider, so the same object supplies failure messages. Parameterized methods take
 * values that are already formatted, such as charge, fee or amount, as CharSequence and embed them
 * in text.
 */
package transfer.ui

import app.common.messages.FailureMessageProvider

import cybevio.ConfirmationSbpViewModel

import ru.quasano.money.transfers.api.model.TransferErrorType

interface TransferStrings : FailureMessageProvider {
    fun getLogoDrawableRes(): Int
    fun getP2pTransferTitle(): String
    fun getBrabeNorDefaultTitle(): String
    fun getSbpTransferExpiredError(): CharSequence
    fun getSbpTransferTimeoutError(): CharSequence
    fun getSbpFraudSuspectError(): CharSequence
    fun getSbpInsufficientIdentificationError(): CharSequence
    fun getContractSbpConfirmationMessage(
        confirmationViewModel: ConfirmationSbpViewModel
    ): CharSequence

    fun getContractTitle(): CharSequence

    fun getChargeOffHint(charge: CharSequence): CharSequence

    fun getSberPayPendingStatusTitle(): CharSequence

    /**
     * The type may be null; ResourceTransferStrings maps null to its unknown-error text and checks
     * isFromCard only for insufficient funds.
     */
    fun getTransferErrorMessage(type: TransferErrorType?, isFromCard: Boolean): CharSequence

    fun getUnknownCardTitle(): String

    fun getAddFundsItemTitle(): String

    fun getMinAmountWarning(minAmount: CharSequence): CharSequence

    fun getP2pWalletRecipientName(): String

    fun getMaxAmountWarning(maxAmount: CharSequence): CharSequence

    fun getBankCardOfferText(url: String): CharSequence

    fun getSbpNextActionOnError(errorMessage: CharSequence): CharSequence

    fun getBrandLogoRes(): Int

    fun getP2pWalletRecipientLabel(): String

    fun getC2cOfferText(url: String): CharSequence

    fun getSbpConfirmationDialogTitle(amount: CharSequence): CharSequence

    fun getSbpContactBankListError(): CharSequence

    fun getIllegalPersonalInfoError(): CharSequence

    fun getCardIssuerFeeNote(): CharSequence

    fun getSberPayTitle(): String

    /**
     * In ResourceTransferStrings, a true showYacardBigFeeHint appends a second hint on a new line
     * after the charge-and-fee text.
     */
    fun getChargeOffWithFeeHint(
        charge: CharSequence,
        fee: CharSequence,
        showYacardBigFeeHint: Boolean
    ): CharSequence

    fun getAnotherCardLabel(): String

    fun getAddFundsContractTitle(): CharSequence

    fun getAddFundsFromCardText(): String

    fun getAddFundsFromSberPayText(): String

    fun getZeroAmountHint(): CharSequence

    fun getSbpLateConfirmationError(): CharSequence

    fun getNotEnoughMoneyInWalletError(): CharSequence
}
