package com.vk.auth.oauth

/**
 * Why an external service login is started: to sign in with it, or to activate (bind) it for an
 * account. Travels by name in VkAuthMetaInfo.
 */
enum class VkOAuthGoal {
    AUTH,
    ACTIVATION
}
