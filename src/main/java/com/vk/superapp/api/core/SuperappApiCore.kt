/*
 * Singleton that hands the superapp its SuperappConfig and the VK SDK objects derived from it.
 * Most properties are getters that read config or the API manager on every access. The manager,
 * its config, the anonymous token provider and the host repository are created lazily on first
 * use. init must run before any of them is read, because config is lateinit. Once a lazy value
 * exists, calling init again with another config does not replace it.
 */
package com.vk.superapp.api.core

import android.content.Context
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.auth.VKAnonymousTokenProvider
import com.vk.api.sdk.utils.h_2
import com.vk.core.apps.BuildInfo
import com.vk.superapp.api.OkHttpClientProvider
import com.vk.superapp.api.host.HostRepository
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VkApiManagerProvider
import com.vk.superapp.core.vendor.DeviceIdProvider
import okhttp3.HttpUrl

/**
 * Provide API of VK SDK to superapp.
 */
object SuperappApiCore {

    val hasAccessToken: Boolean
        get() = h_2.a(getApiManager().m().l().value).isNotEmpty()
    val baseUrl: HttpUrl
        get() = config.apiSettings.baseUrl
    val hostUrlEnabled: Boolean
        get() = config.isHostUrlEnabled
    val auth: VKAnonymousTokenProvider
        get() = authLazy.value
    val versionCode: Int
        get() = apiConfig.h()
    val versionName: String
        get() = apiConfig.i()
    /**
     * Debug builds that are also test builds do not count as internal.
     */
    val isInternalBuild: Boolean
        get() = BuildInfo.isDebugBuild() && !BuildInfo.isTestBuild()
    val appName: String
        get() = config.debugConfig.appNameProvider()
    val context: Context
        get() = config.application
    val isDebug: Boolean
        get() = config.debugConfig.isDebug
    val userAgent: String
        get() = apiConfig.n().value
    val language: String
        get() = apiConfig.l()().ifEmpty { VKApiConfig.A.b() }
    /**
     * The first call builds the manager through config.apiManagerProvider, so init must already
     * have run.
     */
    fun getApiManager(): VKApiManager = apiManagerLazy.value
    val superappSettings: SuperappConfig.SuperappExecutorProvider get() = config.executorProvider
    /**
     * Reading apiConfig also forces the manager to be created, since the config is taken from it.
     */
    val apiConfig: VKApiConfig get() = apiConfigLazy.value
    val apiHost: String get() = apiConfig.p().value
    val clientId: String get() = config.debugConfig.clientIdProvider()
    val clientSecret: String get() = config.debugConfig.clientSecretProvider()
    val appKey: String get() = config.appKey
    fun getAccessToken(): String? {
        // The configured value is read but no token is returned
        config.accessToken
        return null
    }
    val oAuthUrl: String get() = config.debugConfig.oAuthUrlProvider()
    /**
     * The HostRepository is built from config.application on first access and then reused, so
     * host, updateHost and addHostChangeListener all share one instance.
     */
    val host: String get() = hostRepository.value.getHost()
    val vendorDeviceIds: List<DeviceIdProvider> get() = config.vendorConfig.deviceIdProviders
    val debugConfig: SuperappConfig.DebugConfig get() = config.debugConfig

    /**
     * Only assigns config; lazy values already created keep what they were built from.
     */
    fun init(config: SuperappConfig) {
        this.config = config
    }

    fun updateHost(host: String) {
        hostRepository.value.setHost(host)
    }

    fun addHostChangeListener(listener: (String) -> Unit) {
        hostRepository.value.addListener(listener)
    }

    fun updateAccessToken(accessToken: String?) {
        // Passes the token, null included, straight to the cached manager, creating the manager
        // first if needed.
        getApiManager().r(accessToken)
    }

    private val api: VkApiManagerProvider get() = apiLazy.value
    private val apiLazy = lazy { config.apiManagerProvider }
    private val apiConfigLazy = lazy { getApiManager().l() }
    private val apiManagerLazy = lazy { api.getApiManager() }
    private val authLazy = lazy { getApiManager().l().e().value }
    private val hasAccessTokenProvider: () -> Boolean = { hasAccessToken }
    private val hostRepository = lazy { HostRepository(config.application) }
    private val okHttpClientProviderLazy = lazy { OkHttpClientProvider { getApiManager().l().x().getClient() } }
    /**
     * Any getter or lazy block that reads config before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: SuperappConfig
}
