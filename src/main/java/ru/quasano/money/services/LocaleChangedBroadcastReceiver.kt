/*
 * Reacts to device locale changes. It first aligns the app language preference with the device
 * language and clears the cached categories. On Android O and later, it then deletes and recreates
 * the notification channels so their names follow the new locale.
 */
package ru.quasano.money.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import ru.quasano.money.App
import ru.quasano.money.core.utils.Language
import ru.quasano.money.push_notifications.messages.channel.AppChannels

/**
 * Правильная обработка смены локали устройства.
 *
 */
class LocaleChangedBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (Intent.ACTION_LOCALE_CHANGED == intent.action) {
            updateAppLanguage()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Пересоздаём каналы уведомлений с новой локалью
                AppChannels.deleteAllChannels(context)
                AppChannels.syncAllChannels(context, App.getAccountRepository())
            }
        }
    }

    private fun updateAppLanguage() {
        val actualLanguage = Language.getDefault()
        val appLanguage = App.getAppSettings().appLanguagePreference()
        // A stored preference is overwritten only when it differs from the device language. A
        // missing preference is set unconditionally.
        if (appLanguage.hasKey()) {
            // Если локаль устройства отличается от локали приложения, меняем локаль приложения на локаль устройства
            val language = Language.getSupported(appLanguage.getValue())
            if (actualLanguage != language) {
                appLanguage.setValue(actualLanguage.iso6391Code)
                applyLanguageChange()
            }
        } else {
            appLanguage.setValue(actualLanguage.iso6391Code)
            applyLanguageChange()
        }
    }

    private fun applyLanguageChange() {
        // Removes the category list expiry key and the session's categories, discarding the
        // categories cached before the language change.
        App.getAppSettings().categoriesListExpiresPreference().removeKey()
        App.getUserSession().clearCategories()
    }
}
