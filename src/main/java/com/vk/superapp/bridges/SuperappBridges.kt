/*
 * Holds the host-supplied bridge instances as top-level lateinit variables and mirrors each
 * through a property of the SuperappBridges object, whose accessors just read and write that
 * variable. Every lateinit variable must be assigned before it is first read, or Kotlin throws
 * UninitializedPropertyAccessException. The nullable feature and stub getters are read-only, and
 * the object also owns one SuperappEvents instance created when the object is first accessed.
 */
package com.vk.superapp.bridges

import com.vk.superapp.bridges.features.BridgeFeature
import com.vk.superapp.bridges.features.BridgeFeatureListener
import com.vk.superapp.bridges.internal.ThemeStyleProvider

// These bridges are not set up here; their getters always return null.
val stubBridge: BaseInputView?
    get() = null

val featuresBridge: BridgeFeature?
    get() = null

val featuresStub: BridgeFeatureListener?
    get() = null

val extrasStub: SuperappExtrasBridge?
    get() = null

val miniAppsStub: SuperappMiniAppsBridge?
    get() = null

/**
 * Can be reassigned at any time; later reads through either name see the newest instance.
 */
lateinit var sessionBridge: PlaceholderBridge

lateinit var superappAnalytics: SuperappAnalyticsBridge

lateinit var superappLinksBridge: UriRouter

lateinit var superappSvgQrBridge: ImageLoaderBridge

lateinit var superappLocationBridge: LocationBridge

lateinit var superappApi: SuperappApiBridge

lateinit var superappAdBridge: SuperappAdsBridgeProvider

lateinit var superappAuth: SuperappSession

lateinit var superappAccountManagerBridge: SuperappAccountBridge

lateinit var superappUi: WebViewBridge

lateinit var superappUiRouter: SuperappUiRouterBridge

lateinit var superappImage: SuperappImageBridge

lateinit var superappPurchasesBridge: SuperappPurchasesBridge

lateinit var superappShortcutBridge: ShortcutIntentFactory

lateinit var superappGooglePayTapAndPayBridge: SuperappVkPayBridge

/**
 * The declared type, not the name, tells what this holds: the GooglePayBridge contract with init
 * and isAvailable.
 */
lateinit var superappGooglePayTransactionsBridge: GooglePayBridge

lateinit var superappInternalUi: ThemeStyleProvider

/**
 * The bridges the SDK works through, registered by SuperappInitializer.registerBridges. Each
 * property reads and writes the bridge variable of the same kind above, so both names give the same
 * instance.
 */
object SuperappBridges {

    /**
     * The setter does no check or copy; the last assignment wins.
     */
    var api: SuperappApiBridge
        get() = superappApi
        set(value) {
            superappApi = value
        }

    var auth: SuperappSession
        get() = superappAuth
        set(value) {
            superappAuth = value
        }

    var analytics: SuperappAnalyticsBridge
        get() = superappAnalytics
        set(value) {
            superappAnalytics = value
        }

    var linksBridge: UriRouter
        get() = superappLinksBridge
        set(value) {
            superappLinksBridge = value
        }

    var svgQrBridge: ImageLoaderBridge
        get() = superappSvgQrBridge
        set(value) {
            superappSvgQrBridge = value
        }

    var locationBridge: LocationBridge
        get() = superappLocationBridge
        set(value) {
            superappLocationBridge = value
        }

    var adBridge: SuperappAdsBridgeProvider
        get() = superappAdBridge
        set(value) {
            superappAdBridge = value
        }

    var accountManagerBridge: SuperappAccountBridge
        get() = superappAccountManagerBridge
        set(value) {
            superappAccountManagerBridge = value
        }

    var ui: WebViewBridge
        get() = superappUi
        set(value) {
            superappUi = value
        }

    var uiRouter: SuperappUiRouterBridge
        get() = superappUiRouter
        set(value) {
            superappUiRouter = value
        }

    var image: SuperappImageBridge
        get() = superappImage
        set(value) {
            superappImage = value
        }

    var purchasesBridge: SuperappPurchasesBridge
        get() = superappPurchasesBridge
        set(value) {
            superappPurchasesBridge = value
        }

    var shortcutBridge: ShortcutIntentFactory
        get() = superappShortcutBridge
        set(value) {
            superappShortcutBridge = value
        }

    var googlePayTapAndPayBridge: SuperappVkPayBridge
        get() = superappGooglePayTapAndPayBridge
        set(value) {
            superappGooglePayTapAndPayBridge = value
        }

    var googlePayTransactionsBridge: GooglePayBridge
        get() = superappGooglePayTransactionsBridge
        set(value) {
            superappGooglePayTransactionsBridge = value
        }

    var internalUi: ThemeStyleProvider
        get() = superappInternalUi
        set(value) {
            superappInternalUi = value
        }

    /**
     * Qualified with the package name because this property's own name, sessionBridge, would
     * otherwise resolve to itself inside the accessors and recurse.
     */
    var sessionBridge: PlaceholderBridge
        get() = com.vk.superapp.bridges.sessionBridge
        set(value) {
            com.vk.superapp.bridges.sessionBridge = value
        }

    /**
     * Read-only with no setter; it forwards to the top-level getter, which returns null, so
     * callers must handle null.
     */
    val featuresBridge: BridgeFeature?
        get() = com.vk.superapp.bridges.featuresBridge

    /**
     * Also forwards to a top-level getter that returns null.
     */
    val extrasStub: SuperappExtrasBridge?
        get() = com.vk.superapp.bridges.extrasStub

    /**
     * Created once when the object initialises and never replaced, so every getEventsStub call
     * returns this same instance.
     */
    private val events = SuperappEvents()

    /** The events the host reports back after screens it opened for the SDK (see [SuperappEvents]). */
    fun getEventsStub(): SuperappEvents = events
}
