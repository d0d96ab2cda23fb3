/*
 * Wraps Gson's standard enum mapping. It is attached per field through JsonAdapter rather than on
 * NightMode, so the inner context call does not recurse into this class.
 */
package ru.quasano.money.settings_api.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.settings_api.api.model.NightMode
import java.lang.reflect.Type

/**
 * Custom deserializer for [NightMode], falls back to [NightMode.MODE_NIGHT_NO] if something goes wrong.
 */
class NightModeDeserializer : JsonDeserializer<NightMode> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NightMode {
        return try {
            // An unmatched name such as "Dark" comes back null and becomes MODE_NIGHT_NO. A token
            // that cannot be read as a string, such as an object, throws and is caught below.
            context.deserialize<NightMode>(json, NightMode::class.java) ?: NightMode.MODE_NIGHT_NO
        } catch (e: Exception) {
            NightMode.MODE_NIGHT_NO
        }
    }
}
