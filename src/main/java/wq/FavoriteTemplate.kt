package wq

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.favorites.api.deserializer.FavoritesDeleteDeserializer

/**
 * Reply to [DeleteFavoriteRequest]: [DeleteFavoriteResult] or [FavoritesDeleteErrorResponse],
 * chosen by the deserializer.
 */
@JsonAdapter(FavoritesDeleteDeserializer::class)
sealed class FavoriteTemplate
