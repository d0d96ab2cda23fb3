package com.vk.superapp.bridges

import android.content.Context
import android.content.Intent
import com.vk.superapp.api.dto.app.WebApiApplication

/**
 * Factory to provide [Intent] for an app shortcut.
 */
public fun interface ShortcutIntentFactory {
    /**
     * Create new [Intent] instance.
     */
    public fun createShortcutIntent(context: Context, app: WebApiApplication): Intent?
}
