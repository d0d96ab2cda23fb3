package com.vk.superapp.browser.internal.bridges

/**
 * How far a bridge event may run while the mini app is in the background.
 */
internal enum class BackgroundWork {
    ALLOWED,
    PARTIALLY_ALLOWED,
    FORBIDDEN
}
