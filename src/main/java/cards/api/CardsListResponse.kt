package cards.api

import cards.model.Card
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.deserializer.CardsDeserializer

/**
 * Answer of the cards list request; the cards are read one by one, so a malformed card is dropped instead of failing
 * the whole list.
 */
data class CardsListResponse(
    @JsonAdapter(CardsDeserializer::class)
    @SerializedName("cards")
    val cards: List<Card>
)
