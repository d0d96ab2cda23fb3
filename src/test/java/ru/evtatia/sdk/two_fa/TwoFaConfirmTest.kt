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
 * A second factor as a caller runs it: the caller's server makes a confirmation process at the wallet's servers, the
 * caller opens the SDK with the process and the servers' host, the SDK starts an SMS session, the user types the code
 * that came by SMS (a wrong one first, which is refused), and the screen closes with the process confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TwoFaConfirmTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theCodeFromTheSmsConfirmsTheProcessAndAWrongOneIsRefused() {
        val token = run.backend.wallet.issue(Wallet.Token.Kind.ACCESS)
        val process = run.backend.twoFa.newProcess()
        val screen = run.launch(TwoFaSdk.createIntent(App.getInstance(), Config(process, run.backend.url, token, false, null)))

        assertTrue(run.waitForFrames { run.backend.twoFa.sent.isNotEmpty() && run.composeTexts().isNotEmpty() })
        val sms = run.backend.twoFa.sent.single()
        assertEquals("Sms", sms.type)
        assertTrue(run.waitForFrames { "Enter the code from the SMS sent to ${sms.address}" in run.composeTexts() })

        run.typeInCompose(if (sms.code == "000000") "111111" else "000000")
        assertTrue(run.waitForFrames { "Wrong code. Attempts left: 2" in run.composeTexts() })

        run.typeInCompose(sms.code)
        assertTrue(run.waitForFrames { screen.isFinishing })
        // The caller goes on once the screen has closed: it ends, as the last screen of its task does.
        run.follow()
        assertTrue(screen.isDestroyed)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(run.backend.twoFa.confirmed(process))
    }
}
