/*
 * Holds the SuperappConfig given to init for the whole process and exposes its parts as
 * properties. It also builds an executor, a scheduler and an apps cache once each, on first use.
 * init must run first, because every getter backed by settings throws until the lateinit field is
 * assigned. init stores the settings, then sets up plain and encrypted preferences on the shared
 * executor. After that it sets up the loggers from the debug config and registers the app
 * lifecycle dispatcher.
 */
package com.vk.superapp

import android.app.Application
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.vk.core.preference.Preference
import com.vk.core.preference.crypto.EncryptedPreference
import com.vk.core.preference.crypto.EncryptedPreferencesHelper
import com.vk.core.util.CoreUtils
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.browser.internal.cache.AppsCacheInMemoryManager
import com.vk.superapp.browser.internal.cache.contract.AppsCache
import com.vk.superapp.browser.internal.utils.BrowserLogger
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ExecutorService

object SuperappBrowserCore {

    val appsCache: AppsCache by lazy {
        AppsCacheInMemoryManager()
    }

    val analyticsConfig: SuperappConfig.ClientConfig get() = settings.clientConfig

    val application: Application get() = settings.application

    val bridgeConfig: SuperappConfig.BridgeConfig get() = settings.bridgeConfig

    /**
     * This reads settings on first access, so touching it before init throws. computationScheduler
     * and the encrypted preferences share this one executor.
     */
    val executor: ExecutorService by lazy {
        settings.executorProvider.executor
    }

    val computationScheduler: Scheduler by lazy {
        Schedulers.from(executor)
    }

    val debugConfig: SuperappConfig.DebugConfig get() = settings.debugConfig

    val filesDir: File get() = settings.filesDir

    /**
     * Assigned only in init. Reading any property that depends on it earlier raises
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: SuperappConfig

    val mainThreadScheduler: Scheduler get() = AndroidSchedulers.mainThread()

    /**
     * The result is cached on first read, so a read before init keeps it false for the rest of the
     * process.
     */
    private val isGooglePlayAvailableLazy = lazy {
        if (::settings.isInitialized) {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(settings.application) == ConnectionResult.SUCCESS
        } else {
            false
        }
    }

    @JvmStatic
    fun init(context: Context, settings: SuperappConfig) {
        // Assigned first because the executor lazy, which the encrypted preference setup below
        // uses, reads settings.
        SuperappBrowserCore.settings = settings
        Preference.init(settings.application)
        Preference.setDefaultName(CoreUtils.defaultPrefsName(settings.application))

        EncryptedPreferencesHelper.setEncryptionConfig(settings.debugConfig.encryptionConfig())
        EncryptedPreferencesHelper.init(context, executor)
        EncryptedPreference.init(
            context = context,
            executor = executor,
            migrateLegacy = false
        )
        settings.debugConfig.run {
            BrowserLogger.init(_logs())
            extLogger()?.let {
                WebLogger.addExtLogger(it)
            }
        }
        // Casts context.applicationContext to Application, so any other applicationContext type
        // throws ClassCastException.
        AppLifecycleDispatcher.register(context.applicationContext as Application)
    }

    /**
     * Returns true if app is in foreground mode.
     * @see [AppLifecycleDispatcher.isInBackground]
     */
    fun isForeground(): Boolean = !AppLifecycleDispatcher.isInBackground()

    fun isGooglePlayAvailable(): Boolean = isGooglePlayAvailableLazy.value

    fun isTestMode(): Boolean = settings.isTestMode

    /**
     * An exact, case-sensitive match on the configured client name.
     */
    fun isVkClient(): Boolean = analyticsConfig.clientName == "vkclient"
}
