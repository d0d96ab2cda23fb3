/*
 * Row data for the radio list. Equality over all three fields drives the adapter's content diff.
 */
package showcase2

data class ShowcaseRadioDetailItem(
    val title: String,
    val subTitle: String? = null,
    val checked: Boolean = false
)
