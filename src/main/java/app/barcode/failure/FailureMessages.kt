/*
 * Turns a barcode-recognition Failure2 into the text of an error screen: a title, a message, a
 * repeat-action label and a try-again label, each read from string resources. Every public method
 * dispatches on the failure's type. WalletContentFailure goes further through its nullable rule,
 * so one rule yields a matching title, subtitle and action from the three private helpers. The
 * rule EXPLICIT_REQUEST_REPEAT_REQUIRED reuses the strings of BarcodeRecognizeRepeatFailure, so
 * both show the same text. Technical failures get an empty title and the superclass message, and
 * they are the one case where tryAgainText returns a resource string.
 */
package app.barcode.failure

import android.content.res.Resources
import api.error.Failure2
import api.error.TechnicalFailure2
import app.common.messages.ResourceFailureMessageProvider
import app.core.R as CoreR
import ru.quasano.money.wallet.model.content.BarcodeRecognizeRule
import wallet.barcode2.BarcodeRecognizeRepeatFailure
import wallet.barcode2.WalletContentFailure

class FailureMessages(private val resources: Resources) : ResourceFailureMessageProvider(resources) {

    /**
     * Branches are tested in order, so a failure that is both a WalletContentFailure and a
     * TechnicalFailure2 gets the rule subtitle. Anything unmatched falls to the generic subtitle.
     */
    override fun getFailureMessage(failure: Failure2): CharSequence =
        when (failure) {
            is WalletContentFailure -> ruleSubtitle(failure)
            is TechnicalFailure2 -> super.getFailureMessage(failure)
            is BarcodeRecognizeRepeatFailure -> resources.getString(payments.ui.R.string.barcode_recognize_sbp_error_description)
            else -> resources.getString(payments.ui.R.string.barcode_recognize_error_subtitle)
        }

    /**
     * Only TechnicalFailure2 gets a label; every other failure yields an empty CharSequence.
     */
    fun tryAgainText(failure: Failure2): CharSequence =
        if (failure is TechnicalFailure2) {
            resources.getString(CoreR.string.action_try_again)
        } else {
            ""
        }

    /**
     * Technical failures have no branch here, so they take the generic repeat label from the else
     * case.
     */
    fun repeatActionText(failure: Failure2): CharSequence =
        when (failure) {
            is WalletContentFailure -> ruleActionLabel(failure)
            is BarcodeRecognizeRepeatFailure -> resources.getString(payments.ui.R.string.barcode_recognize_sbp_error_action)
            else -> resources.getString(payments.ui.R.string.barcode_recognize_repeat_action_text)
        }

    /**
     * WalletContentFailure is checked before TechnicalFailure2, so its rule title wins; a plain
     * technical failure gets an empty title.
     */
    fun errorTitle(failure: Failure2): CharSequence =
        when (failure) {
            is WalletContentFailure -> ruleTitle(failure)
            is BarcodeRecognizeRepeatFailure -> resources.getString(payments.ui.R.string.barcode_recognize_sbp_error_title)
            is TechnicalFailure2 -> ""
            else -> resources.getString(payments.ui.R.string.barcode_recognize_error_title)
        }

    private fun ruleTitle(failure: WalletContentFailure): CharSequence {
        val stringRes = when (failure.rule) {
            BarcodeRecognizeRule.WELRADEX_REQUIRED -> payments.ui.R.string.barcode_scan_error_need_unlock_title
            BarcodeRecognizeRule.IDENTIFICATION_REQUIRED -> payments.ui.R.string.barcode_scan_error_identification_required_title
            BarcodeRecognizeRule.ALREADY_PAYED -> payments.ui.R.string.barcode_scan_error_already_payed_title
            // A forbidden recipient has no title of its own and shares the generic title with the
            // else case, which also covers a null rule.
            BarcodeRecognizeRule.FORBIDDEN_RECIPIENT -> payments.ui.R.string.barcode_recognize_error_title
            BarcodeRecognizeRule.UPDATE_CLIENT_VERSION -> payments.ui.R.string.barcode_scan_error_update_client_version_title
            BarcodeRecognizeRule.EXPLICIT_REQUEST_REPEAT_REQUIRED -> payments.ui.R.string.barcode_recognize_sbp_error_title
            BarcodeRecognizeRule.UNKNOWN_CODE_TYPE -> payments.ui.R.string.barcode_scan_error_unknown_code_type_title
            else -> payments.ui.R.string.barcode_recognize_error_title
        }
        return resources.getString(stringRes)
    }

    private fun ruleSubtitle(failure: WalletContentFailure): CharSequence {
        // The when has no else branch, so each rule value plus null must be listed here; a new
        // rule value stops compilation until it gets a subtitle.
        val stringRes = when (failure.rule) {
            BarcodeRecognizeRule.WELRADEX_REQUIRED -> payments.ui.R.string.barcode_scan_error_need_unlock_text
            BarcodeRecognizeRule.IDENTIFICATION_REQUIRED -> payments.ui.R.string.barcode_scan_error_need_identification_text
            BarcodeRecognizeRule.ALREADY_PAYED -> payments.ui.R.string.barcode_scan_error_already_payed_text
            BarcodeRecognizeRule.FORBIDDEN_RECIPIENT -> payments.ui.R.string.barcode_scan_error_forbidden_recipient_text
            BarcodeRecognizeRule.UPDATE_CLIENT_VERSION -> payments.ui.R.string.barcode_scan_error_update_client_version_text
            BarcodeRecognizeRule.EXPLICIT_REQUEST_REPEAT_REQUIRED -> payments.ui.R.string.barcode_recognize_sbp_error_description
            BarcodeRecognizeRule.UNKNOWN_CODE_TYPE -> payments.ui.R.string.barcode_scan_error_unkown_code_type_text
            null -> payments.ui.R.string.barcode_recognize_error_subtitle
        }
        return resources.getString(stringRes)
    }

    /**
     * Only the unlock and explicit-repeat rules get their own label; every other rule, and null,
     * gets the generic repeat action.
     */
    private fun ruleActionLabel(failure: WalletContentFailure): CharSequence {
        val stringRes = when (failure.rule) {
            // Identification and welradex share the unlock action label.
            BarcodeRecognizeRule.IDENTIFICATION_REQUIRED,
            BarcodeRecognizeRule.WELRADEX_REQUIRED -> payments.ui.R.string.barcode_scan_error_need_unlock_action
            BarcodeRecognizeRule.EXPLICIT_REQUEST_REPEAT_REQUIRED -> payments.ui.R.string.barcode_recognize_sbp_error_action
            else -> payments.ui.R.string.barcode_recognize_repeat_action_text
        }
        return resources.getString(stringRes)
    }
}
