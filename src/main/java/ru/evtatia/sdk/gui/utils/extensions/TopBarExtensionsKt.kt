package ru.evtatia.sdk.gui.utils.extensions

import com.google.android.material.appbar.AppBarLayout

/**
 * Expands the top bar, animated, so it is fully on screen.
 */
fun AppBarLayout.showTopBar() = setExpanded(true, true)

/**
 * Collapses the top bar, animated, so it slides off the screen.
 */
fun AppBarLayout.hideTopBar() = setExpanded(false, true)
