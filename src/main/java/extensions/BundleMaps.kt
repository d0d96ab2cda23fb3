/*
 * Converts between a Bundle and a map of strings; fromMap with null gives an empty Bundle.
 */
@file:JvmName("BundleMaps")

package extensions

import android.os.Bundle

fun Bundle.toMap(): Map<String, String> {
    val result = HashMap<String, String>()
    val keys = this.keySet()
    for (key in keys) {
        // getString yields null for non-String values, so those entries are dropped.
        this.getString(key)?.also {
            result[key] = it
        }
    }
    return result
}

fun fromMap(map: Map<String, String>?): Bundle {
    val result = Bundle()
    for (key in map?.keys ?: emptySet<String>()) {
        result.putString(key, map?.get(key))
    }
    return result
}
