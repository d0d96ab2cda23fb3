/*
 * Builds shortcut launch intents through ShortcutActivity.createIntent; the override's return type
 * is the non-null Intent, so it never returns null although the interface allows it.
 */
package com.vk.superapp.bridges

import android.content.Context
import android.content.Intent
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutActivity

internal class DefaultShortcutIntentFactory : ShortcutIntentFactory {
    override fun createShortcutIntent(context: Context, app: WebApiApplication): Intent {
        return ShortcutActivity.createIntent(context, app)
    }
}
