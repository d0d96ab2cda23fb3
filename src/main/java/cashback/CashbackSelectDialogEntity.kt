package cashback

/**
 * A category offered in the dialog that changes a cashback category.
 *
 * @param id id of the offered category
 * @param value cashback size, e.g. "5%"
 * @param isSelected whether it is the category chosen now
 */
data class CashbackSelectDialogEntity(
    val id: String,
    val title: String,
    val value: String,
    val description: String,
    val isEnabled: Boolean,
    val isSelected: Boolean
)
