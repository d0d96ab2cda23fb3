package com.vk.superapp.ui

import androidx.annotation.StyleRes
import com.vk.superapp.bridges.internal.DefaultThemeStyleProvider

/**
 * Themes the SDK falls back to when the host's theme cannot be resolved.
 */
object ThemeDefaults {

    /**
     * The standard light style of the SDK's own theme provider.
     */
    @StyleRes
    val defaultTheme: Int = DefaultThemeStyleProvider().getLightStyle()
}
