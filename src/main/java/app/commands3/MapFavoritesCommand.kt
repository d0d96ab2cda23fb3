/*
 * Carries the API favorites list and the edit-mode flag to a handler, which maps them into display
 * items and hands them to transform.
 */
package app.commands3

import app.favorites.items.FavoriteItem
import ru.quasano.money.favorites.api.model.FavoriteListItem
import ru.evtatia.sdk.march.Command

data class MapFavoritesCommand<ACTION>(
    override val transform: (List<FavoriteItem>) -> ACTION,
    val items: List<FavoriteListItem>,
    val editMode: Boolean
) : Command<List<FavoriteItem>, ACTION>
