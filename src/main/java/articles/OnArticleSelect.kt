package articles

import content.state.ListItem

/**
 * Receives the list item of an article card that the user tapped.
 */
interface OnArticleSelect {
    fun onSelect(item: ListItem)
}
