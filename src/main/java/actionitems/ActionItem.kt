package actionitems

/**
 * One row of a plain action list: the text shown as the row's title.
 */
data class ActionItem(val title: String)
