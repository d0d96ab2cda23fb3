/*
 * Plain value holder for a radio detail row: title, optional subtitle and checked flag.
 */
package ui.items

data class RadioDetailItem @JvmOverloads constructor(
    val title: String,
    val subTitle: String? = null,
    val checked: Boolean = false
)
