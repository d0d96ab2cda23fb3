package com.vk.auth.oauth

/**
 * Whether the SDK of an external login service is in the app. The providers' SDKs are optional parts of the host
 * app, so a service whose SDK entry class is absent is not offered (SilentAuthProviderRegistry builds no silent auth
 * provider for it). Services that need no SDK of their own are always available.
 */
internal object OAuthServicesAvailability {

    private val sdkEntryClasses = mapOf(
        VkOAuthService.OK to "com.vk.oauth.ok.VkOkOauthManager",
        VkOAuthService.MAILRU to "com.vk.oauth.mail.VkMailOAuthHelper",
        VkOAuthService.SBER to "com.vk.oauth.sber.VkSberOauthManager",
        VkOAuthService.YANDEX to "com.vk.oauth.yandex.VkYandexOauthManager",
        VkOAuthService.TINKOFF to "com.vk.oauth.tinkoff.VkTinkoffOAuthManager"
    )

    /**
     * True when [service] needs no SDK of its own or its SDK's entry class loads.
     */
    fun isAvailable(service: VkOAuthService): Boolean {
        val className = sdkEntryClasses[service] ?: return true
        return runCatching { Class.forName(className) }.isSuccess
    }
}
