/*
 * Pairs an Android component name with an integer weight. Two instances are equal only when both
 * component and weight match, so the same component with two different weights counts as two
 * distinct entries in a set.
 */
package com.vk.silentauth.client

import android.content.ComponentName

class VkExternalAuthProviderInfo(
    val componentName: ComponentName,
    val weight: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkExternalAuthProviderInfo) return false

        if (componentName != other.componentName) return false
        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = componentName.hashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun toString(): String {
        return "VkExternalAuthProviderInfo(componentName=$componentName, weight=$weight)"
    }
}
