/*
 * Converts between the app's BarcodeType and ZXing's BarcodeFormat in both directions; the mapping
 * is lossy, so a round trip can change the value, e.g. CODE_39 comes back as CODE_128.
 */
package app.util2

import com.google.zxing.BarcodeFormat
import ru.quasano.money.loyalty.cards.api.models.BarcodeType

/**
 * A null receiver and any type without a branch, such as UNDEFINED, give null.
 */
internal fun BarcodeType?.toBarcodeFormat(contentLength: Int): BarcodeFormat? =
    when (this) {
        BarcodeType.CODE_128 -> BarcodeFormat.CODE_128
        BarcodeType.EAN_8 -> BarcodeFormat.EAN_8
        BarcodeType.EAN_13 -> BarcodeFormat.EAN_13
        BarcodeType.PDF_417 -> BarcodeFormat.PDF_417
        BarcodeType.QR -> BarcodeFormat.QR_CODE
        BarcodeType.ITF -> BarcodeFormat.ITF
        // Content length 8 picks UPC_E; any other length, e.g. 12, picks UPC_A.
        BarcodeType.UPC -> {
            when (contentLength) {
                8 -> BarcodeFormat.UPC_E
                else -> BarcodeFormat.UPC_A
            }
        }
        else -> null
    }

internal fun BarcodeFormat?.toBarcodeType(): BarcodeType =
    when (this) {
        BarcodeFormat.CODE_128 -> BarcodeType.CODE_128
        // Formats without their own type fall back, linear ones to CODE_128 and matrix ones to QR;
        // null and the rest give UNDEFINED.
        BarcodeFormat.CODE_39 -> BarcodeType.CODE_128
        BarcodeFormat.CODE_93 -> BarcodeType.CODE_128
        BarcodeFormat.DATA_MATRIX -> BarcodeType.QR
        BarcodeFormat.AZTEC -> BarcodeType.QR
        BarcodeFormat.EAN_13 -> BarcodeType.EAN_13
        BarcodeFormat.EAN_8 -> BarcodeType.EAN_8
        BarcodeFormat.ITF -> BarcodeType.ITF
        BarcodeFormat.PDF_417 -> BarcodeType.PDF_417
        BarcodeFormat.QR_CODE -> BarcodeType.QR
        BarcodeFormat.UPC_A -> BarcodeType.UPC
        BarcodeFormat.UPC_E -> BarcodeType.UPC
        else -> BarcodeType.UNDEFINED
    }
