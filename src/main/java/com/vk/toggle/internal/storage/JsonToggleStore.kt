/*
 * Converts toggles to JSON strings and back, reading and writing them through a ToggleStorage.
 * restore never returns null: an empty or invalid stored value yields a toggle for the key with
 * default fields, and invalid text is also deleted from storage.
 */
package com.vk.toggle.internal.storage

import android.text.TextUtils
import com.vk.log.L
import com.vk.toggle.ToggleRegistry
import com.vk.toggle.ToggleStorage
import com.vk.toggle.internal.ToggleJson
import org.json.JSONException

class JsonToggleStore(private val storage: ToggleStorage) : ToggleStore {
    override fun restore(key: String, userValue: Boolean): ToggleRegistry.Toggle {
        val stored = storage.getValueFor(key, userValue)
        // An empty string from getValueFor covers both a missing key and an empty stored value.
        if (TextUtils.isEmpty(stored)) {
            return ToggleRegistry.Toggle(key)
        }
        var toggle: ToggleRegistry.Toggle? = null
        if (ToggleJson.isValidJson(stored)) {
            toggle = ToggleJson.fromJson(key, stored)
        } else {
            //some garbage was written to store - remove it
            storage.removeValue(key)
        }
        // If fromJson gives null, enable becomes false and value null.
        val toggleValue = ToggleRegistry.Toggle(key, toggle != null && toggle.enable, toggle?.value)
        L.g("toggle restore: ~ $toggleValue")
        return toggleValue
    }

    @Throws(JSONException::class)
    override fun save(toggle: ToggleRegistry.Toggle, userValue: Boolean): Boolean {
        val rawJson = ToggleJson.toJsonObject(toggle).toString()
        storage.putValue(toggle.key, rawJson, userValue)
        L.g("toggle save: ~ $toggle")
        // The value is written even for an unregistered key; the result only reports whether
        // ToggleRegistry knows the key.
        return ToggleRegistry.instance.isRegistered(toggle.key)
    }
}
