/*
 * Turns a JSON array into a MarkedViewsConfig by mapping each object to MarkedViewOptions. Mapping
 * uses the Gson from GsonProvider rather than the passed context, and array order is kept.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import network.converter.GsonProvider
import java.lang.reflect.Type

class MarkedViewsConfigDeserializer : JsonDeserializer<MarkedViewsConfig> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MarkedViewsConfig {
        val jsonArray = json.asJsonArray
        val markedViews = mutableListOf<MarkedViewOptions>()

        // Every element must be an object; asJsonObject throws on anything else and fails the
        // whole array.
        jsonArray.forEach { item ->
            val jsonObject = item.asJsonObject
            val options = GsonProvider.getGson()
                .fromJson(jsonObject, MarkedViewOptions::class.java)

            if (options != null) {
                markedViews.add(options)
            }
        }

        return MarkedViewsConfig(markedViews)
    }
}
