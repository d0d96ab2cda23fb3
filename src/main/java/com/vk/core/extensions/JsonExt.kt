package com.vk.core.extensions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The string under [key], or null when the key is absent or null.
 */
fun JSONObject.optStringOrNull(key: String): String? =
    if (has(key) && !isNull(key)) optString(key) else null

/**
 * The number under [key] as a Long, or null when the key is absent, null or no number.
 */
fun JSONObject.optLongOrNull(key: String): Long? =
    if (has(key) && !isNull(key)) (opt(key) as? Number)?.toLong() ?: optString(key).toLongOrNull() else null

/**
 * The number under [key] as an Int, or null when the key is absent, null or no number.
 */
fun JSONObject.optIntOrNull(key: String): Int? =
    if (has(key) && !isNull(key)) (opt(key) as? Number)?.toInt() ?: optString(key).toIntOrNull() else null

/**
 * The value under [key] as a Boolean (also from the text "true" or "false"), or null when the
 * key is absent, null or no boolean.
 */
fun JSONObject.optBooleanOrNull(key: String): Boolean? =
    if (has(key) && !isNull(key)) {
        (opt(key) as? Boolean) ?: when (optString(key).lowercase()) {
            "true" -> true
            "false" -> false
            else -> null
        }
    } else null

/**
 * The elements of this array as strings (a null element as "null").
 */
fun JSONArray.toStringList(): List<String> = List(length()) { optString(it) }

/**
 * The elements of this array as Longs; elements that are no number are left out.
 */
fun JSONArray.toArrayList(): ArrayList<Long> {
    val result = ArrayList<Long>(length())
    for (i in 0 until length()) {
        val value = opt(i)
        val number = (value as? Number)?.toLong() ?: (value as? String)?.toLongOrNull()
        if (number != null) result.add(number)
    }
    return result
}

/**
 * This text parsed as a JSON object, or an empty object when it is no JSON object (a plain error
 * name, for example).
 */
fun String.toJsonObject(): JSONObject =
    try {
        JSONObject(this)
    } catch (e: JSONException) {
        JSONObject()
    }
