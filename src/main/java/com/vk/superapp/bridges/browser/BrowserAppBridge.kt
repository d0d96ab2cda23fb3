/*
 * Declares opening and closing of an app by its numeric id.
 */
package com.vk.superapp.bridges.browser

interface BrowserAppBridge {
    fun openApp(appId: Long)
    fun closeApp(appId: Long)
}
