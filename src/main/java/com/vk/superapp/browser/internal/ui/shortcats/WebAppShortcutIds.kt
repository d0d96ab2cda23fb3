/*
 * Tells web app shortcut ids apart: any id containing web_app anywhere matches.
 */
package com.vk.superapp.browser.internal.ui.shortcats

internal object WebAppShortcutIds {

    @JvmStatic
    fun isWebAppShortcutId(id: String): Boolean {
        return id.contains("web_app")
    }

}
