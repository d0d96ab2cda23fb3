/*
 * Copies the host app's config and bridge implementations into the SDK's shared singletons and
 * marks the SDK as ready. init stores the config, starts the API and browser cores and copies
 * every bridge into SuperappBridges. It then requires a non-blank account manager id string before
 * it starts analytics, the image loader bridge and the device-id providers. Bridges are registered
 * before that check, so when it throws they stay set while isInitialized stays false.
 */
package com.vk.superapp

import android.content.res.Resources
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.ImageLoaderBridge
import com.vk.superapp.bridges.GooglePayBridge
import com.vk.superapp.bridges.LocationBridge
import com.vk.superapp.bridges.PlaceholderBridge
import com.vk.superapp.bridges.ShortcutIntentFactory
import com.vk.superapp.bridges.SuperappAccountBridge
import com.vk.superapp.bridges.SuperappAdsBridgeProvider
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappApiBridge
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.SuperappImageBridge
import com.vk.superapp.bridges.SuperappPurchasesBridge
import com.vk.superapp.bridges.SuperappSession
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.SuperappVkPayBridge
import com.vk.superapp.bridges.UriRouter
import com.vk.superapp.bridges.WebViewBridge
import com.vk.superapp.bridges.internal.ThemeStyleProvider
import com.vk.superapp.common.CommonStringIds
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.utils.WebLogger

object SuperappInitializer {
    /**
     * lateinit, so reading it before init assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var config: SuperappConfig

    /**
     * Volatile, so other threads see the write made by init. It is set only as the last step of
     * init, so it reads true only after every earlier step finished without throwing.
     */
    @Volatile
    @JvmStatic
    var isInitialized = false
        private set

    /**
     * registerBridges copies these three into SuperappBridges.uiRouter, ui and image.
     */
    data class BridgesCore(
        val uiRouter: SuperappUiRouterBridge,
        val uiFactory: WebViewBridge,
        val uiImage: SuperappImageBridge
    )

    /**
     * registerBridges copies each field into a SuperappBridges field whose name can differ, for
     * example googlePayTransactions goes to googlePayTransactionsBridge.
     */
    data class ExternalBridges(
        val auth: SuperappSession,
        val api: SuperappApiBridge,
        val googlePayTapAndPay: SuperappVkPayBridge,
        val googlePayTransactions: GooglePayBridge,
        val analytics: SuperappAnalyticsBridge,
        val internalUi: ThemeStyleProvider,
        val linksBridge: UriRouter,
        val svgQrBridge: ImageLoaderBridge,
        val locationBridge: LocationBridge,
        val adBridge: SuperappAdsBridgeProvider,
        val shortcutBridge: ShortcutIntentFactory,
        val lottieBridge: PlaceholderBridge,
        val purchasesBridge: SuperappPurchasesBridge,
        val accountManagerBridge: SuperappAccountBridge
    )

    @JvmStatic
    fun init(
        config: SuperappConfig,
        bridges: BridgesCore,
        externalBridges: ExternalBridges
    ) {
        this.config = config

        /**
         * The API core and browser core get the config before any bridge is registered.
         */
        SuperappApiCore.init(config)
        SuperappBrowserCore.init(config.application, config)
        registerBridges(bridges, externalBridges)

        /**
         * getString throws NotFoundException when the resource is absent. Catching it makes a
         * missing string and a blank one both yield false, and either case then throws below.
         */
        val accountManagerId = try {
            config.application.getString(CommonStringIds.vk_account_manager_id).isNotBlank()
        } catch (ignored: Resources.NotFoundException) {
            false
        }

        if (!accountManagerId) {
            throw IllegalStateException("You must override vk_account_manager_id string. See doc for details")
        }

        /**
         * Runs after registerBridges because both calls read SuperappBridges fields that it
         * assigns from externalBridges.analytics and svgQrBridge.
         */
        SuperappBridges.analytics.initialize(config.application)
        SuperappBridges.svgQrBridge.initialize(config.application, WebLogger::logException)

        /**
         * One executor is shared by every device-id provider. It is created even when the provider
         * list is empty.
         */
        val fetchDeviceIdExecutor = config.executorProvider.createExecutor("SAK_device_id")
        config.vendorConfig.deviceIdProviders.forEach { provider ->
            provider.init(config.application, fetchDeviceIdExecutor)
        }

        isInitialized = true
    }

    /**
     * Overwrites every listed field on each call, so the last call wins. It is also callable apart
     * from init.
     */
    fun registerBridges(bridges: BridgesCore, externalBridges: ExternalBridges) {
        SuperappBridges.uiRouter = bridges.uiRouter
        SuperappBridges.ui = bridges.uiFactory
        SuperappBridges.image = bridges.uiImage

        SuperappBridges.analytics = externalBridges.analytics
        SuperappBridges.api = externalBridges.api
        SuperappBridges.auth = externalBridges.auth
        SuperappBridges.googlePayTransactionsBridge = externalBridges.googlePayTransactions
        SuperappBridges.googlePayTapAndPayBridge = externalBridges.googlePayTapAndPay
        SuperappBridges.internalUi = externalBridges.internalUi
        SuperappBridges.linksBridge = externalBridges.linksBridge
        SuperappBridges.svgQrBridge = externalBridges.svgQrBridge
        SuperappBridges.locationBridge = externalBridges.locationBridge
        SuperappBridges.adBridge = externalBridges.adBridge
        SuperappBridges.shortcutBridge = externalBridges.shortcutBridge
        SuperappBridges.sessionBridge = externalBridges.lottieBridge
        SuperappBridges.purchasesBridge = externalBridges.purchasesBridge
        SuperappBridges.accountManagerBridge = externalBridges.accountManagerBridge
    }
}
