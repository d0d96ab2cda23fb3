/*
 * Builds, once at construction, the OkHttp client used for auth API calls. It starts from a copy
 * of the default provider's client and adds optional certificate pinning and a user agent. It also
 * adds retry and host-fallback interceptors, an optional x-owner interceptor, and a cookie jar
 * kept in SharedPreferences. getClient hands out that client. updateClient replaces it with a
 * rebuilt copy, so later callers see the change.
 */
package com.vk.auth.api

import android.content.Context
import android.content.pm.PackageManager
import com.vk.api.sdk.VKOkHttpProvider
import com.vk.api.sdk.okhttp.UserAgentInterceptor
import com.vk.api.sdk.VKScheduler
import com.vk.api.sdk.utils.DefaultUserAgent
import com.vk.api.sdk.utils.tmr.a_2
import com.vk.auth.api.xowner.XOwnerConfig
import com.vk.auth.api.xowner.XOwnerInterceptor
import com.vk.core.util.Screen
import com.vk.sslpinning.api.DefaultSSLTrustManagerProvider
import com.vk.sslpinning.network.okhttp.security.PinnedKeyStore
import com.vk.sslpinning.network.okhttp.security.SSLKeyStore
import com.vk.sslpinning.network.okhttp.utils.applySslPinning
import com.vk.superapp.api.cookiejar.SharedPreferencesCookieJar
import com.vk.superapp.api.interceptor.HostFallbackInterceptor
import com.vk.superapp.api.interceptor.RetryInterceptor
import com.vk.superapp.core.utils.WebLogger
import okhttp3.OkHttpClient

class AuthApiClient(
    context: Context,
    sslPinningEnabled: Boolean,
    xOwnerConfig: XOwnerConfig
) : VKOkHttpProvider() {

    private val sslTrustManagerProvider = DefaultSSLTrustManagerProvider()

    /**
     * A var only because updateClient swaps it; init always assigns it before getClient can be
     * called.
     */
    private var okHttpClient: OkHttpClient

    init {
        val sslErrorListener = SslErrorListener()
        // Load errors from the key store are only logged by the listener; loading success is
        // ignored.
        val pinnedKeyStore = SSLKeyStore(context, VKScheduler.a.c()).apply {
            setListener(sslErrorListener)
        }

        // The trust manager is configured here even when pinning is off; only its use in the
        // builder depends on the flag.
        sslTrustManagerProvider.setCertificateStore(
            store = PinnedKeyStore(
                networkKeyStore = pinnedKeyStore,
                isPinningEnabled = sslPinningEnabled
            ),
            reuseSslSocketFactory = true
        )

        val builder = VKOkHttpProvider.DefaultProvider()
            .getClient()
            .newBuilder()

        if (sslPinningEnabled) {
            builder.applySslPinning(sslTrustManagerProvider.getTrustManager())
        }

        // Application interceptors run in the order added. The user agent is therefore attached
        // outside the retry and fallback layers, and each attempt carries it.
        builder.addInterceptor(UserAgentInterceptor(buildUserAgent(context)))
            .addInterceptor(RetryInterceptor(MAX_RETRY_COUNT, RETRY_DELAY_MS, a_2.a))
            .addInterceptor(HostFallbackInterceptor())

        // Added last, so it runs innermost of these, and only for the methods listed in the
        // config.
        if (xOwnerConfig.isEnabled) {
            builder.addInterceptor(XOwnerInterceptor(allowedMethods = xOwnerConfig.apiMethods))
        }
        okHttpClient = builder.cookieJar(SharedPreferencesCookieJar(context)).build()
    }

    override fun getClient(): OkHttpClient = okHttpClient

    /**
     * Example: metadata value 1.2.3 and package com.example.app give the app name
     * SAK_1.2.3(com.example.app).
     */
    private fun buildUserAgent(context: Context): DefaultUserAgent {
        // If package info cannot be read, the version name and code fall back to empty strings.
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        val ai = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        // A missing metadata value becomes the text "null" through toString.
        val versionMetadata = ai.metaData[SDK_VERSION].toString()
            .let { "SAK_${it}(" + context.packageName + ")" }
        return DefaultUserAgent(
            appName = versionMetadata,
            appVersionName = info?.versionName.orEmpty(),
            appVersionCode = info?.versionCode?.toString().orEmpty(),
            screenSizePoint = Screen.getPhysicalDisplaySize(context)
        )
    }

    /**
     * Rebuilds from the current client, so interceptors, pinning and the cookie jar survive unless
     * the update function changes them.
     */
    override fun updateClient(f: VKOkHttpProvider.BuilderUpdateFunction) {
        okHttpClient = f.update(okHttpClient.newBuilder()).build()
    }

    private class SslErrorListener : SSLKeyStore.Listener {
        override fun onLoaded() {
            // do nothing
        }

        override fun onError(e: Throwable) {
            // A null message is logged as the text "null".
            WebLogger.logErrorWithCause(e.message.toString(), e)
        }
    }

    companion object {
        private const val SDK_VERSION = "sak_version"
        private const val MAX_RETRY_COUNT = 4
        private const val RETRY_DELAY_MS = 1_000L
    }
}
