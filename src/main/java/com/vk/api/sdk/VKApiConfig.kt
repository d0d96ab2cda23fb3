package com.vk.api.sdk

import android.content.Context
import com.vk.api.sdk.auth.VKAnonymousTokenProvider
import com.vk.api.sdk.utils.log.Logger
import java.util.Locale

/**
 * Everything the API layer needs to make calls: the app, the API version, the device and
 * language it reports, the host it calls, the HTTP client, how errors needing the user are
 * resolved and how long backoffs last. Copy it with changes through [a].
 */
class VKApiConfig(
    val context: Context,
    val appId: Int,
    val validationHandler: VKApiValidationHandler?,
    val deviceId: Lazy<String> = lazy { "" },
    val version: String = DEFAULT_API_VERSION,
    val configLogger: Logger? = null,
    val deviceCountry: () -> String = { "" },
    val storage: KeyValueStorage? = null,
    val apiHostProvider: () -> String = { getDefaultApiHost() },
    val accessTokenProvider: Lazy<VKAnonymousTokenProvider>,
    val okHttpProvider: VKOkHttpProvider = VKOkHttpProvider.DefaultProvider(),
    val langProvider: () -> String = { A.b() },
    val clientSecretProvider: () -> String = { "" },
    val clientKey: String? = null,
    val externalDeviceId: Lazy<String?> = lazy { null },
    val versionCode: Int = 0,
    val versionName: String = "",
    val minBackoffMs: Long = DEFAULT_MIN_BACKOFF_MS,
    val maxBackoffMs: Long = DEFAULT_MAX_BACKOFF_MS,
) {

    private val apiHost = lazy { apiHostProvider().ifEmpty { getDefaultApiHost() } }

    /**
     * The storage values are kept in; null when the config was made without one.
     */
    val keyValueStorage: KeyValueStorage? get() = storage

    /**
     * The API version calls ask for.
     */
    fun A(): String = version

    /**
     * A builder holding this config's values.
     */
    fun a(): Builder = Builder(this)

    /**
     * The anonymous token provider.
     */
    fun e(): Lazy<VKAnonymousTokenProvider> = accessTokenProvider

    /**
     * The app's version code.
     */
    fun h(): Int = versionCode

    /**
     * The app's version name.
     */
    fun i(): String = versionName

    /**
     * The app's context.
     */
    fun j(): Context = context

    /**
     * Gives the language calls ask answers in.
     */
    fun l(): () -> String = langProvider

    /**
     * The id of this device.
     */
    fun n(): Lazy<String> = deviceId

    /**
     * The API host calls go to, fixed on first use.
     */
    fun p(): Lazy<String> = apiHost

    /**
     * The language calls ask answers in; the default one when the provider gives none.
     */
    fun r(): String = langProvider().ifEmpty { A.b() }

    /**
     * The longest backoff after failures, in milliseconds.
     */
    fun v(): Long = maxBackoffMs

    /**
     * The first backoff after a failure, in milliseconds.
     */
    fun w(): Long = minBackoffMs

    /**
     * The provider of the HTTP client.
     */
    fun x(): VKOkHttpProvider = okHttpProvider

    /**
     * Builds a copy of a config with some values replaced.
     */
    class Builder internal constructor(private val base: VKApiConfig) {
        private var clientSecretProvider: () -> String = base.clientSecretProvider
        private var clientKey: String? = base.clientKey
        private var deviceId: Lazy<String> = base.deviceId
        private var externalDeviceId: Lazy<String?> = base.externalDeviceId
        private var okHttpProvider: VKOkHttpProvider = base.okHttpProvider

        /**
         * The config.
         */
        fun a(): VKApiConfig = VKApiConfig(
            context = base.context,
            appId = base.appId,
            validationHandler = base.validationHandler,
            deviceId = deviceId,
            version = base.version,
            configLogger = base.configLogger,
            deviceCountry = base.deviceCountry,
            storage = base.storage,
            apiHostProvider = base.apiHostProvider,
            accessTokenProvider = base.accessTokenProvider,
            okHttpProvider = okHttpProvider,
            langProvider = base.langProvider,
            clientSecretProvider = clientSecretProvider,
            clientKey = clientKey,
            externalDeviceId = externalDeviceId,
            versionCode = base.versionCode,
            versionName = base.versionName,
            minBackoffMs = base.minBackoffMs,
            maxBackoffMs = base.maxBackoffMs,
        )

        /**
         * Gives the app's secret.
         */
        fun b(provider: () -> String): Builder = apply { clientSecretProvider = provider }

        /**
         * The app's client key.
         */
        fun c(key: String?): Builder = apply { clientKey = key }

        /**
         * The id of this device.
         */
        fun d(id: String): Builder = apply { deviceId = lazy { id } }

        /**
         * The id the device has outside the SDK.
         */
        fun e(id: String?): Builder = apply { externalDeviceId = lazy { id } }

        /**
         * The HTTP client provider.
         */
        fun f(provider: VKOkHttpProvider): Builder = apply { okHttpProvider = provider }
    }

    companion object A {
        const val DEFAULT_API_VERSION = "5.131"
        const val DEFAULT_LANGUAGE = "en"
        const val DEFAULT_MIN_BACKOFF_MS = 500L
        const val DEFAULT_MAX_BACKOFF_MS = 60_000L

        /**
         * The app secret used when the config is given none: empty, so calls go unsigned.
         */
        fun a(): String = ""

        /**
         * The default language: the device's when it is one the API answers in, else English.
         */
        fun b(): String {
            val language = Locale.getDefault().language
            return if (language in SUPPORTED_LANGUAGES) language else DEFAULT_LANGUAGE
        }

        /**
         * The API host of the current domain.
         */
        @JvmStatic
        fun getDefaultApiHost(): String = ApiHostConfig.getApiHost()

        private val SUPPORTED_LANGUAGES = setOf("ru", "uk", "be", "en", "es", "fi", "de", "it")
    }
}
