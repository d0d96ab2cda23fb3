/*
 * Toggle with an empty key whose companion object offers DebugToggleChecker's change checks on
 * ToggleRegistry.instance.
 */
package com.vk.toggle.debug

import com.vk.toggle.ToggleRegistry
import com.vk.toggle.ToggleRegistry.Toggle

class DebugToggle protected constructor() :
    Toggle("", false, null) {

    companion object : DebugToggleChecker(ToggleRegistry.instance)
}
