package mapping.items

import actions.ActionItem

private fun String.toItem()
    = ActionItem(this)


/**
 * Wraps each string in an ActionItem, keeping order; an empty list gives an empty list.
 */
fun List<String>.toItems()
    = map { it.toItem() }
