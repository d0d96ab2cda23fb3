package com.vk.superapp.browser.internal.utils.analytics

/**
 * Where a mini app was opened from, for the launch analytics. A launch that does not say is
 * [UNKNOWN].
 */
enum class MiniAppEntryPoint {
    UNKNOWN
}
