/*
 * Declares a keyed cache of ToggleRegistry.Toggle objects with lookup, membership, insert and
 * clear.
 */
package com.vk.toggle.internal.storage

import com.vk.toggle.ToggleRegistry

interface FeatureCache {

    operator fun get(key: String): ToggleRegistry.Toggle?

    operator fun contains(key: String): Boolean

    fun put(key: String, feature: ToggleRegistry.Toggle)

    fun clear()
}
