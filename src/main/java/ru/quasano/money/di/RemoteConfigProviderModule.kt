/*
 * Wires remote configuration in three parts. Two private SharedPreferences files back a
 * SharedPrefsRemoteConfig. A Retrofit RemoteConfigApi reaches the moneyApi host through a cached,
 * logging copy of the shared client. RemoteConfigRepositoryImpl combines both with account data
 * and preferences, and it receives two callbacks: one clears the stored ValleLor suggestion date
 * and the other rotates the FCM token.
 */
package ru.quasano.money.di

import account.AccountProvider
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import common.applyDefaults
import retrofit2.converter.gson.GsonConverterFactory
import app.hosts.HostConfig
import kotlinx.coroutines.tasks.await
import app.logging.AppLogger
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import account.prefs.AppPreferences
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigState
import app.remoteconfig.SharedPrefsRemoteConfig
import remoteconfig.RemoteConfigApi
import retrofit2.Retrofit
import ru.quasano.money.App
import ru.quasano.money.vallelor.di.ValleLorFeatureComponentHolder
import ru.quasano.money.remoteconfig.RemoteConfigRepositoryImpl
import network.converter.SerializedNameConverterFactory

class RemoteConfigProviderModule {

    /**
     * Both arguments have the same type, so their order decides which file holds values and which
     * holds view markers. The methods below open remote_config and views_marker_config.
     */
    fun provideApplicationConfig(
        sp: SharedPreferences,
        spMarkers: SharedPreferences
    ): RemoteConfigProvider = SharedPrefsRemoteConfig(
        preferences = sp,
        spForMarkers = spMarkers
    )

    fun provideRemoteConfigService(
        application: Application,
        okHttpClient: OkHttpClient,
        hostsProvider: HostConfig
    ): RemoteConfigApi {
        // The copy gets a 10 MiB disk cache (10 * 1024 * 1024 = 10,485,760 bytes) in
        // remote_config_http under the app cache directory, so HTTP caching rules can answer
        // repeated config requests from disk.
        val preparedHttpClient = okHttpClient
            .newBuilder()
            .cache(Cache(File(application.cacheDir, "remote_config_http"), 10L * 1024 * 1024))
            .addInterceptor(ResponseLoggingInterceptor())
            .applyDefaults()

        // Retrofit requires a base URL ending in a slash, hence the appended one. Converter
        // factories are consulted in the order they are added.
        return Retrofit.Builder()
            .baseUrl("${hostsProvider.moneyApi}/")
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(SerializedNameConverterFactory())
            .client(preparedHttpClient)
            .build()
            .create(RemoteConfigApi::class.java)
    }

    /**
     * refreshFcmToken deletes the current FCM token and only then awaits a new one, suspending on
     * each Firebase task. resetValleLorDays sets the last suggestion date in the ValleLor
     * preferences store to null.
     */
    fun remoteConfigRepository(
        gson: Gson,
        sp: SharedPreferences,
        applicationConfig: RemoteConfigProvider,
        remoteConfigService: RemoteConfigApi,
        accountProvider: AccountProvider,
        prefs: AppPreferences
    ): RemoteConfigState = RemoteConfigRepositoryImpl(
        gson = gson,
        sp = sp,
        _applicationConfig = applicationConfig,
        remoteConfigService = remoteConfigService,
        accountProvider = accountProvider,
        prefs = prefs,
        resetValleLorDays = {
            ValleLorFeatureComponentHolder.getComponent().preferencesStore.lastSuggestionShownDate = null
        },
        refreshFcmToken = {
            FirebaseMessaging.getInstance().deleteToken().await()
            FirebaseMessaging.getInstance().token.await()
        }
    )

    fun provideViewsMarkerPreferences(app: App): SharedPreferences =
        app.getSharedPreferences("views_marker_config", Context.MODE_PRIVATE)

    fun provideRemoteConfigPreferences(app: App): SharedPreferences =
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    /**
     * Logs at verbose level either the network response or, when there is none, the cache control,
     * and returns the response unchanged. It is added with addInterceptor, so it sees the final
     * response after the cache.
     */
    class ResponseLoggingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response: Response = chain.proceed(chain.request())
            if (response.networkResponse != null) {
                AppLogger.verbose(TAG, "Response from networkResponse(): ${response.networkResponse}")
            } else if (response.cacheControl != null) {
                AppLogger.verbose(TAG, "Response from cacheControl(): ${response.cacheControl}")
            }
            return response
        }

        companion object {
            private const val TAG = "RemoteConfig"
        }
    }
}
