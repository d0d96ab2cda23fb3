package ru.quasano.money.auth.controller.email

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.ProgramRun
import ru.quasano.money.onboarding.main.OnboardingMainActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * Signing up, through the program as it runs: from the welcome sheet's "Create an account" a new user registers at
 * the sign-in service with a phone and a password, is asked for an e-mail address (an empty one is refused), gets a
 * wallet from the wallet's servers, sets an access code and, past the first-run tour, sees the new wallet's home.
 */
@RunWith(RobolectricTestRunner::class)
class EmailRequestTest {

    private val run = ProgramRun(login = "+79990001122", password = "n3w-secret", registered = false)

    @After
    fun stop() = run.close()

    @Test
    fun aNewUserSignsUpGivesAnEmailAndGetsAWallet() {
        run.start()
        run.tap("login_button")
        run.tap(io.you.money.R.ViewIds.createAccountAction.let { run.dialogShowing(it).findViewById<View>(it)!! })
        run.follow()
        run.typeCredentials(run.login, run.password, "Create an account")

        assertEquals(EmailRequestActivity::class.java, run.follow().javaClass)
        assertTrue("Add your e-mail" in run.texts())
        run.tap("primary_button")
        run.follow()
        run.tapText("Save")
        run.waitFor { run.refusal() != null }
        assertEquals("Enter an e-mail address", run.refusal())
        run.type("new.user@mail.example")
        run.tapText("Save")

        run.followTo(AccessCodeActivity::class.java)
        repeat(2) { run.typeAccessCode("2468") }
        run.followTo(OnboardingMainActivity::class.java)
        run.back()
        run.followTo(WalletActivity::class.java)
        // The new wallet's balance: 0, and a no-break space before the rouble sign.
        assertTrue(run.waitFor { run.texts().containsAll(listOf(run.login, "0\u00a0₽")) })
        assertTrue(run.backend.wallet.registered && run.backend.wallet.enrolled)
    }
}
