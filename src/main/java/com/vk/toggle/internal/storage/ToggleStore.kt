/*
 * Declares restoring a toggle by key and saving one, both using the non-user side when userValue
 * is omitted.
 */
package com.vk.toggle.internal.storage

import com.vk.toggle.ToggleRegistry
import org.json.JSONException

/**
 * Тут фича восстанавливается как нужно
 */
interface ToggleStore {
    fun restore(key: String, userValue: Boolean = false): ToggleRegistry.Toggle

    @Throws(JSONException::class)
    fun save(toggle: ToggleRegistry.Toggle, userValue: Boolean = false): Boolean
}
