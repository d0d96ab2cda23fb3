package ru.quasano.money.cards.api.deserializer

import cards.model.Card2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Parses each list entry on its own so one malformed card is dropped instead of failing the whole
 * list.
 */
internal class CardsDeserializer : JsonDeserializer<List<Card2>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Card2> =
        json.asJsonArray.mapNotNull { card ->
            try {
                context.deserialize<Card2>(card, Card2::class.java)
            } catch (ignored: Exception) {
                null
            }
        }
}
