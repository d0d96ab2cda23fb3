package com.vk.superapp.browser.internal.ui.shortcats

/**
 * The pending id is mutable and nullable; the source records where the request came from.
 */
internal data class ShortcutPendingData(
    var pendingIdForShortcut: String?,
    val source: ShortcutSource
) {
    internal enum class ShortcutSource {
        BRIDGE,
        ACTION_MENU,
        REQUEST,
    }
}
