package ru.quasano.money.settings_api.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.settings_api.api.model.Theme
import java.lang.reflect.Type

/**
 * Custom deserializer for [Theme] to receive unknown types from backend.
 * Falls back to [Theme.UNKNOWN] if the string does not match any known theme.
 */
class ThemeTypeAdapter : JsonDeserializer<Theme> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Theme {
        // Exceptions and null results both become UNKNOWN, so a theme from this deserializer is
        // never null.
        return try {
            context.deserialize<Theme>(json, Theme::class.java) ?: Theme.UNKNOWN
        } catch (e: Exception) {
            Theme.UNKNOWN
        }
    }
}
