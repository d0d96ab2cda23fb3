package com.vk.api.sdk

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Supplies the HTTP client the SDK sends its calls with. A provider may rebuild its client, for
 * example to add interceptors, through [updateClient].
 */
abstract class VKOkHttpProvider {

    /**
     * The client to use now.
     */
    abstract fun getClient(): OkHttpClient

    /**
     * Replaces the client by the one [f] builds from it.
     */
    abstract fun updateClient(f: BuilderUpdateFunction)

    /**
     * Changes a client's builder.
     */
    fun interface BuilderUpdateFunction {
        fun update(builder: OkHttpClient.Builder): OkHttpClient.Builder
    }

    /**
     * A plain client with the SDK's timeouts.
     */
    class DefaultProvider : VKOkHttpProvider() {

        @Volatile
        private var client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

        override fun getClient(): OkHttpClient = client

        override fun updateClient(f: BuilderUpdateFunction) {
            client = f.update(client.newBuilder()).build()
        }

        private companion object {
            const val TIMEOUT_SECONDS = 20L
        }
    }
}
