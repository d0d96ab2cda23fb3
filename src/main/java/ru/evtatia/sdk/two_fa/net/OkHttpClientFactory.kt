package ru.evtatia.sdk.two_fa.net

import android.content.Context
import okhttp3.OkHttpClient
import ru.evtatia.sdk.two_fa.net.interceptor.TwoFaInterceptor

/**
 * Builds the HTTP client of the 2FA API.
 */
object OkHttpClientFactory {

    /**
     * A client that signs its requests with [interceptor] when one is given. The client needs nothing of [context]
     * and keeps no reference to it.
     */
    @JvmStatic
    fun create(context: Context, interceptor: TwoFaInterceptor?): OkHttpClient =
        OkHttpClient.Builder()
            .apply { interceptor?.let { addInterceptor(it) } }
            .build()
}
