package filteritems

/**
 * Filter row that can be switched on and off; [itemId] identifies the filter when it is picked.
 */
data class SelectableFilterItem(
    val itemId: String,
    val itemTitle: String,
    val isSelected: Boolean
) : FilterListItem()
