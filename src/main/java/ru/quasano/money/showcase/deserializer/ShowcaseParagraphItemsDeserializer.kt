/*
 * Reads a JSON array into paragraph items, taking each entry as either a bare string, which is a
 * label with no link, or an object with href and label fields. Entries of any other JSON kind are
 * skipped, so the list can be shorter than the array.
 */
package ru.quasano.money.showcase.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import showcase.element.ParagraphItem
import java.lang.reflect.Type

internal class ShowcaseParagraphItemsDeserializer : JsonDeserializer<List<ParagraphItem>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<ParagraphItem> {
        val result = mutableListOf<ParagraphItem>()
        for (element in json.asJsonArray) {
            val paragraph = when (element) {
                is JsonPrimitive -> {
                    val label = element.asString
                    ParagraphItem(null, label)
                }

                is JsonObject -> {
                    // Both keys are required: a missing key yields a null element, and calling
                    // asString on it throws.
                    val href = element["href"].asString
                    val label = element["label"].asString
                    ParagraphItem(href, label)
                }

                else -> {
                    // Arrays and JSON nulls end up here and are dropped.
                    null
                }
            }

            paragraph?.let(result::add)
        }

        return result
    }
}
