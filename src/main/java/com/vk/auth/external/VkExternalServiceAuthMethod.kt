package com.vk.auth.external

/**
 * How the auth library logs in through the external VK service: not at all ([NONE]) or in its
 * web flow ([WEB]).
 */
enum class VkExternalServiceAuthMethod {
    NONE,
    WEB,
}
