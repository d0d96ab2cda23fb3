/*
 * Interprets ThemeMode for night mode. One extension reports whether dark colours apply for a
 * given context. The other sets AppCompat's default night mode for the whole process, so the
 * system-following mode resolves at runtime, not here.
 */
package ui.theme

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

import ru.quasano.money.core.base.ThemeMode

fun ThemeMode.isDarkTheme(context: Context): Boolean {
    return when (this) {
        ThemeMode.AS_SYSTEM -> {
            val conf = context.resources?.configuration
            // Missing resources or configuration give 0, which is not NIGHT_YES, so AS_SYSTEM then
            // counts as light.
            val nightModeFlags = (conf?.uiMode ?: 0) and Configuration.UI_MODE_NIGHT_MASK
            nightModeFlags == Configuration.UI_MODE_NIGHT_YES
        }
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
}

fun ThemeMode.applyNightMode() {
    // Each mode maps one-to-one onto an AppCompat constant, affecting every AppCompat activity in
    // the process.
    when (this) {
        ThemeMode.AS_SYSTEM -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        ThemeMode.LIGHT -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        ThemeMode.DARK -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
}
