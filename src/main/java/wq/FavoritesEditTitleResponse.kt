package wq

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.favorites.api.deserializer.FavoritesEditTitleDeserializer

/**
 * Reply to [FavoritesEditTitleRequest]; the deserializer builds the success or the error subtype.
 */
@JsonAdapter(FavoritesEditTitleDeserializer::class)
sealed class FavoritesEditTitleResponse
