/*
 * Flattens a Gson JsonObject's top-level entries into a SharedPreferences editor. Primitives keep
 * their type, nested objects are stored as JSON text, and arrays become one joined string. The
 * caller owns the editor and must apply or commit it.
 */
package ru.quasano.money.remoteconfig

import android.content.SharedPreferences
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal fun JsonObject.putInto(editor: SharedPreferences.Editor) {
    putEntries(editor)
}

private fun JsonObject.putEntries(spEditor: SharedPreferences.Editor) {
    // JsonNull values match no branch and are skipped, so any existing value under that key
    // remains.
    this.entrySet().forEach { (key, element) ->
        when {
            element.isJsonPrimitive -> element.asJsonPrimitive.putInto(
                key,
                spEditor
            )

            element.isJsonObject -> element.asJsonObject.putInto(
                key,
                spEditor
            )

            element.isJsonArray -> element.asJsonArray.putInto(
                key,
                spEditor
            )
        }
    }
}

private fun JsonPrimitive.putInto(key: String, spEditor: SharedPreferences.Editor) {
    when {
        isString -> spEditor.putString(key, asString)
        isBoolean -> spEditor.putBoolean(
            key,
            asBoolean
        )

        // The type is chosen from the number's text. For example, "1.5" contains '.' and is stored
        // with putFloat as 1.5f, while "42" is stored with putLong as 42.
        isNumber -> {
            val numberText = asString
            if (numberText.contains('.')) {
                spEditor.putFloat(key, asFloat)
            } else {
                spEditor.putLong(key, asLong)
            }
        }
    }
}

// Array elements are stored as one string, separated by NUL characters
private fun JsonArray.putInto(key: String, spEditor: SharedPreferences.Editor) {
    // For example, ["a", 1, {"x":2}] is stored as a, 1 and {"x":2} joined by NUL. String elements
    // lose their quotes, and every other element keeps its JSON text.
    val joinedStrings = joinToString("\u0000") {
        if (it.isJsonPrimitive && it.asJsonPrimitive.isString) it.asString else it.toString()
    }
    spEditor.putString(key, joinedStrings)
}

/**
 * The nested object is not flattened into separate keys; its whole JSON text is stored under the
 * parent key.
 */
private fun JsonObject.putInto(key: String, spEditor: SharedPreferences.Editor) {
    spEditor.putString(key, toString())
}
