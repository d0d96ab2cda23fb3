package com.vk.auth.ui.fastlogin

/**
 * Shared types of the fast-login screen, its view and its presenter.
 */
interface VkFastLoginContract {

    /**
     * What the toolbar above the fast-login content shows while loading or entering a login.
     */
    enum class ToolbarMode {
        NOTHING,
        LOGO
    }
}
