/*
 * Holds the toolbar mode and secondary-auth flag for the loading state; equality and hash are
 * built from both values.
 */
package com.vk.auth.ui.fastlogin

class LoadingUiInfo(val toolbarMode: VkFastLoginContract.ToolbarMode, val secondaryAuthIsEnabled: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingUiInfo) return false
        if (toolbarMode != other.toolbarMode) return false
        if (secondaryAuthIsEnabled != other.secondaryAuthIsEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = toolbarMode.hashCode()
        // The flag adds 1 or 0 after the multiply by 31, so the same mode with different flags
        // hashes one apart.
        result = 31 * result + (if (secondaryAuthIsEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LoadingUiInfo(toolbarMode=$toolbarMode, secondaryAuthIsEnabled=$secondaryAuthIsEnabled)"
    }

}
