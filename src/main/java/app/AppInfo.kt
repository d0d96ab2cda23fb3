package app

import android.content.Context

/**
 * Provides access to common app parameters.
 */
interface AppInfo {

    /**
     * App version.
     */
    fun getVersion(): String

    fun getAppId(): String

    fun getDeviceId(): String

    /**
     * Presumably must run before start, stop or trackEvent.
     */
    fun initialize(context: Context)
    fun isEnabled(): Boolean
    fun start(context: Context)
    fun stop(context: Context)

    /**
     * Track event.
     */
    fun trackEvent(eventName: String)

}
