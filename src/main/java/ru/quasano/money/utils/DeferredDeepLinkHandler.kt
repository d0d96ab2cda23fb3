/*
 * Listens for the install-referrer broadcast, pulls the deep-link entry out of the URL-encoded
 * referrer string and launches this app's view activity for it. onReceive filters by action,
 * extractDeepLink decodes the referrer, splits it on '&' and decodes the entry's value again,
 * onDeepLinkReceived stores the full and stripped links, and launchIfReady starts the activity.
 * The received and started flags are shared state: canHandle matches only after a link has
 * arrived, and started stops a later broadcast to the same instance from launching again.
 */
package ru.quasano.money.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.datetime.format.DeepLinkHandler
import java.net.URLDecoder

/**
 * Receives install referrer broadcasts and opens the AppMetrica deep link passed in the referrer.
 *
 * Data entry point is [BroadcastReceiver.onReceive]
 */
class DeferredDeepLinkHandler : BroadcastReceiver(), DeepLinkHandler {

    private val tag = DeferredDeepLinkHandler::class.java.simpleName

    /**
     * Empty until a link is received; canHandle compares by exact string equality against this
     * stripped form, so a link still carrying notification params does not match.
     */
    private var pendingDeepLink: String = ""
    private var received = false
    /**
     * Set before the intent is resolved, so even an unresolvable link blocks any later launch from
     * this instance.
     */
    private var started = false
    private var fullDeepLink: String = ""

    /**
     * Returns the link with notification params kept, or an empty string before any broadcast is
     * handled.
     */
    override fun getDeepLink(): String = fullDeepLink

    override fun canHandle(deepLink: String): Boolean {
        return received && deepLink == pendingDeepLink
    }

    override fun onReceive(context: Context, intent: Intent) {
        if ("com.android.vending.INSTALL_REFERRER" != intent.action) {
            return
        }

        val referrerData = intent.getStringExtra("referrer") ?: return
        Log.d(tag, "received INSTALL_REFERRER: $referrerData")
        // Null when the referrer has no appmetrica_deep_link entry or does not URL-decode.
        val deepLink = extractDeepLink(referrerData) ?: return
        // An entry written as "appmetrica_deep_link=" with no value decodes to an empty string and
        // is dropped here.
        if (deepLink.isNotEmpty()) {
            onDeepLinkReceived(context, deepLink)
        }
    }

    private fun onDeepLinkReceived(context: Context, deepLink: String) {
        Log.d(tag, "onDeepLinkReceived: $deepLink")
        // The stripped link is what gets launched, while fullDeepLink keeps the full link with
        // notification params.
        pendingDeepLink = stripNotificationParams(deepLink)
        this.fullDeepLink = deepLink
        received = true
        launchIfReady(context)
    }

    /**
     * Removes notification title and message query parameters from the deep link.
     */
    private fun stripNotificationParams(deepLink: String): String {
        val uri = Uri.parse(deepLink)
        val parameters = uri.queryParameterNames.toMutableSet().apply {
            remove("notificationTitle")
            remove("notificationMessage")
        }
        val uriBuilder = uri.buildUpon().clearQuery()
        parameters.forEach { param ->
            uriBuilder.appendQueryParameter(param, uri.getQueryParameter(param))
        }
        return uriBuilder.build().toString()
    }

    private fun launchIfReady(context: Context) {
        if (received && !started) {
            started = true

            // setPackage limits resolution to this app's own activities.
            val intent = buildViewIntent(pendingDeepLink).setPackage(context.packageName)

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                Log.d(tag, "activity started with deepLink: $pendingDeepLink")
            } else {
                Log.d(tag, "can't resolve activity for deepLink: $pendingDeepLink")
            }
        }
    }

    private fun buildViewIntent(deepLink: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).apply {
            // NEW_TASK is needed because startActivity is called with a receiver context rather
            // than an activity.
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    private fun extractDeepLink(referrerData: String): String? {
        val components = decodeUrl(referrerData)?.split("&") ?: return null
        val appMetricaDeepLinkComponent =
            components.firstOrNull { it.startsWith("appmetrica_deep_link=") }
                .takeUnless { it.isNullOrEmpty() }
        // The value is everything after the first '=', so any '=' inside the link itself is kept.
        val urlString =
            appMetricaDeepLinkComponent?.let { appMetricaDeepLinkComponent.substring(appMetricaDeepLinkComponent.indexOf("=") + 1) }
                ?: return null
        return decodeUrl(urlString)
    }

    private fun decodeUrl(data: String): String? {
        return try {
            // URLDecoder throws IllegalArgumentException on malformed escapes such as "%zz", and
            // that case becomes null.
            URLDecoder.decode(data, "UTF-8")
        } catch (e: IllegalArgumentException) {
            Log.d(tag, "can't decode: $data")
            null
        }
    }
}
