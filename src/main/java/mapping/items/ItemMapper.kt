/*
 * Wraps each string of a list in an ActionItem, keeping the list order.
 */
package mapping.items

import actionitems.ActionItem

private fun String.toItem()
    = ActionItem(this)


fun List<String>.toItems()
    = map { it.toItem() }
