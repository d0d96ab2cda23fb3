package wq

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.favorites.api.deserializer.FavoritesEditIndexDeserializer

/**
 * Reply to [FavoritesEditIndexRequest]; the deserializer builds the success or the error subtype.
 */
@JsonAdapter(FavoritesEditIndexDeserializer::class)
sealed class FavoritesEditIndexResponse
