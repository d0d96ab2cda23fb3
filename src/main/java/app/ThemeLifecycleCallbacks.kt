/*
 * Keeps activities that extend BaseThemedActivity in step with the theme held by ThemeRepository.
 * On creation the activity records and applies the repository's current theme. On each start the
 * record is compared with the repository, and the activity is relaunched if either differs.
 * AppCompat's global night mode is then aligned with the recorded mode. Other activities pass
 * through untouched.
 */
package app

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import app.util3.ActivityCallbacks

import ru.quasano.money.core.base.ThemeMode

import ui.theme.BaseThemedActivity
import ui.theme.ThemeRepository
import ui.theme.isDarkTheme

class ThemeLifecycleCallbacks(private val themeResolver: ThemeRepository) : ActivityCallbacks {

    private fun isThemeChanged(activity: BaseThemedActivity): Boolean {
        // Either field differing counts as a change, so switching only the mode with the same
        // style resource still triggers a relaunch.
        return themeResolver.getCurrentTheme().themeRes != activity.currentTheme.themeRes
                || themeResolver.getCurrentTheme().themeMode != activity.currentTheme.themeMode
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is BaseThemedActivity) {
            activity.currentTheme = themeResolver.getCurrentTheme()
            activity.setTheme(activity.currentTheme.themeRes)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is BaseThemedActivity) {
            // Restart the activity without animation so the current theme is applied
            if (isThemeChanged(activity)) {
                activity.finish()
                activity.startActivity(activity.intent)
                activity.overridePendingTransition(0, 0)
            }

            val isDark = activity.currentTheme.themeMode.isDarkTheme(activity)

            // AS_SYSTEM maps to following the system, and any other mode forces night on or off
            // from isDarkTheme. Each branch sets the global mode only when it differs from the
            // current one.
            if (activity.currentTheme.themeMode == ThemeMode.AS_SYSTEM) {
                if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            } else if (isDark && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else if (!isDark && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }
}
