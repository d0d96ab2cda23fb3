package com.vk.superapp.ext

import android.content.res.Resources
import android.util.TypedValue
import com.vk.superapp.ui.ThemeAttrs

/**
 * This single shared TypedValue is overwritten on every call, so only the returned Boolean is
 * meaningful.
 */
private val typedValue: TypedValue = TypedValue()

/**
 * @return true if flag is set correctly to theme, otherwise will return false
 */
internal fun Resources.Theme.hasThemeFlag(): Boolean =
    resolveAttribute(ThemeAttrs.themeFlag, typedValue, true)
