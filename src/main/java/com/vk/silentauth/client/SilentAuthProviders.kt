/*
 * Builds the list of silent-auth providers from a backend-fetched list plus six built-in entries,
 * and keeps the fetched list in memory. The fetch Single stores a successful result in
 * cachedProviders. It turns any error into an empty list without caching it, so the next caller
 * retries a failed fetch. getProviders may fetch synchronously, while requestProviders starts the
 * same fetch in the background.
 */
package com.vk.silentauth.client

import com.vk.superapp.api.dto.auth.VkAuthSilentAuthProvider
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.core.Single

object SilentAuthProviders {

    /**
     * Захардкоженные провайдеры по умолчанию: vkontakte, im, calls
     */
    private val defaultProviders = listOf(
        listOf(
            VkAuthSilentAuthProvider(
                "com.vkontakte.android",
                "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f",
                3,
            ),
            VkAuthSilentAuthProvider(
                "com.vkontakte.android",
                "86259288a43f6c409a922bc3ce40ba08085bbadb",
                3,
            )
        ),
        listOf(
            VkAuthSilentAuthProvider(
                "com.vk.im",
                "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f",
                2,
            ),
            VkAuthSilentAuthProvider(
                "com.vk.im",
                "86259288a43f6c409a922bc3ce40ba08085bbadb",
                2,
            )
        ),
        listOf(
            VkAuthSilentAuthProvider(
                "com.vk.calls",
                "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f",
                1,
            ),
            VkAuthSilentAuthProvider(
                "com.vk.calls",
                "86259288a43f6c409a922bc3ce40ba08085bbadb",
                1,
            )
        )
    ).flatten()

    // null если не был получен ни один раз
    private var cachedProviders: List<VkAuthSilentAuthProvider>? = null

    /**
     * When canBeRequested is true and nothing is cached, this blocks the calling thread on the
     * fetch; otherwise it never touches the network. Fetched entries always come before the
     * defaults, so a firstOrNull search over the result finds them first.
     */
    fun getProviders(canBeRequested: Boolean): List<VkAuthSilentAuthProvider> {
        return if (canBeRequested && cachedProviders == null) {
            val providers = getSilentAuthProvidersSingle().blockingGet()
            providers + defaultProviders
        } else {
            cachedProviders.orEmpty() + defaultProviders
        }
    }

    fun requestProviders() {
        if (cachedProviders == null) {
            // Both handlers do nothing; the result reaches the cache through doOnSuccess inside
            // the Single.
            getSilentAuthProvidersSingle().subscribe(::onProvidersLoaded, ::onRequestError)
        }
    }

    /**
     * Получаем провайдеры с бекенда
     */
    private fun getSilentAuthProvidersSingle(): Single<List<VkAuthSilentAuthProvider>> {
        // doOnSuccess sits before onErrorReturn, so only a real response is cached and the empty
        // fallback leaves the cache null.
        return SuperappBridges.api.getConfigBridge().getProfilesList().doOnSuccess(::cacheProviders).onErrorReturn(
            ::emptyProvidersOnError,
        )
    }

    private fun emptyProvidersOnError(t: Throwable): List<VkAuthSilentAuthProvider> = emptyList()

    private fun cacheProviders(providers: List<VkAuthSilentAuthProvider>) {
        cachedProviders = providers
    }

    private fun onRequestError(t: Throwable) {}

    private fun onProvidersLoaded(data: List<VkAuthSilentAuthProvider>) {}
}
