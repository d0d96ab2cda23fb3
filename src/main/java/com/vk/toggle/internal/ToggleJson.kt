package com.vk.toggle.internal

import com.vk.toggle.ToggleRegistry
import org.json.JSONException
import org.json.JSONObject

/**
 * The JSON form a toggle is kept in by the toggle stores: its key, whether it is enabled and its
 * optional value.
 */
internal object ToggleJson {

    private const val KEY = "key"
    private const val ENABLE = "enable"
    private const val VALUE = "value"

    /**
     * True only for text that parses as a JSON object.
     */
    fun isValidJson(raw: String?): Boolean {
        if (raw.isNullOrEmpty()) return false
        return try {
            JSONObject(raw)
            true
        } catch (e: JSONException) {
            false
        }
    }

    /**
     * The toggle stored under [key], null when nothing is stored; the key given wins over the one
     * inside the JSON.
     */
    @Throws(JSONException::class)
    fun fromJson(key: String, raw: String?): ToggleRegistry.Toggle? {
        if (raw == null) return null
        val json = JSONObject(raw)
        val value = if (json.has(VALUE) && !json.isNull(VALUE)) json.getString(VALUE) else null
        return ToggleRegistry.Toggle(key, json.optBoolean(ENABLE, false), value)
    }

    @Throws(JSONException::class)
    fun toJsonObject(toggle: ToggleRegistry.Toggle): JSONObject = JSONObject().apply {
        put(KEY, toggle.key)
        put(ENABLE, toggle.enable)
        put(VALUE, toggle.value ?: JSONObject.NULL)
    }
}
