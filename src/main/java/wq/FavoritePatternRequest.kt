package wq

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName
import ru.quasano.money.favorites.api.model.FavoritesPostType

/**
 * Saves a new favourite; [type] tells what [value] is, e.g. the id of a history record.
 */
@ModelGroup("wallet/v1/favorites")
class FavoritePatternRequest(
    @SerializedName("type") private val type: FavoritesPostType,
    @SerializedName("value") private val value: String
)
