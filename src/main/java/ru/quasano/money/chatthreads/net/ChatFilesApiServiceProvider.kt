/*
 * Creates the attachment API client. It derives an OkHttp client from the shared one, adding a
 * header and stripping logging, then builds Retrofit with Gson conversion and the Result call
 * adapter once, on the first getService call.
 */
package ru.quasano.money.chatthreads.net

import chatthreads2.AttachmentApi
import app.chat2.ChatUrls
import app.preferences.SettingsStore
import app.chat4.LiveTexChatStorage
import retrofit2.converter.gson.GsonConverterFactory
import network.calladapter.ResultCallAdapterFactory
import api.result.stripLogging
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class ChatFilesApiServiceProvider(
    chatPrefs: SettingsStore,
    chatStorage: LiveTexChatStorage,
    commonHttpClient: OkHttpClient
) {
    /**
     * The base URL is read from ChatUrls.apiUrl when the service is first built, not when this
     * provider is constructed.
     */
    private val hostProvider: () -> String = { ChatUrls.apiUrl }

    // Every request carries the device token and the chat client id
    private val httpClient = commonHttpClient.newBuilder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()

            // Both values are read again for each request, so the next header reflects any change.
            // A null client id becomes empty, giving a value like "token:".
            val deviceToken = chatPrefs.chatDeviceAddress
            val id = chatStorage.getClientId().orEmpty()
            chain.proceed(request.addHeader("X-Client-Token", "$deviceToken:$id").build())
        }
        .stripLogging()

    private val _service: AttachmentApi by lazy { createService() }

    private fun createService(): AttachmentApi =
        Retrofit.Builder()
            .baseUrl(hostProvider())
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .build()
            .create(AttachmentApi::class.java)

    fun getService(): AttachmentApi = _service
}
