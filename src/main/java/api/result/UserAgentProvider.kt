package api.result

import android.os.Build

/**
 * Supplies the "User-Agent" value the application sends with its requests and web pages: the
 * application name and version, the Android release and whether the device is a tablet.
 */
class UserAgentProvider(
    private val appName: String,
    private val isTablet: Boolean,
    private val appVersion: String
) {

    private val userAgent: String by lazy {
        val viewType = if (isTablet) "tablet" else "smartphone"
        "$appName/$appVersion (Android ${Build.VERSION.RELEASE}; $viewType)"
    }

    fun get(): String = userAgent
}
