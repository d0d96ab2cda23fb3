/*
 * Reads a JSON array of cards and drops each element that fails to deserialize, so one bad card
 * does not fail the whole list.
 */
package ru.quasano.money.cards.api.deserializer

import cards.model.Card
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class CardsDeserializer : JsonDeserializer<List<Card>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Card> =
        json.asJsonArray.mapNotNull { card ->
            try {
                // Every Exception is caught, so a malformed entry disappears silently: an array of
                // three with one bad entry yields two cards.
                context.deserialize<Card>(card, Card::class.java)
            } catch (ignored: Exception) {
                null
            }
        }
}
