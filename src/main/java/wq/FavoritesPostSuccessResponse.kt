package wq

import ru.quasano.money.favorites.api.model.FavoriteListItem

/**
 * The favourite just saved, as the server lists it.
 */
data class FavoritesPostSuccessResponse(
    val favoriteListItem: FavoriteListItem
) : FavoritePattern()
