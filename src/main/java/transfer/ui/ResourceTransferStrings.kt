/*
 * Turns transfer-screen states, amounts and error codes into user-facing text and logo ids, read
 * from the Android Resources given to the constructor. Most methods look up one string resource,
 * some fill caller-formatted values into a template, and a few build a text from several
 * resources. Two methods map error enums to messages, and unmapped values fall back to a generic
 * error text or to the parent provider. The class holds no state besides Resources, so its methods
 * can be called in any order and each call reads the resources again.
 */
package transfer.ui

import android.content.res.Resources

import io.you.money.R

import api.error.Failure

import app.common.messages.ResourceFailureMessageProvider

import common.extensions.toSpanned

import cybevio.ConfirmationSbpViewModel

import transfer.options.RuleFailure

import ru.quasano.money.transfers.api.model.Rule
import ru.quasano.money.transfers.api.model.TransferErrorType

/**
 * The same Resources goes to the ResourceFailureMessageProvider parent, so failures that
 * getFailureMessage does not handle here get the parent's text from the same resource set.
 */
class ResourceTransferStrings(private val resources: Resources) : ResourceFailureMessageProvider(resources), TransferStrings {

    override fun getLogoDrawableRes(): Int {
        return io.you.money.R.drawable.ic_yo_money_logo
    }

    override fun getP2pTransferTitle(): String {
        return resources.getString(R.string.transfer_p2p_title_with_name)
    }

    override fun getBrabeNorDefaultTitle(): String {
        return resources.getString(R.string.transfers_visa_alias_item_default_title)
    }

    /**
     * getString returns a plain String, so any styling in the resource is dropped; the methods
     * that use getText keep styled spans.
     */
    override fun getSbpLateConfirmationError(): CharSequence {
        return resources.getString(R.string.sbp_late_confirmation_error)
    }


    override fun getContractTitle(): CharSequence {
        return resources.getString(R.string.transfer_contract_title)
    }

    override fun getChargeOffHint(charge: CharSequence): CharSequence {
        return resources.getString(R.string.transfer_contract_charge_off_hint, charge)
    }

    override fun getSberPayPendingStatusTitle(): CharSequence {
        return resources.getString(R.string.addfunds_from_sber_pay_pending_status_title)
    }

    override fun getContractSbpConfirmationMessage(
        confirmationViewModel: ConfirmationSbpViewModel
    ): CharSequence {
        // The recipient line comes first, and the amount line is appended to it in the return
        // below.
        val summaryString = resources.getString(
            R.string.transfer_contract_sbp_confirmation_dialog_recipient_information,
            confirmationViewModel.recipientLabel
        )
        // The fee decides the template: with a non-empty fee such as "15 ₽", the with-fee text
        // gets the fee and then the charge; with an empty fee, the without-fee text gets only the
        // charge.
        val feeString = if (confirmationViewModel.fee.isNotEmpty()) {
            resources.getString(
                R.string.transfer_contract_sbp_confirmation_dialog_amount_with_fee,
                confirmationViewModel.fee,
                confirmationViewModel.charge
            )
        } else {
            resources.getString(
                R.string.transfer_contract_sbp_confirmation_dialog_amount_without_fee,
                confirmationViewModel.charge
            )
        }
        // The two parts are joined with a single space into a plain String, so any styling from
        // either resource is lost.
        return "$summaryString $feeString"
    }

    /**
     * A null type or any value not listed below falls to the else branch and reads
     * unknownErrorText.
     */
    override fun getTransferErrorMessage(type: TransferErrorType?, isFromCard: Boolean): CharSequence {
        return when (type) {
            // Only insufficient funds depends on the source: a card transfer gets the
            // availability-reason text, any other source gets the general insufficient-funds text.
            TransferErrorType.INSUFFICIENT_FUNDS ->
                if (isFromCard) {
                    // getText keeps any styled spans of the resource, unlike the getString calls
                    // elsewhere in this class.
                    resources.getText(R.string.transfer_option_availability_reason_not_enough_funds)
                } else {
                    resources.getText(R.string.insufficient_funds)
                }

            TransferErrorType.LIMIT_EXCEEDED -> resources.getText(R.string.limit_exceeded)
            TransferErrorType.IDENTIFICATION_REQUIRED -> resources.getText(R.string.identification_required)
            TransferErrorType.SIMPLIFIED_IDENTIFICATION_REQUIRED -> resources.getText(
                R.string.simplified_identification_required
            )
            TransferErrorType.TRANSFER_EXPIRED -> resources.getText(R.string.transfer_expired)
            TransferErrorType.TRANSFER_DECLINED -> resources.getText(R.string.transfer_declined)
            TransferErrorType.SIMULTANEOUS_TRANSFER -> resources.getText(R.string.transfer_simultaneous)
            else -> unknownErrorText
        }
    }

    override fun getSbpTransferExpiredError(): CharSequence {
        return resources.getString(R.string.sbp_transfer_expired_error)
    }

    override fun getSbpTransferTimeoutError(): CharSequence {
        return resources.getString(R.string.sbp_transfer_timeout_error)
    }

    override fun getSbpFraudSuspectError(): CharSequence {
        return resources.getString(R.string.sbp_fraud_suspect_error)
    }

    override fun getSbpInsufficientIdentificationError(): CharSequence {
        return resources.getString(R.string.sbp_insufficient_identification_level_error)
    }

    override fun getSbpContactBankListError(): CharSequence {
        return resources.getText(R.string.sbp_contact_list_bank_list_error)
    }

    /**
     * A public property, not part of TransferStrings, that is read again from resources on every
     * access and is not cached.
     */
    val unknownErrorText: CharSequence
        get() = resources.getText(R.string.err_unknown)

    override fun getUnknownCardTitle(): String {
        return resources.getString(R.string.transfers_c2c_unknown_card)
    }

    override fun getAddFundsItemTitle(): String {
        return resources.getString(R.string.transfer_contract_add_funds_item)
    }

    override fun getMinAmountWarning(
        minAmount: CharSequence
    ): CharSequence {
        return resources.getString(
            R.string.transfer_min_amount_warning,
            minAmount
        )
    }

    override fun getP2pWalletRecipientName(): String {
        return resources.getString(R.string.p2p_wallet_recipient_name)
    }

    override fun getMaxAmountWarning(
        maxAmount: CharSequence
    ): CharSequence {
        return resources.getString(
            R.string.transfer_max_amount_warning,
            maxAmount
        )
    }

    override fun getBankCardOfferText(url: String): CharSequence {
        // The resource text is passed through toSpanned before it is returned.
        return resources.getString(R.string.contract_bank_card_offer).toSpanned()
    }

    override fun getSbpNextActionOnError(errorMessage: CharSequence): CharSequence {
        return resources.getString(
            R.string.sbp_next_action_on_error,
            errorMessage
        )
    }

    override fun getBrandLogoRes(): Int {
        // Returns the same drawable as getLogoDrawableRes.
        return io.you.money.R.drawable.ic_yo_money_logo
    }

    override fun getP2pWalletRecipientLabel(): String {
        // Delegates to getP2pWalletRecipientName, so the label and the name are always the same
        // text.
        return getP2pWalletRecipientName()
    }

    override fun getC2cOfferText(url: String): CharSequence {
        // The url is filled into the offer template before toSpanned is applied.
        return resources.getString(R.string.transfer_contract_c2c_offer, url).toSpanned()
    }

    override fun getSbpConfirmationDialogTitle(amount: CharSequence): CharSequence {
        return resources.getString(
            R.string.transfer_contract_sbp_confirmation_dialog_title,
            amount
        )
    }

    override fun getIllegalPersonalInfoError(): CharSequence {
        return resources.getString(R.string.illegal_personal_info_params_error_text)
    }

    override fun getCardIssuerFeeNote(): CharSequence {
        return resources.getString(R.string.transfer_contract_card_issuer_additional_fee)
    }

    override fun getSberPayTitle(): String {
        return resources.getString(R.string.addfunds_from_sber_pay_title)
    }

    override fun getChargeOffWithFeeHint(
        charge: CharSequence,
        fee: CharSequence,
        showYacardBigFeeHint: Boolean
    ): CharSequence {
        // A StringBuilder is returned as the CharSequence. For example, with showYacardBigFeeHint
        // true the result is the charge-and-fee hint, a line break and then the card hint; with
        // false it is only the first hint.
        return StringBuilder(
            resources.getString(
                R.string.transfer_contract_charge_off_with_fee_hint,
                charge, fee
            )
        ).apply {
            if (showYacardBigFeeHint) {
                // appendLine adds '\n', so the extra hint starts on its own line.
                appendLine()
                append(resources.getString(R.string.transfer_contract_c2c_from_yacard_hint))
            }
        }
    }

    override fun getAnotherCardLabel(): String {
        return resources.getString(R.string.frg_secure_another_card)
    }

    override fun getAddFundsContractTitle(): CharSequence {
        return resources.getString(R.string.add_funds_contract_title)
    }

    override fun getAddFundsFromCardText(): String {
        return resources.getString(R.string.from_card_transition)
    }

    override fun getAddFundsFromSberPayText(): String {
        // Uses the same resource as getSberPayTitle, so both texts stay identical.
        return resources.getString(R.string.addfunds_from_sber_pay_title)
    }

    override fun getZeroAmountHint(): CharSequence {
        return resources.getString(R.string.transfer_contract_zero_amount_hint)
    }

    override fun getNotEnoughMoneyInWalletError(): CharSequence {
        return resources.getString(R.string.transfer_not_enough_money_in_wallet)
    }

    /**
     * Only a RuleFailure with a non-null rule gets a text from this mapping. A null rule and every
     * other Failure type go to the parent provider.
     */
    override fun getFailureMessage(failure: Failure): CharSequence = when (failure) {
        is RuleFailure -> failure.rule?.let {
            // A rule not listed here, for example a value added later, shows the technical-error
            // text and is not passed to the parent.
            val text = when (it) {
                Rule.RECIPIENT_NOT_FOUND -> resources.getString(R.string.recipient_not_found)
                Rule.RECIPIENT_AMBIGUITY -> resources.getString(R.string.recipient_ambiguity)
                Rule.TRANSFER_NOT_AVAILABLE -> resources.getString(R.string.transfer_not_available)
                Rule.NOT_ENOUGH_FUNDS -> resources.getString(R.string.not_enough_funds)
                Rule.OPERATION_FORBIDDEN -> resources.getString(R.string.operation_forbidden)
                Rule.TRANSFER_TO_ANONYMOUS_FORBIDDEN -> resources.getString(R.string.transfer_to_anonymous_forbidden)
                Rule.SELF_RECIPIENT -> resources.getString(R.string.self_recipient)
                Rule.RECIPIENT_LIMIT_EXCEEDED -> resources.getString(R.string.recipient_limit_exceeded)
                Rule.TRANSFER_ON_DEMAND_NOT_SUPPORTED -> resources.getString(R.string.transfer_on_demand_not_supported)
                Rule.SECURITY_CODE_NOT_SUPPORTED -> resources.getString(R.string.security_code_not_supported)
                Rule.TRANSFER_NOT_FOUND -> resources.getString(R.string.transfer_not_found)
                Rule.TERMS_AND_CONDITIONS_NOT_ACCEPTED -> resources.getString(R.string.terms_and_conditions_not_accepted)
                // Uses the same limit_exceeded resource as TransferErrorType.LIMIT_EXCEEDED in
                // getTransferErrorMessage.
                Rule.LIMIT_EXCEEDED -> resources.getString(R.string.limit_exceeded)
                Rule.SINGLE_LIMIT_EXCEEDED -> resources.getString(R.string.single_limit_exceeded)
                Rule.MONTH_LIMIT_EXCEEDED -> resources.getString(R.string.month_limit_exceeded)
                Rule.DAY_LIMIT_EXCEEDED -> resources.getString(R.string.day_limit_exceeded)
                else -> resources.getString(R.string.error_code_technical_error)
            }

            // The text is the result of let, so the elvis fallback below runs only when the rule
            // is null.
            text
        } ?: super.getFailureMessage(failure)

        else -> {
            // Any Failure that is not a RuleFailure, and a RuleFailure without a rule, gets the
            // parent's message.
            super.getFailureMessage(failure)
        }
    }
}
