/*
 * Display row for one invoice; the mapper leaves badgeResId null unless the invoice is paid.
 */
package invoice2

data class InvoiceItemModel(
    val title: String,
    val amount: CharSequence,
    val url: String,
    val description: CharSequence,
    val iconResId: Int,
    val badgeResId: Int?
)
