/*
 * Returns an inflater whose theme passes hasThemeFlag, cloning one through styledSak when needed.
 */
package com.vk.superapp.utils

import android.view.LayoutInflater
import com.vk.superapp.ext.hasThemeFlag

internal inline fun LayoutInflater.styled(): LayoutInflater =
    if (context.theme.hasThemeFlag()) this else cloneInContext(context.styledSak())
