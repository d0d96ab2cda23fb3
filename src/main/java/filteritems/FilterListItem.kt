package filteritems

/**
 * One row of the offer filters list: a section header, the category button or a selectable filter.
 */
sealed class FilterListItem
