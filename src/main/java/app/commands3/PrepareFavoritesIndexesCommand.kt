/*
 * Carries existing display items and the edit-mode flag to a handler that resets their right
 * icons.
 */
package app.commands3

import app.favorites.items.FavoriteItem
import ru.evtatia.sdk.march.Command

data class PrepareFavoritesIndexesCommand<ACTION>(
    override val transform: (List<FavoriteItem>) -> ACTION,
    val items: List<FavoriteItem>,
    val editMode: Boolean
) : Command<List<FavoriteItem>, ACTION>
