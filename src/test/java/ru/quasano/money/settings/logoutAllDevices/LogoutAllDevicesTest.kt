package ru.quasano.money.settings.logoutAllDevices

import android.view.View
import io.you.money.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.ProgramRun
import ru.quasano.money.auth.jaldaLin.JaldaLinActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.SettingsActivity

/**
 * Locking and logging out, through the program as it runs: signed in with an access code, the user sets the settings'
 * app lock to "Always", so the app asks for the code as soon as it comes back, refuses a wrong code and opens with the
 * right one; signing out on all devices revokes every token at the wallet's servers and shows the welcome screen, and
 * so does the profile's sign-out after signing in again.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutAllDevicesTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theAppLocksOnTheChosenPeriodAndSignsOutEverywhere() {
        run.start()
        run.signIn(accessCode = "1357")
        run.tap("login_container")
        run.follow()
        run.tapText("Settings")
        run.followTo(SettingsActivity::class.java)
        run.tap("auto_lock")
        run.follow()
        run.tapText("Always")
        run.followTo(SettingsActivity::class.java)
        assertTrue("Always" in run.texts())

        assertEquals(AccessCodeActivity::class.java, run.leave(1_000).javaClass)
        run.typeAccessCode("2468")
        // The keypad is off while the code is checked, and back on once the code is refused.
        assertTrue(run.waitFor { run.top.findViewById<View>(R.id.keyboard_view)!!.isEnabled })
        assertFalse(run.follow().isFinishing)
        assertEquals(AccessCodeActivity::class.java, run.top.javaClass)
        run.typeAccessCode("1357")
        run.followTo(SettingsActivity::class.java)

        run.tap("logout_all_devices")
        run.tapDialogButton("Sign out")
        run.followTo(JaldaLinActivity::class.java)
        assertTrue(run.backend.wallet.tokens.isEmpty())

        run.signIn()
        run.tap("login_container")
        run.follow()
        run.tapText("Sign out")
        run.tapDialogButton("Yes")
        run.followTo(JaldaLinActivity::class.java)
        assertTrue(run.backend.wallet.tokens.isEmpty())
    }
}
