package wq

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.favorites.api.deserializer.FavoritesPostDeserializer

/**
 * Reply to [FavoritePatternRequest]: [FavoritesPostSuccessResponse] or
 * [FavoritesPostErrorResponse], chosen by the deserializer.
 */
@JsonAdapter(FavoritesPostDeserializer::class)
sealed class FavoritePattern
