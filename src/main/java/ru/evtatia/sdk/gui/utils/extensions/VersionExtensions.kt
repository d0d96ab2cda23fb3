package ru.evtatia.sdk.gui.utils.extensions

import android.os.Build

/**
 * Platform feature checks, for callers that reach them through the class name.
 */
object VersionExtensions {

    /**
     * True when the platform draws ripple touch feedback (API 21 and later).
     */
    @JvmStatic
    fun supportsRipple(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
