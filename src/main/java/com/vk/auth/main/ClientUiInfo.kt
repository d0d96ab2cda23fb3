/*
 * Holds an app's display name and its icons at 48 and 56 sizes, with equality and hashing over all
 * three fields.
 */
package com.vk.auth.main

import android.graphics.drawable.Drawable

class ClientUiInfo(val icon48: Drawable, val icon56: Drawable, val appName: String) {
    /**
     * Uses the single drawable for both sizes.
     */
    constructor(icon: Drawable, appName: String) : this(icon, icon, appName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientUiInfo) return false

        if (icon48 != other.icon48) return false
        if (icon56 != other.icon56) return false
        if (appName != other.appName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes with the 31-multiplier pattern, matching the fields that
        // equals compares.
        var result = icon48.hashCode()
        result = 31 * result + icon56.hashCode()
        result = 31 * result + appName.hashCode()
        return result
    }

    override fun toString(): String {
        return "VkClientUiInfo(icon48=$icon48, icon56=$icon56, appName=$appName)"
    }
}
