/*
 * Builds and pins home screen shortcuts for web apps. createShortcutIcon pads a bitmap into an
 * adaptive icon wrapped in WebAppShortcut. addPinnedShortcut turns that into a launcher pin
 * request whose success broadcast goes to ShortcutSuccessReceiver. hasPinnedShortcut checks
 * existing pins by parsing the id scheme that addPinnedShortcut writes.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.IconCompat
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappBridges

internal object ShortcutPinner {

    @UiThread
    fun addPinnedShortcut(context: Context, webAppShortcut: WebAppShortcut, shortcutId: String) {
        val app = webAppShortcut.app
        // For app 123 and shortcutId "abc" the id is web_app_123_abc, the format hasPinnedShortcut
        // parses.
        val id = StringBuilder("web_app_").append(app.id).append("_").append(shortcutId).toString()
        // The bridge must return an intent here; the ref extra marks launches from the home
        // screen.
        val shortcutIntent = SuperappBridges.shortcutBridge.createShortcutIntent(context, app)!!
            .putExtra("ref", "home_screen")

        val shortcut = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(app.title)
            .setLongLabel(app.title)
            .setIcon(webAppShortcut.icon)
            .setIntent(shortcutIntent)
            .build()

        // Explicit receiver class and package, so the success broadcast reaches this app's
        // receiver only.
        val intent = Intent(context, ShortcutSuccessReceiver::class.java).apply {
            `package` = context.applicationContext.packageName
        }

        // The launcher fires this sender once the pin is confirmed; FLAG_IMMUTABLE stops the
        // receiver intent from being altered.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE).intentSender)
    }

    @WorkerThread
    fun createShortcutIcon(bitmapIcon: Bitmap, app: WebApiApplication): WebAppShortcut {
        // Pads every edge by 20% of the longer side. A 100x80 bitmap gets a border of 20 and
        // becomes 140x120, with the original drawn at (20, 20), leaving room for the adaptive mask
        // to crop.
        val borderSide = (bitmapIcon.width.coerceAtLeast(bitmapIcon.height) * 0.2).toInt()
        val newIcon = createBitmap(bitmapIcon.width + borderSide * 2, bitmapIcon.height + borderSide * 2, bitmapIcon.config)
        val canvas = Canvas(newIcon)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(bitmapIcon, borderSide.toFloat(), borderSide.toFloat(), null)
        val iconCompat = IconCompat.createWithAdaptiveBitmap(newIcon)
        return WebAppShortcut(app, iconCompat)
    }

    fun getLauncherIconSize(context: Context): Int {
        // Before API 25 there is no ShortcutManager, so the legacy launcher icon size is used;
        // otherwise the larger shortcut icon limit is used.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.launcherLargeIconSize
        } else {
            val sm = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            maxOf(sm.iconMaxWidth, sm.iconMaxHeight)
        }
    }

    fun hasPinnedShortcut(context: Context, id: Long, shortcutAdditionalId: String? = null): Boolean {
        // Pinned shortcuts can only be read through ShortcutManager, so older devices report none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false
        }
        val sm = context.getSystemService(ShortcutManager::class.java) ?: return false
        val pinnedShortcuts = sm.pinnedShortcuts
        for (shortcut in pinnedShortcuts) {
            // Shortcut ids look like web_app_<appId>_<additionalId>
            val shortcutIdStr = shortcut.id.split("_").getOrNull(2)
            val shortcutId = shortcutIdStr?.toLongOrNull()
            val additionalId = shortcut.id.split("_").getOrNull(3).orEmpty()
            val rawId = shortcut.id
            if (WebAppShortcutIds.isWebAppShortcutId(rawId) && shortcutId != null && shortcutId == id && (shortcutAdditionalId == null || additionalId == shortcutAdditionalId)) {
                return true
            }
        }
        return false
    }

}
