/*
 * Holds the toolbar mode for the input state; equality, hash and text form all depend on that one
 * mode, so equal modes mean equal instances.
 */
package com.vk.auth.ui.fastlogin

class InputUiInfo(val toolbarMode: VkFastLoginContract.ToolbarMode) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputUiInfo) return false
        if (toolbarMode != other.toolbarMode) return false
        return true
    }

    override fun hashCode(): Int {
        return toolbarMode.hashCode()
    }

    override fun toString(): String {
        return "InputUiInfo(toolbarMode=$toolbarMode)"
    }
}
