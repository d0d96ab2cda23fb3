/*
 * Turns a JSON array of game objects into a LifestyleGamesConfig, keeping array order and skipping
 * entries whose "id" matches no GameId. Fields are read by hand, so matching uses GameId.id rather
 * than constant names.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LifestyleGamesConfigDeserializer : JsonDeserializer<LifestyleGamesConfig> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LifestyleGamesConfig {
        val jsonArray = json.asJsonArray
        val groups = mutableListOf<LifestyleGame>()

        jsonArray.forEach { item ->
            val jsonObject = item.asJsonObject
            // Matching is exact and case-sensitive: "memoria" maps to MEMORIA, while "Memoria"
            // yields null and the entry is dropped.
            val id = GameId.values().firstOrNull {
                it.id == jsonObject["id"].asString
            }

            if (id != null) {
                val url = jsonObject["url"].asString
                val enabled = jsonObject["enabled"].asBoolean

                groups.add(
                    LifestyleGame(
                        id,
                        url,
                        enabled
                    )
                )
            }
        }

        return LifestyleGamesConfig(groups)
    }
}
