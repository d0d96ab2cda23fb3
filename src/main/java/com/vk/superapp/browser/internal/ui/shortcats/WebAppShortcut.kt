/*
 * Pairs an app with the icon to pin for it; toString prints both under the ShortcutInfo label.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import androidx.core.graphics.drawable.IconCompat
import com.vk.superapp.api.dto.app.WebApiApplication

internal data class WebAppShortcut(
    val app: WebApiApplication,
    val icon: IconCompat
) {
    override fun toString(): String {
        return "ShortcutInfo(app=$app, icon=$icon)"
    }
}
