package ru.evtatia.sdk.gui.utils.extensions

import android.os.Build

/**
 * True when views can cast elevation shadows (API 21 and later).
 */
fun isElevationSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

/**
 * True when the platform draws ripple touch feedback (API 21 and later).
 */
fun supportsRipple(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
