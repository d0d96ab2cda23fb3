/*
 * Immutable row data for an auto-payment list: icon, branding flag, texts.
 */
package app.autopay

data class AutoPaymentListItemModel(
    val iconResId: Int,
    val isBrandedIcon: Boolean,
    val title: String,
    val description: CharSequence
)
