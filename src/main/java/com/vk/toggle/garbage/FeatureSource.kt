/*
 * Source of feature keys whose default members derive a toggle map and a key list from keys.
 */
package com.vk.toggle.garbage

import com.vk.toggle.ToggleRegistry.Toggle

interface FeatureSource {
    val toggles: MutableMap<String, Toggle>
        get() {
            // Each read builds a new map, and duplicate keys keep one entry.
            val res = HashMap<String, Toggle>()
            keys.forEach {
                res[it] = Toggle(it)
            }
            return res
        }

    fun reload() {
        // Nothing to reload by default.
    }

    val keys: List<String>

    val supportedFeatures: List<String>
        get() {
            val res = mutableListOf<String>()
            keys.forEach {
                res.add(it)
            }
            return res
        }
}
