package com.vk.api.sdk.utils

import android.graphics.Point
import android.os.Build
import java.util.Locale

/**
 * The user agent the SDK's calls send: the app's name and version, the system version, the
 * device and the screen size.
 */
class DefaultUserAgent(
    private val appName: String,
    private val appVersionName: String,
    private val appVersionCode: String,
    private val screenSizePoint: Point
) {

    /**
     * The user agent text.
     */
    val userAgent: String by lazy {
        val abi = Build.SUPPORTED_ABIS.firstOrNull().orEmpty()
        "$appName/$appVersionName ($appVersionCode; Android ${Build.VERSION.RELEASE}; " +
            "SDK ${Build.VERSION.SDK_INT}; $abi; ${Build.MANUFACTURER} ${Build.MODEL}; " +
            "${Locale.getDefault().language}; ${screenSizePoint.y}x${screenSizePoint.x})"
    }
}
