/*
 * Hands out a single cached chat repository, built on first request and reused until clearCache
 * resets it.
 */
package ru.quasano.money.chatthreads.provider

import app.chatthreads2.ChatThreadsApi
import app.chat4.LiveTexChatStorage
import app.preferences.SettingsStore
import okhttp3.OkHttpClient
import ru.quasano.money.chatthreads.repository.ChatRepositoryImpl

object ChatRepositoryProvider {

    private var cachedRepository: ChatThreadsApi? = null

    @JvmStatic
    fun chatRepository(chatPrefs: SettingsStore,
                       chatStorage: LiveTexChatStorage,
                       imageHttpClient: OkHttpClient): ChatThreadsApi =
            cachedRepository ?: ChatRepositoryImpl(
                    { ChatServiceProvider.service(chatPrefs, chatStorage, imageHttpClient) }
            ).also { cachedRepository = it }

    fun clearCache() {
        cachedRepository = null
    }
}
