package ru.quasano.money

import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.evtatia.sdk.auth.SignInActivity
import ru.quasano.money.auth.jaldaLin.JaldaLinActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * The program's start as its host runs it, with the replacement for the wallet's servers on this machine: Robolectric
 * creates the application named in the manifest (App), the launcher sends a first start to the welcome screen, the user
 * signs in with a login and a password and sets an access code, and the wallet home shows the balance that the
 * servers hold; the installation's identifier from the servers is stored. Started again after its process ended, the
 * app asks the signed-in user for the access code and shows the wallet home. Run alone
 * (`mvn -B test -Dtest=AppStartTest`), it prints the wallet home's texts; the login and the password are those of
 * -Dstart.login and -Dstart.password (the servers' one user), and -Dstart.screenshot=FILE saves the home as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private val run = ProgramRun(
        System.getProperty("start.login") ?: ProgramRun.LOGIN,
        System.getProperty("start.password") ?: ProgramRun.PASSWORD
    )

    @After
    fun stop() = run.close()

    @Test
    fun signingInFromTheStartShowsTheWalletHome() {
        assertEquals(JaldaLinActivity::class.java, run.start().javaClass)
        val home = run.signIn()
        assertEquals(WalletActivity::class.java, home.javaClass)
        val balance = String.format(Locale.US, "%,.2f", run.backend.wallet.balance)
        assertTrue(run.waitFor { run.texts().any { balance in it } })
        // The installation's identifier, which the app asks of the sign-in service as it starts, is stored.
        assertTrue(run.waitFor { App.getAppSettings().installationIdentifierPreference().value != null })
        println("Showing: ${home.javaClass.name}")
        run.texts().forEach { println("  $it") }
        System.getProperty("start.screenshot")?.let { run.screenshot(File(it)) }
    }

    @Test
    fun startedAgainASignedInUserTypesTheAccessCodeForTheWalletHome() {
        run.start()
        run.signIn()
        assertEquals(AccessCodeActivity::class.java, run.restart().javaClass)
        run.typeAccessCode("1357")
        assertEquals(WalletActivity::class.java, run.follow().javaClass)
        val balance = String.format(Locale.US, "%,.2f", run.backend.wallet.balance)
        assertTrue(run.texts().toString(), run.waitFor { run.texts().any { balance in it } })
    }

    @Test
    fun aWrongPasswordIsRefusedOnTheSignInScreen() {
        run.start()
        run.openSignIn()
        run.typeCredentials(run.login, run.password + "x")
        assertEquals(SignInActivity::class.java, run.top.javaClass)
        assertFalse(run.top.isFinishing)
        assertEquals("Wrong login or password", run.refusal())
    }
}
