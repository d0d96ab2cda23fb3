package wq

import ru.quasano.money.favorites.api.model.FavoriteListItem

/**
 * One page of favourites in server order; [after] is the cursor of the next page, null on the last.
 */
data class FavoritesGetSuccessResponse(
    val items: List<FavoriteListItem>,
    val after: String?
) : FavoritesGetResponse()
