/*
 * Builds and caches the chat request executor. It copies the supplied image HTTP client, adds an
 * interceptor that stamps each request with a client token, and passes that client to
 * createApiClient with the fixed chat endpoint. The executor stays cached until clearCache, so
 * arguments given to later calls are ignored until a reset.
 */
package ru.quasano.money.chatthreads.provider

import app.chat2.ChatUrls
import app.chat4.LiveTexChatStorage
import app.preferences.SettingsStore
import api.result.stripLogging
import chatthreads2.createApiClient
import chatthreads2.RequestExecutor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object ChatServiceProvider {

    private var cachedService: RequestExecutor? = null

    private fun createClient(
            chatPrefs: SettingsStore,
            chatStorage: LiveTexChatStorage,
            imageHttpClient: OkHttpClient
    ): OkHttpClient {
        return imageHttpClient.newBuilder()
                .addInterceptor { chain -> addAuthHeader(chatPrefs, chatStorage, chain) }
                .stripLogging()
    }

    // Token is "<device address>:<client id>", client id falls back to an empty string
    private fun addAuthHeader(
            chatPrefs: SettingsStore,
            chatStorage: LiveTexChatStorage,
            chain: Interceptor.Chain
    ): Response {
        val request = chain.request().newBuilder()
        // The token is read on every request, so a device address or client id set after the
        // client was built still reaches the header.
        val token = "${chatPrefs.chatDeviceAddress}:${chatStorage.getClientId()
                ?: ""}"

        // The header is set on a copy of the request, and only that copy goes down the chain.
        return chain.proceed(request.header("X-Client-Token", token).build())
    }

    @JvmStatic
    fun clearCache() {
        cachedService = null
    }

    @JvmStatic
    fun service(chatPrefs: SettingsStore, chatStorage: LiveTexChatStorage, imageHttpClient: OkHttpClient): RequestExecutor {
        return cachedService ?: createApiClient(
                { ChatUrls.ENDPOINT },
                createClient(chatPrefs, chatStorage, imageHttpClient)
        ).also { cachedService = it }
    }
}
