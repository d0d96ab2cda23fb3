package com.vk.superapp.bridges

/**
 * Reasons of VK logout
 */
enum class LogoutReason {
    /**
     * Logout requested from VK UI.
     */
    VK_UI,

    /**
     * Logout initiated by the user.
     */
    USER,

    /**
     * User is banned.
     */
    USER_BANNED,

    /**
     * User is deactivated.
     */
    USER_DEACTIVATED,

    /**
     * Access token expired.
     */
    AT_EXPIRED,

    /**
     * Phone validation declined.
     */
    PHONE_VALIDATION_DECLINED,

    /**
     * Logout from multiaccount.
     */
    MULTIACCOUNT_LOGOUT
}
