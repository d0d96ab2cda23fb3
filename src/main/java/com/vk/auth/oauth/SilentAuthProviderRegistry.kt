/*
 * Hands out silent-auth info providers per OAuth service, each wrapped in SilentAuthClientWrapper.
 * Factories are built once, when the object initializes, and only for supported services that
 * OAuthServicesAvailability reports as available. getSilentAuthClient reuses a cached provider, or
 * creates one from its factory and caches it.
 */
package com.vk.auth.oauth

import android.content.Context
import com.vk.oauth.mail.MailSilentAuthInfoProvider
import com.vk.silentauth.client.SilentAuthClientWrapper
import com.vk.silentauth.client.SilentAuthInfoProvider
import com.vk.silentauth.client.UpdatableSilentAuthInfoProvider
import com.vk.superapp.core.utils.VKCLogger

internal object SilentAuthProviderRegistry {
    private val supportedServices = setOf(
        VkOAuthService.MAILRU
    )
    /**
     * Must stay below supportedServices, because initializers run in order and
     * createProviderFactories reads that set.
     */
    private val providerFactories = createProviderFactories()
    private val clientCache = HashMap<VkOAuthService, SilentAuthInfoProvider>(1)

    fun getSilentAuthClient(
        vkOAuthService: VkOAuthService,
        context: Context
    ): UpdatableSilentAuthInfoProvider? {
        val cachedProvider = clientCache[vkOAuthService]
        val provider = if (cachedProvider != null) {
            cachedProvider
        } else {
            // A service that is unsupported or unavailable has no factory, so the result is null.
            val providerFactory = providerFactories[vkOAuthService] ?: return null
            val createdProvider = providerFactory.invoke(context) ?: return null
            clientCache[vkOAuthService] = createdProvider
            createdProvider
        }

        // Each call returns a new wrapper, even around a cached provider.
        return SilentAuthClientWrapper(provider)
    }

    private fun createProviderFactories(): LinkedHashMap<VkOAuthService, (Context) -> SilentAuthInfoProvider> {
        val result = linkedMapOf<VkOAuthService, (Context) -> SilentAuthInfoProvider>()
        supportedServices.filter { OAuthServicesAvailability.isAvailable(it) }.forEach {
            when (it) {
                VkOAuthService.MAILRU -> result[VkOAuthService.MAILRU] = { context ->
                    MailSilentAuthInfoProvider(context)
                }
                else -> VKCLogger.logInfo("Unknown provider $it")
            }
        }
        return result
    }
}
