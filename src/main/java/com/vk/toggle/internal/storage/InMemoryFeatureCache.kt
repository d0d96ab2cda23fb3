package com.vk.toggle.internal.storage

import com.vk.toggle.ToggleRegistry

/**
 * Implements FeatureCache with a plain HashMap, so put replaces any toggle already stored under
 * the same key.
 */
class InMemoryFeatureCache : FeatureCache {

    private val cache = HashMap<String, ToggleRegistry.Toggle>()

    override fun get(key: String): ToggleRegistry.Toggle? {
        // Null for keys never put or dropped by clear.
        return cache[key]
    }

    override fun contains(key: String): Boolean {
        return cache.containsKey(key)
    }

    override fun put(key: String, feature: ToggleRegistry.Toggle) {
        cache[key] = feature
    }

    override fun clear() {
        cache.clear()
    }
}
