package ru.quasano.money.onboarding.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.view.MainMenuButtonsActivity
import ru.quasano.money.view.SelectThemeActivity
import ru.quasano.money.view.WalletActivity

/**
 * The first-run onboarding, through the program as it runs: after a fresh install's first sign-in it shows the steps
 * the servers recommend; the theme chosen there is applied and sent to the servers, the main screen's
 * buttons chosen there (among those the main screen keeps, the only ones offered) are sent too, and Continue goes on
 * to the wallet home, which shows the chosen buttons.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun themeAndMainScreenButtonsChosen() {
        run.goOnline()
        run.start()
        run.signIn(screen = OnboardingMainActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Welcome", "App theme", "Main screen buttons", "Continue")) })
        assertTrue(run.texts().toString(), "Choose the buttons on the main screen" in run.texts())
        // The step's row is as wide as its list, and its title shows on one line.
        val title = run.textView("Main screen buttons")
        assertEquals((title.parent.parent as View).width, (title.parent as View).width)
        assertEquals(1, title.lineCount)

        run.tap(run.textView("App theme").parent as View)
        run.followTo(SelectThemeActivity::class.java)
        run.tap(run.top.findViewById<RecyclerView>(R.id.theme_list)!!.getChildAt(0))
        run.tap("apply_theme")
        run.followTo(OnboardingMainActivity::class.java)
        assertTrue(run.texts().toString(), run.waitFor { "Electric purple" in run.texts() })
        assertTrue(run.waitFor { run.backend.onboarding.theme != null })
        assertEquals("ElectricPurple", run.backend.onboarding.theme!!["selectedTheme"].asString)
        assertEquals("ElectricPurple", App.getAnalyticsConfig().publicPrefs.currentTheme)

        run.tap(run.textView("Main screen buttons").parent as View)
        run.followTo(MainMenuButtonsActivity::class.java)
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Selected 3 of 3", "Transfers", "Mobile", "Pay by code")))
        run.tap(run.textView("Mobile").parent as View)
        val list = run.top.findViewById<RecyclerView>(R.id.main_menu_buttons_list)!!
        list.scrollBy(0, list.height)
        assertTrue(run.texts().toString(), run.waitFor { "Bills" in run.texts() })
        run.tap(run.textView("Bills").parent as View)
        // The list offers only the buttons that the main screen keeps, down to its last one.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(run.texts().toString(), run.waitFor { "Cashback for receipts" in run.texts() })
        assertTrue(run.texts().toString(), run.texts().none { it in listOf("Favourites", "Loan payments", "Auto payments", "Other") })
        list.scrollToPosition(0)
        assertTrue(run.texts().toString(), run.waitFor { "Selected 3 of 3" in run.texts() })
        run.tap("menu_confirm")
        run.followTo(OnboardingMainActivity::class.java)
        run.tap("confirm")
        val home = run.followTo(WalletActivity::class.java)
        assertTrue(run.waitFor { run.backend.onboarding.buttons != null })
        assertEquals(listOf("Transfers", "ScanQr", "HomeUtilities"), run.backend.onboarding.buttons)
        assertEquals("ElectricPurple", home.currentTheme.name)
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Transfers", "Pay by code", "Bills")))
        assertTrue(run.texts().toString(), "Mobile" !in run.texts())
    }
}
