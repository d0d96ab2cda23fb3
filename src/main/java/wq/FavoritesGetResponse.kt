package wq

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.favorites.api.deserializer.FavoritesGetDeserializer

/**
 * Reply to [FavoritesGetRequest]; the deserializer builds the success or the error subtype.
 */
@JsonAdapter(FavoritesGetDeserializer::class)
sealed class FavoritesGetResponse
