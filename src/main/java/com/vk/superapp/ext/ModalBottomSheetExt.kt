package com.vk.superapp.ext

import com.vk.core.extensions.findActivity
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.bridges.SuperappBridges

/**
 * Ensure, that modal bottom sheet contains context with correct theme.
 */
internal fun ModalBottomSheet.Builder.ensureThemed() = this.also {
    // The modal theme is applied only when no activity is found or its theme lacks the flag.
    context.findActivity()?.let { activity -> activity.theme.hasThemeFlag() }?.takeIf { hasFlag -> hasFlag } ?: setModalTheme(
        SuperappBridges.internalUi.getStyle(SuperappBridges.ui)
    )
}
