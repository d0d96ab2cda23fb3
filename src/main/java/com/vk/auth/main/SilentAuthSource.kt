package com.vk.auth.main

/**
 * Where a silent-token auth started from. Stored by name ([VkAuthMetaInfo] writes it and reads it
 * back with valueOf), so the names must stay as they are.
 */
enum class SilentAuthSource {
    ADDITIONAL_OAUTH,
    BUTTON,
    BY_ECOSYSTEM_PUSH,
    BY_EMAIL,
    BY_LOGIN,
    BY_OAUTH,
    BY_PHONE,
    FAST_LOGIN,
    INTERNAL,
    REGISTRATION,
    SILENT_LOGIN,
}
