package ru.evtatia.sdk.two_fa

import android.app.Activity
import backend.Wallet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.App
import ru.quasano.money.ProgramRun

/**
 * A second factor by e-mail as a caller runs it: the caller's server makes a process that is confirmed by e-mail alone,
 * the SDK starts an e-mail session, the user types the code that came by e-mail and taps Confirm, and the screen closes
 * with the process confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TwoFaEmailConfirmTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theCodeFromTheEmailIsConfirmedWithConfirm() {
        val token = run.backend.wallet.issue(Wallet.Token.Kind.ACCESS)
        val process = run.backend.twoFa.newProcess(listOf("Email"))
        val screen = run.launch(TwoFaSdk.createIntent(App.getInstance(), Config(process, run.backend.url, token, false, null)))

        assertTrue(run.waitForFrames { run.backend.twoFa.sent.isNotEmpty() && run.composeTexts().isNotEmpty() })
        val email = run.backend.twoFa.sent.single()
        assertEquals("Email", email.type)
        assertTrue(run.waitForFrames { "Enter the code from the e-mail sent to ${email.address}" in run.composeTexts() })

        run.typeInCompose(email.code)
        run.tapCompose("Confirm")
        assertTrue(run.waitForFrames { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(run.backend.twoFa.confirmed(process))
    }
}
