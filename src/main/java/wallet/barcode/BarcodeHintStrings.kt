/*
 * Turns a WalletContentFailure's recognize rule into the barcode scanner's scan-button title and
 * hint text. Both functions switch on the same rule and read strings from the given Context. Any
 * rule they don't list falls back to a generic string.
 */
package wallet.barcode

import android.content.Context
import io.you.money.R
import ru.quasano.money.wallet.model.content.BarcodeRecognizeRule
import wallet.barcode2.WalletContentFailure

fun WalletContentFailure.getScanButtonTitle(context: Context): String {
    // Only WELRADEX_REQUIRED and IDENTIFICATION_REQUIRED get the plain QR button title; any other
    // rule gets the scan-again title.
    return when (this.rule) {
        BarcodeRecognizeRule.WELRADEX_REQUIRED,
        BarcodeRecognizeRule.IDENTIFICATION_REQUIRED -> {
            context.getString(R.string.bill_barcode_scanner_qr_button_title)
        }
        else -> context.getString(R.string.bill_barcode_scanner_qr_button_title_scan_again)
    }
}

fun WalletContentFailure.getHintText(context: Context): String {
    // Six rules have their own hint, and any other value gets the generic failed hint. For
    // example, ALREADY_PAYED gives the already-payed hint here, but getScanButtonTitle gives it
    // the scan-again title.
    return when (this.rule) {
        BarcodeRecognizeRule.UNKNOWN_CODE_TYPE -> {
            context.getString(R.string.bill_barcode_scanner_qr_hint_unknown_code_type)
        }
        BarcodeRecognizeRule.FORBIDDEN_RECIPIENT -> {
            context.getString(R.string.bill_barcode_scanner_qr_hint_forbidden_recipient)
        }
        BarcodeRecognizeRule.WELRADEX_REQUIRED -> {
            context.getString(R.string.bill_barcode_scanner_qr_hint_welradex_required)
        }
        BarcodeRecognizeRule.IDENTIFICATION_REQUIRED -> {
            context.getString(R.string.bill_barcode_scanner_qr_hint_identification_required)
        }
        BarcodeRecognizeRule.ALREADY_PAYED -> {
            context.getString(R.string.bill_barcode_scanner_qr_hint_already_payed)
        }
        BarcodeRecognizeRule.UPDATE_CLIENT_VERSION -> {
            context.getString(R.string.bill_barcode_scanner_qr_hint_update_client_version)
        }
        else -> {
            context.getString(R.string.bill_barcode_scanner_qr_hint_failed)
        }
    }
}
