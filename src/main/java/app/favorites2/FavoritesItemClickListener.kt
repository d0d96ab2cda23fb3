/*
 * Callback that receives the ListItem a user tapped.
 */
package app.favorites2

import content.state.ListItem

interface FavoritesItemClickListener {
    fun onItemClick(item: ListItem)
}
