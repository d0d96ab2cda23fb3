/*
 * Alert row data holding a title and the text of its action.
 */
package recipient.ui

data class StatusAlertViewItem(
    val title: String,
    val actionText: String
) : ViewItem()
