package ru.quasano.money.auth.external

import android.app.Activity
import android.text.Spanned
import android.text.style.ImageSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.ProgramRun

/**
 * Logging in to another service with the wallet, through the program: once signed in, the screen that completes the
 * service's login opens for the account as its caller starts it, shows the message with the wallet's icon, takes the
 * access code typed twice on its keypad, links the account and starts issuing its contactless card, and the user who
 * leaves it while the card is issued hands the caller a successful login.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalAuthTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theAccessCodeTypedTwiceCompletesTheLogin() {
        run.start()
        run.signIn()
        val account = App.getAccountManager().currentAccount!!
        val screen = run.launch(AuthCompletionExternalActivity.createIntent(App.getInstance(), account))
        run.waitFor { "Access code" in run.texts() }
        val message = run.textView("Open the app with the ^1 icon to see the access code.").text as Spanned
        assertEquals(1, message.getSpans(0, message.length, ImageSpan::class.java).size)

        run.typeAccessCode("1357")
        assertTrue(run.waitFor { "Enter the access code again" in run.texts() })
        run.typeAccessCode("1357")
        assertTrue(run.waitFor { "Issuing is taking longer than usual." in run.texts() })
        assertTrue(run.texts().containsAll(listOf("Issuing the card", "This can take a few minutes.")))
        assertEquals(account.accountNumber, App.getAccountManager().currentAccount!!.accountNumber)

        run.back()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(0, shadowOf(screen).resultIntent.getIntExtra("ru.quasano.money.extra.CONTACTLESS_CARD_STATE", -1))
    }
}
