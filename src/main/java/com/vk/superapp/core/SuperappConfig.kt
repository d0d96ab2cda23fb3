package com.vk.superapp.core

import android.app.Application
import com.vk.api.sdk.ApiHostConfig
import com.vk.api.sdk.utils.log.Logger
import com.vk.core.preference.crypto.EncryptedPreferencesHelper
import com.vk.superapp.core.api.VkApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import com.vk.superapp.core.vendor.VendorConfig
import com.vk.toggle.anonymous.AnonymousToggleManager
import com.vk.toggle.garbage.FeatureSource
import com.vk.toggle.internal.ToggleManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * Settings shared by the superapp API and browser cores; built once by [ConfigBuilder] and handed to
 * SuperappInitializer.init.
 */
class SuperappConfig private constructor(
    val application: Application,
    val appInfo: Version,
    val vendorConfig: VendorConfig,
    internal val apiManagerProvider: VkApiManagerProvider,
    val executorProvider: SuperappExecutorProvider,
    val debugConfig: DebugConfig,
    val clientConfig: ClientConfig,
    val bridgeConfig: BridgeConfig,
    val apiSettings: ApiSettings,
    internal val anonymousFeatureSettings: AnonymousFeatureSettings?,
    val isWebAuthEnabled: Boolean,
    val isHostUrlEnabled: Boolean,
    val isTestMode: Boolean,
    val accessToken: String?,
    val filesDir: File
) {

    /**
     * The key the API core sends for this client; it is the client's app id.
     */
    val appKey: String get() = appInfo.appId

    /**
     * Name, id and version of the host application.
     */
    data class Version(
        val appName: String,
        val appId: String,
        val appVersion: String
    )

    /**
     * Identifies the host client to the analytics and session statistics.
     */
    class ClientConfig(
        val appId: String,
        val clientName: String,
        private val vendorConfig: VendorConfig
    ) {
        /**
         * The first device id a vendor provider reports; empty while no provider has one.
         */
        val deviceId: String
            get() = vendorConfig.deviceIdProviders.firstNotNullOfOrNull { it.getDeviceId() }.orEmpty()
    }

    /**
     * Settings of the JS bridges of the mini-app browser.
     */
    class BridgeConfig

    /**
     * Where API requests go.
     */
    data class ApiSettings(val baseUrl: HttpUrl)

    /**
     * Providers of the values that debug builds may replace, with request timing and logging.
     */
    class DebugConfig(
        val isDebug: Boolean,
        val appNameProvider: () -> String,
        val clientIdProvider: () -> String,
        val clientSecretProvider: () -> String,
        val oAuthUrlProvider: () -> String,
        val timeoutMs: Long,
        val retryCount: Int,
        val _logs: () -> Long,
        val extLogger: () -> Logger?,
        val encryptionConfig: () -> EncryptedPreferencesHelper.EncryptionConfig = { EncryptedPreferencesHelper.EncryptionConfig() }
    )

    /**
     * Toggles used before login: the manager, whether to preload and where its features come from.
     */
    internal class AnonymousFeatureSettings(
        val toggleManager: AnonymousToggleManager,
        val shouldPreload: Boolean,
        val featuresProvider: (ToggleManager) -> FeatureSource
    )

    /**
     * Creates the executors the superapp cores run their background work on.
     */
    interface SuperappExecutorProvider {

        /**
         * The shared executor for general background work; it is the computation executor.
         */
        val executor: ExecutorService get() = getComputationExecutor()

        fun createExecutor(
            threadName: String,
            priorityValue: Int = DEFAULT_PRIORITY,
            keepAliveTimeMs: Long = DEFAULT_KEEP_ALIVE_TIME_MS
        ): ExecutorService

        fun getComputationExecutor(): ExecutorService

        companion object {
            const val DEFAULT_PRIORITY = Thread.NORM_PRIORITY
            const val DEFAULT_KEEP_ALIVE_TIME_MS = 0L
        }
    }

    /**
     * Collects the settings; build() fills in what was not set from the application and the version.
     */
    class ConfigBuilder(private val application: Application) {

        private var version: Version? = null
        private var vendorConfig = VendorConfig()
        private var apiManagerProvider: VkApiManagerProvider? = null
        private var isWebAuthEnabled = false

        fun setVersion(version: Version): ConfigBuilder {
            this.version = version
            return this
        }

        fun setWebAuthEnabled(enabled: Boolean): ConfigBuilder {
            isWebAuthEnabled = enabled
            return this
        }

        fun setVendors(vendorConfig: VendorConfig): ConfigBuilder {
            this.vendorConfig = vendorConfig
            return this
        }

        internal fun setApiManagerProvider(provider: VkApiManagerProvider): ConfigBuilder {
            apiManagerProvider = provider
            return this
        }

        /**
         * Throws when the version or the api manager provider was not set.
         */
        fun build(): SuperappConfig {
            val appInfo = checkNotNull(version) { "Version must be set" }
            val provider = checkNotNull(apiManagerProvider) { "Api manager provider must be set" }
            return SuperappConfig(
                application = application,
                appInfo = appInfo,
                vendorConfig = vendorConfig,
                apiManagerProvider = provider,
                executorProvider = VkBaseExecutorProvider(),
                debugConfig = DebugConfig(
                    isDebug = false,
                    appNameProvider = { appInfo.appName },
                    clientIdProvider = { appInfo.appId },
                    clientSecretProvider = { provider.getApiManager().l().clientSecretProvider() },
                    // The oauth host of the current domain, or the domain's address when it was set with its scheme.
                    oAuthUrlProvider = { ApiHostConfig.getUrl("oauth").removePrefix("https://") },
                    timeoutMs = DEFAULT_TIMEOUT_MS,
                    retryCount = DEFAULT_RETRY_COUNT,
                    _logs = { DEFAULT_MAX_STORED_LOGS_SIZE },
                    extLogger = { null }
                ),
                clientConfig = ClientConfig(appInfo.appId, appInfo.appName, vendorConfig),
                bridgeConfig = BridgeConfig(),
                apiSettings = ApiSettings("https://${ApiHostConfig.getApiHost()}/".toHttpUrl()),
                anonymousFeatureSettings = null,
                isWebAuthEnabled = isWebAuthEnabled,
                isHostUrlEnabled = false,
                isTestMode = false,
                accessToken = null,
                filesDir = application.filesDir
            )
        }
    }

    private companion object {
        const val DEFAULT_TIMEOUT_MS = 10_000L
        const val DEFAULT_RETRY_COUNT = 3
        const val DEFAULT_MAX_STORED_LOGS_SIZE = 10L * 1024 * 1024
    }
}
