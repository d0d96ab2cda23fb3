/*
 * Builds one OkHttpClient for fines requests on first use and caches it. The first read of
 * instance adds the HttpClientProvider interceptor, then a user-agent interceptor if the SDK has
 * both a scope name and a pending token. It sets timeouts and retry, lets HttpClientConfigurer
 * adjust the builder, and stores the built client. Later reads return the cached client, so the
 * SDK values are read only during that first build.
 */
package fines.history.api

import app.fines.di2.HttpClientConfigurer
import app.fines.di2.HttpClientProvider
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import ru.quasano.sdk.fines.YooFinesSDK

internal object FinesHttpClient {
    /**
     * Stays null until the first read of instance builds and stores a client.
     */
    private var client: OkHttpClient? = null

    private fun addUserAgentInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val scopeName = YooFinesSDK.scopeName
        val pendingToken = YooFinesSDK.pendingToken
        // If either value is null the interceptor is skipped, so requests keep whatever User-Agent
        // they already had.
        if (scopeName != null && pendingToken != null) {
            builder.addInterceptor(UserAgentInterceptor(scopeName, pendingToken))
        }
        return builder
    }

    @JvmStatic
    val instance: OkHttpClient? get() {
        if (client == null) {
            val builder = OkHttpClient().newBuilder()
            val client = addUserAgentInterceptor(builder.addInterceptor(HttpClientProvider.getInstance()))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
            // Runs before build so that its changes to the builder reach the cached client.
            HttpClientConfigurer.configure(client)

            FinesHttpClient.client = client.build()
        }

        return client
    }

    internal class UserAgentInterceptor(private val scopeName: String, private val pendingToken: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // A missing header becomes empty, so scope "a" and token "b" give "a/b " with a
            // trailing space.
            val userAgent = request.header("User-Agent") ?: ""
            return chain.proceed(
                request.newBuilder()
                    .header("User-Agent", "$scopeName/$pendingToken $userAgent")
                    .build()
            )
        }
    }
}
