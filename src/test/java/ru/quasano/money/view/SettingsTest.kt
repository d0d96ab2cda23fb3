package ru.quasano.money.view

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.AboutActivity
import ru.quasano.money.ProgramRun
import ru.quasano.money.core.base.ThemeMode
import ru.quasano.money.profile.presentation.UserProfileActivity

/**
 * The profile and the settings, through the program as it runs: the profile shows the user's name (the last name
 * trimmed to its initial) and wallet number from the wallet's servers; the settings read their rows' titles, switch the news and offers notifications off at the
 * servers and open About; the theme chosen from the app's theme link, in its light mode, is the one the next screen
 * opens in, and in the system's mode the screens follow the system.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun profileSettingsAboutAndTheme() {
        run.start()
        run.signIn()
        run.tap("login_container")
        run.followTo(UserProfileActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Ivan P.", run.backend.wallet.account)) })

        run.tapText("Settings")
        run.followTo(SettingsActivity::class.java)
        val titles = listOf("About the app", "Change access code", "App lock", "Sign out on all devices",
            "News and offers notifications", "Help", "Suggest an idea")
        assertTrue(run.texts().toString(), run.texts().containsAll(titles))
        val switch = run.top.findViewById<SwitchCompat>(R.id.switch_view)!!
        assertTrue(run.waitFor { switch.isChecked })
        run.tap("notifications_toggle")
        assertTrue(run.waitFor { !switch.isChecked })
        assertFalse(run.backend.settings.marketingEnabled)

        run.tap("about")
        run.followTo(AboutActivity::class.java)
        assertTrue(run.texts().containsAll(listOf("About the app", "Version 0.24.0", "License agreement", "Privacy policy")))

        run.open(Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://profile/change_theme")))
        run.followTo(SelectThemeActivity::class.java)
        run.tap(run.top.findViewById<RecyclerView>(R.id.theme_list)!!.getChildAt(0))
        run.tap("theme_mode_light")
        run.tap("apply_theme")
        run.followTo(WalletActivity::class.java)
        run.tap("login_container")
        val profile = run.followTo(UserProfileActivity::class.java)
        assertEquals(ThemeMode.LIGHT, profile.currentTheme.themeMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        // The system's mode chosen, every screen that opens follows the system.
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://profile/change_theme")))
        run.followTo(SelectThemeActivity::class.java)
        run.tap("theme_mode_system")
        run.tap("apply_theme")
        run.followTo(WalletActivity::class.java)
        run.tap("login_container")
        run.followTo(UserProfileActivity::class.java)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }
}
