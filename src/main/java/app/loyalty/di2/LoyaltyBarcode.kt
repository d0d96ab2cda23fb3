/*
 * Holds a barcode hint string resource id, its color, and tooltip flag.
 */
package app.loyalty.di2

import androidx.annotation.StringRes
import ru.quasano.money.loyalty.cards.barcode.BarcodeHintColors

data class LoyaltyBarcode(
    @StringRes val barcodeHint: Int,
    val barcodeHintColor: BarcodeHintColors,
    val showTooltip: Boolean
)
