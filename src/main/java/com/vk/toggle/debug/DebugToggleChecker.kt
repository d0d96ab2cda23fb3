/*
 * Reports whether a user toggle differs from a reference toggle.
 */
package com.vk.toggle.debug

import android.text.TextUtils
import com.vk.toggle.ToggleRegistry.Toggle
import com.vk.toggle.internal.ToggleManager

open class DebugToggleChecker(private val featureManager: ToggleManager) {

    fun isChanged(toggle: Toggle?, userToggle: Toggle?): Boolean {
        // A null user toggle is no change; a null reference alone is a change.
        if (userToggle == null) {
            return false
        }
        if (toggle == null) {
            return true
        }
        // Two null values count as equal.
        return toggle.enable != userToggle.enable || !TextUtils.equals(
            toggle.value,
            userToggle.value
        )
    }
}
