package ru.quasano.money.auth.logout

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.auth.jaldaLin.JaldaLinActivity

/**
 * The forced logout, through the program: the tokens of a signed-in user are revoked at the wallet's servers, as
 * logging out on all devices from a sign-in by QR code revokes them; started again, the app checks the account's token
 * once the access code is typed, says that the user was signed out, and Sign in again leads to the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForcedLogoutTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aRevokedTokenSignsTheUserOutWhenTheAppComesBack() {
        run.start()
        run.signIn()
        run.backend.wallet.tokens.clear()

        run.restart()
        run.typeAccessCode("1357")
        run.followTo(ForcedLogoutAlertActivity::class.java)
        assertTrue(run.waitFor { "You have been signed out" in run.dialogTexts() })
        run.tapDialogButton("Sign in again")
        run.followTo(JaldaLinActivity::class.java)
        assertTrue(App.getAccountManager().token.isNullOrEmpty())
    }
}
