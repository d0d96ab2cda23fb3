/*
 * Receives the broadcast sent after a shortcut is pinned and shows a short toast confirming that
 * the shortcut was added.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.vk.superapp.browser.BrowserStrings

internal class ShortcutSuccessReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Toast.makeText(context, BrowserStrings.shortcutAdded, Toast.LENGTH_SHORT).show()
    }
}
