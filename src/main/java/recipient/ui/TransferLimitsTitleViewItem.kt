/*
 * Title row for transfer limits, paired with the text of an action.
 */
package recipient.ui

data class TransferLimitsTitleViewItem(
    val title: String,
    val actionText: String
) : ViewItem()
