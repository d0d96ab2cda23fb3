/*
 * Builds HintGroups from a JSON array of objects, each with a "name" and a "hints" array of
 * strings. Each group is keyed by its name and records its array position and a map from each hint
 * to that hint's position.
 */
package ru.quasano.money.remoteconfig.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.remoteconfig.model.HintGroup
import ru.quasano.money.remoteconfig.model.HintGroups
import java.lang.reflect.Type

class HintGroupsDeserializer : JsonDeserializer<HintGroups> {

    private fun parseHintIndices(jsonArray: JsonArray): Map<String, Int> {
        val indices = mutableMapOf<String, Int>()

        // A repeated hint keeps the index of its last occurrence: ["a","b","a"] gives a=2, b=1.
        jsonArray.forEachIndexed { index, jsonElement ->
            indices[jsonElement.asJsonPrimitive.asString] = index
        }

        return indices
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HintGroups {
        val jsonArray = json.asJsonArray
        val groups = mutableMapOf<String, HintGroup>()

        jsonArray.forEachIndexed { index, item ->
            val jsonObject = item.asJsonObject
            val groupName = jsonObject["name"].asString
            val hintsArray = jsonObject["hints"].asJsonArray
            val hintsIndices = parseHintIndices(hintsArray)

            // A repeated group name replaces the earlier entry, and the stored index is the later
            // one.
            groups[groupName] = HintGroup(
                groupName,
                index,
                hintsIndices
            )
        }

        return HintGroups(groups)
    }
}
