package wq

import ru.quasano.money.favorites.api.model.FavoriteListItem

/**
 * The renamed favourite as the server now lists it.
 */
data class FavoritesEditTitleSuccessResponse(
    val favoriteListItem: FavoriteListItem
) : FavoritesEditTitleResponse()
