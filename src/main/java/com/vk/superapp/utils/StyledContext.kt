package com.vk.superapp.utils

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.ext.hasThemeFlag
import com.vk.superapp.ui.ThemeDefaults

internal fun Context.styledSak(): Context {
    val themeRes = try {
        // If the theme already carries the flag it is returned unwrapped, so wrapping never stacks
        // on an already styled context.
        if (theme.hasThemeFlag()) return this
        SuperappBridges.internalUi.getStyle(SuperappBridges.ui)
    } catch (ignored: Throwable) {
        // Any failure while resolving the theme falls back to the default one
        ThemeDefaults.defaultTheme
    }
    return ContextThemeWrapper(this, themeRes)
}
