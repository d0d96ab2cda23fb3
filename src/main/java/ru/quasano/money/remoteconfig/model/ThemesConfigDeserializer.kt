/*
 * Turns a JSON array of theme objects into a ThemesConfig. Each object's "id" string is matched
 * against the id property of the AdditionalThemeId constants. An entry whose id matches no
 * constant is dropped instead of failing the parse, so the result keeps only known themes, in
 * array order.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ThemesConfigDeserializer : JsonDeserializer<ThemesConfig> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ThemesConfig {
        // asJsonArray and asJsonObject throw if the root is not an array or if any element is not
        // an object.
        return json.asJsonArray
            .map { themeAsJsonObject ->
                themeAsJsonObject.asJsonObject
            }
            .map { themeAsJsonObject ->
                val id = AdditionalThemeId.values().firstOrNull { enumValue ->
                    enumValue.id == themeAsJsonObject.get("id").asString
                }

                // Returns null for an unknown id, and filterNotNull then removes it; for example,
                // an array with one known and one unknown id gives a single Theme.
                id?.let { validId ->
                    Theme(
                        id = validId,
                        isSelectionEnabled = themeAsJsonObject.get("isSelectionEnabled").asBoolean
                    )
                }
            }
            .filterNotNull()
            .let { themes ->
                ThemesConfig(themes)
            }
    }
}
