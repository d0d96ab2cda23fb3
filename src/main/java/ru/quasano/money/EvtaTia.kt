/*
 * Process-wide holder, created once by initialize. initialize captures the memory class, a caching
 * device id supplier, the API client factory and the theme resolver, and builds three more OkHttp
 * clients from one base client. The authorized and auth-center clients add a Bearer header from
 * their token lambdas, plus the trust manager and language header, while the image client gets its
 * own connection pool. requireInstance must not be called before initialize, and createApiClient
 * simply delegates to the supplied factory.
 */
package ru.quasano.money

import android.content.Context
import android.graphics.Bitmap
import cache.Cache
import cache.MemoryCache
import deviceid.DeviceIdProvider
import deviceid.DeviceIdSource
import deviceid.DeviceIdSupplier
import extensions.memoryClass
import api.result.AuthInterceptor
import api.result.HttpClientFactory
import api.result.UserAgentProvider
import api.result.addLanguageHeader
import network.applyTrustManager
import api.result.stripLogging
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import network.converter.InternalApiClientFactory
import okhttp3.OkHttpClient
import ui.theme.ThemeRepository

class EvtaTia private constructor() : InternalApiClientFactory {

    companion object {

        private lateinit var INSTANCE: EvtaTia

        /**
         * Throws UninitializedPropertyAccessException if initialize has not run yet.
         */
        fun requireInstance(): EvtaTia = INSTANCE

        @JvmStatic
        fun initialize(context: Context,
                       actualApiClientFactory: InternalApiClientFactory,
                       actualThemeResolver: ThemeRepository,
                       fallBackDeviceId: String,
                       accessTokenProvider: () -> String,
                       authCenterTokenProvider: () -> String,
                       userAgent: UserAgentProvider
        ) {
            // Later calls are ignored, so the arguments of a second initialize have no effect.
            if (!::INSTANCE.isInitialized) {
                INSTANCE = EvtaTia().apply {

                    memoryClass = context.memoryClass
                    deviceIdProvider = DeviceIdProviderImpl(DeviceIdProvider(context, fallBackDeviceId))

                    this.apiClientFactory = actualApiClientFactory
                    themeResolver = actualThemeResolver
                    httpClient = HttpClientFactory.createHttpClient(context, userAgent)
                    // newBuilder starts from the base client's configuration; the header text is
                    // built inside the lambda handed to AuthInterceptor, not once here.
                    authorizedHttpClient = httpClient
                        .newBuilder()
                        .addInterceptor(AuthInterceptor { "Bearer ${accessTokenProvider()}" })
                        .applyTrustManager(context)
                        .addLanguageHeader()
                        .stripLogging()
                    authCenterHttpClient = httpClient
                        .newBuilder()
                        .addInterceptor(AuthInterceptor { "Bearer ${authCenterTokenProvider()}" })
                        .applyTrustManager(context)
                        .addLanguageHeader()
                        .stripLogging()
                    imageHttpClient = httpClient
                        .newBuilder()
                        .connectionPool(ConnectionPool(4, 10L, TimeUnit.MINUTES))
                        .applyTrustManager(context)
                        .stripLogging()
                }
            }
        }
    }

    /**
     * Treated as megabytes by cacheSize; the default of 4 is replaced by the device value during
     * initialize.
     */
    private var memoryClass: Int = 4

    private lateinit var apiClientFactory: InternalApiClientFactory
    lateinit var deviceIdProvider: DeviceIdSupplier
        private set
    private lateinit var themeResolver: ThemeRepository
    lateinit var httpClient: OkHttpClient
        private set
    lateinit var authorizedHttpClient: OkHttpClient
        private set
    lateinit var authCenterHttpClient: OkHttpClient
        private set
    lateinit var imageHttpClient: OkHttpClient
        private set

    override fun createApiClient() = apiClientFactory.createApiClient()

    /**
     * 1/7 of the memory class
     */
    private val cacheSize: Int
        get() = memoryClass * 1024 * 1024 / 7 /* bytes */

    /**
     * Created on first access with capacity cacheSize. For example, a memory class of 256 gives
     * 268435456 / 7 = 38347922 bytes after integer truncation.
     */
    val bitmapCache: MemoryCache<String, Bitmap> by lazy {
        MemoryCache(cacheSize)
    }

    /**
     * Calls the DeviceIdSource once, on the first getDeviceId, and then returns that same string;
     * Kotlin's lazy is synchronized by default.
     */
    private class DeviceIdProviderImpl(deviceIdFactory: DeviceIdSource): DeviceIdSupplier {
        private val cachedDeviceId: String by lazy {
            deviceIdFactory.getDeviceId()
        }

        override fun getDeviceId(): String = cachedDeviceId
    }
}
