/*
 * The entry point that sets up the superapp SDK once per process. init supplies default core
 * bridges. initWithBridges builds the external bridges through Builder. initWithExternalBridges
 * does the one-time setup under a lock: SuperappInitializer, host linking, auth, optional
 * anonymous feature toggles, logging, session statistics and a crash handler. createAnalytics
 * picks the analytics bridge and uses a no-op bridge when tracking is off or the tracker fails to
 * build.
 */
package com.vk.superapp

import android.app.Application
import com.vk.api.sdk.VK
import com.vk.auth.accountmanager.bridge.AccountManagerBridge
import com.vk.auth.main.VkClientAuthLib
import com.vk.superapp.SuperappInitializer.BridgesCore
import com.vk.superapp.SuperappInitializer.ExternalBridges
import com.vk.superapp.analytics.MyTrackerAnalytics
import com.vk.superapp.analytics.MyTrackerAnalyticsConfig
import com.vk.superapp.analytics.NoOpAnalyticsBridge
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.host.VkHostManager
import com.vk.superapp.browser.ui.router.UiRouter
import com.vk.superapp.bridges.DefaultGooglePayBridge
import com.vk.superapp.bridges.DefaultImageLoaderBridge
import com.vk.superapp.bridges.DefaultLocationBridge
import com.vk.superapp.bridges.DefaultShortcutIntentFactory
import com.vk.superapp.bridges.DefaultSuperappAdsBridgeProvider
import com.vk.superapp.bridges.DefaultSuperappApiBridge
import com.vk.superapp.bridges.DefaultSuperappImageBridge
import com.vk.superapp.bridges.DefaultSuperappPurchasesBridge
import com.vk.superapp.bridges.DefaultSuperappVkPayBridge
import com.vk.superapp.bridges.DefaultUriRouter
import com.vk.superapp.bridges.DefaultVkConnectAuthBridge
import com.vk.superapp.bridges.EmptySuperappBridge
import com.vk.superapp.bridges.ImageLoaderBridge
import com.vk.superapp.bridges.GooglePayBridge
import com.vk.superapp.bridges.LocationBridge
import com.vk.superapp.bridges.PlaceholderBridge
import com.vk.superapp.bridges.ShortcutIntentFactory
import com.vk.superapp.bridges.SuperappAccountBridge
import com.vk.superapp.bridges.SuperappAdsBridgeProvider
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappApiBridge
import com.vk.superapp.bridges.SuperappSession
import com.vk.superapp.bridges.SuperappVkPayBridge
import com.vk.superapp.bridges.UriRouter
import com.vk.superapp.bridges.WebViewBridgeImpl
import com.vk.superapp.bridges.internal.DefaultThemeStyleProvider
import com.vk.superapp.bridges.internal.ThemeStyleProvider
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.exception.SuperappkitUncaughtExceptionHandler
import com.vk.superapp.logs.SuperappLogger
import com.vk.superapp.perf.time.SuperAppKitPerformanceRouter
import com.vk.superapp.stats.SuperappSessionStat
import com.vk.superapp.toggles.AnonymousFeatureManagerUtils

object SuperappKit {

    /**
     * Has three outcomes. Disabled tracking gives NoOpAnalyticsBridge. Tracking enabled without a
     * trackerId throws IllegalStateException. Any Throwable from the tracker constructor also
     * yields NoOpAnalyticsBridge.
     */
    private fun createAnalytics(config: MyTrackerAnalyticsConfig): SuperappAnalyticsBridge {
        if (config.trackingDisabled) {
            return NoOpAnalyticsBridge
        }
        if (config.trackerId == null) {
            throw IllegalStateException(
                "You should either provide MyTracker ID or disable analytics via " +
                        "disableMyTrackerAnalytics()"
            )
        }
        // The catch branch gives null, which the Elvis operator turns into the no-op bridge, so
        // even Errors from MyTrackerAnalytics are swallowed.
        return try {
            MyTrackerAnalytics(config)
        } catch (e: Throwable) {
            null
        } ?: NoOpAnalyticsBridge
    }

    @JvmStatic
    fun init(config: SuperappKitConfig) {
        // Equals initWithBridges with these defaults. Callers needing other core bridges call
        // initWithBridges directly.
        val bridges = BridgesCore(UiRouter(), WebViewBridgeImpl(), DefaultSuperappImageBridge)
        initWithBridges(config, bridges)
    }

    @JvmStatic
    fun initWithBridges(config: SuperappKitConfig, bridges: BridgesCore) {
        // Builder runs createAnalytics here, so a missing trackerId throws before the
        // already-initialized check below.
        val builder = Builder(config)
        val externalBridges = builder.build()
        initWithExternalBridges(config, bridges, externalBridges)
    }

    @JvmStatic
    fun initWithExternalBridges(
        config: SuperappKitConfig,
        bridges: BridgesCore,
        externalBridges: ExternalBridges,
    ) {
        // The unlocked check throws on a repeat call. The re-check under the lock only logs a
        // warning if isInitialized turned true between the two checks.
        if (isInitialized()) throw IllegalStateException("SuperappKit was already initialized!")

        synchronized(this) {
            if (!isInitialized()) {
                // runCatching keeps timing errors from stopping setup. The matching end call comes
                // after all other steps.
                runCatching { SuperAppKitPerformanceRouter.initTimeTracker().begin() }

                // Initialize SuperApp
                SuperappInitializer.init(config.config, bridges, externalBridges)

                // Initialize API
                VkHostManager.init(SuperappApiCore.host, updateHostListener = SuperappApiCore::updateHost)
                // VkHostManager gets SuperappApiCore::updateHost as its listener, and this line
                // registers VkHostManager::updateHost back. Host changes then reach both sides.
                SuperappApiCore.addHostChangeListener(VkHostManager::updateHost)

                // Initialize auth
                VkClientAuthLib.initialize(config.authLibConfig)

                // Runs only when anonymousFeatureSettings is set. Inside run, this refers to those
                // settings.
                config.config.anonymousFeatureSettings?.run {
                    val manager =
                        AnonymousFeatureManagerUtils(config.config.application, config.config.executorProvider)
                    manager.initFeatureManager(this, true)
                }

                // This context is cast to Application below, so a context of any other type throws
                // ClassCastException there.
                val application = config.authLibConfig.context

                SuperappLogger.initialize(
                    context = application as Application,
                    appId = config.config.clientConfig.appId,
                    appVersion = config.config.appInfo.appVersion,
                    externalDir = config.config.filesDir,
                    enableExtendedLogs = config.config.debugConfig.isDebug
                )

                SuperappSessionStat.init(
                    application = application,
                    config = config.config.clientConfig
                )

                // The default uncaught exception handler is replaced only outside test mode.
                // Errors while installing it are ignored.
                if (!config.config.isTestMode) {
                    runCatching {
                        Thread.setDefaultUncaughtExceptionHandler(
                            SuperappkitUncaughtExceptionHandler(
                                VK.getAppId(application).toString()
                            )
                        )
                    }
                }
                runCatching { SuperAppKitPerformanceRouter.initTimeTracker().end(application) }

            } else {
                WebLogger.logWarning("SuperappKit was already initialized!")
            }
        }
    }

    /**
     * Delegates to SuperappInitializer, so the flag reflects that object's state.
     */
    @JvmStatic
    fun isInitialized() = SuperappInitializer.isInitialized

    /**
     * Builds ExternalBridges from default implementations. Analytics is created in the
     * constructor, so constructing a Builder can throw.
     */
    class Builder(config: SuperappKitConfig) {

        private var accountBridge: SuperappSession = DefaultVkConnectAuthBridge()
        private var appsBridge: SuperappApiBridge = DefaultSuperappApiBridge()
        private var navigationBridge: SuperappVkPayBridge = DefaultSuperappVkPayBridge()
        private var permissionsBridge: GooglePayBridge = DefaultGooglePayBridge()
        private val analyticsBridge: SuperappAnalyticsBridge =
            createAnalytics(config.analytics)
        private var internalBridge: ThemeStyleProvider = DefaultThemeStyleProvider()
        private var storageBridge: UriRouter = DefaultUriRouter()
        private var cookieBridge: LocationBridge = DefaultLocationBridge()
        private var keyboardBridge: DefaultSuperappPurchasesBridge = DefaultSuperappPurchasesBridge()
        private var uiBridge: ImageLoaderBridge = DefaultImageLoaderBridge()
        private var adBridge: SuperappAdsBridgeProvider = DefaultSuperappAdsBridgeProvider()
        private var serviceBridge: ShortcutIntentFactory = DefaultShortcutIntentFactory()
        private var accessToken: String = String()
        private var shareBridge: PlaceholderBridge = EmptySuperappBridge()
        private var payBridge: SuperappAccountBridge = AccountManagerBridge()

        /**
         * Sets the access token on appsBridge, then passes bridges positionally. uiBridge precedes
         * cookieBridge and keyboardBridge follows shareBridge, unlike the field order, so keep
         * this order matched to ExternalBridges.
         */
        fun build(): ExternalBridges {
            appsBridge.setAccessToken(accessToken)
            return ExternalBridges(
                accountBridge,
                appsBridge,
                navigationBridge,
                permissionsBridge,
                analyticsBridge,
                internalBridge,
                storageBridge,
                uiBridge,
                cookieBridge,
                adBridge,
                serviceBridge,
                shareBridge,
                keyboardBridge,
                payBridge
            )
        }
    }
}
