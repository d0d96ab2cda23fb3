package com.vk.superapp.browser.internal.commands.controller

/**
 * The native commands a mini app page can ask the browser to run; the command controller keeps one
 * handler per command.
 */
enum class VkUiCommand {
    COMMUNITY_WIDGET_PREVIEW_BOX,
    EMAIL,
    GEO,
    JOIN_GROUP,
    LEAVE_GROUP,
    OPEN_CODE_READER,
    OPEN_CONTACTS,
    OPEN_VMOJI_CAPTURE,
    PHONE,
    STORAGE_GET,
    STORAGE_GET_KEYS,
    STORAGE_SET,
    UPDATE_FOLLOWERS_MODE
}
