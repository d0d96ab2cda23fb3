package com.vk.superapp.bridges

import com.vk.superapp.bridges.features.BridgeFeature
import com.vk.superapp.bridges.features.BridgeFeatureListener
import com.vk.superapp.bridges.internal.ThemeStyleProvider

// These bridges are not set up here; their getters always return null.
val stubBridge: BaseInputView?
    get() = null

/**
 * Always null, so callers must handle the absent feature path.
 */
val featuresBridge: BridgeFeature?
    get() = null

val featuresStub: BridgeFeatureListener?
    get() = null

val extrasStub: SuperappExtrasBridge?
    get() = null

val miniAppsStub: SuperappMiniAppsBridge?
    get() = null

/**
 * Each lateinit must be assigned before first read, or access throws
 * UninitializedPropertyAccessException.
 */
lateinit var sessionBridge: PlaceholderBridge

lateinit var superappAnalytics: SuperappAnalyticsBridge

lateinit var superappLinksBridge: UriRouter

lateinit var superappSvgQrBridge: ImageLoaderBridge

lateinit var superappLocationBridge: LocationBridge

/**
 * Must be set during startup, before any code reads the API bridge.
 */
lateinit var superappApi: SuperappApiBridge

lateinit var superappAdBridge: SuperappAdsBridgeProvider

/**
 * SuperappSession defaults such as isLoggedIn run on whatever instance is assigned here.
 */
lateinit var superappAuth: SuperappSession

lateinit var superappAccountManagerBridge: SuperappAccountBridge

lateinit var superappUi: WebViewBridge

lateinit var superappUiRouter: SuperappUiRouterBridge

lateinit var superappImage: SuperappImageBridge

lateinit var superappPurchasesBridge: SuperappPurchasesBridge

lateinit var superappShortcutBridge: ShortcutIntentFactory

lateinit var superappGooglePayTapAndPayBridge: SuperappVkPayBridge

lateinit var superappGooglePayTransactionsBridge: GooglePayBridge

lateinit var superappInternalUi: ThemeStyleProvider
