package ru.quasano.money.vallaNex.subscribe.presentation

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.view.WalletActivity

/**
 * The push consent through the program: signed in by a user whose news and offers notifications are off at the
 * servers, the wallet home offers them on its subscription screen; accepted, the servers keep them on and the home
 * says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushConsentTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theHomeOffersTheNotificationsAndTheServersKeepTheConsent() {
        run.backend.settings.marketingEnabled = false
        run.start()
        run.signIn(screen = VallaNexSubscribeActivity::class.java)
        assertTrue(run.waitFor { run.composeTexts().containsAll(listOf("Accept", "Decline")) })

        run.tapCompose("Accept")
        assertTrue(run.texts().toString(), run.readOn(WalletActivity::class.java, "News and offers notifications are on"))
        assertTrue(run.readable("News and offers notifications are on"))
        assertTrue(run.backend.settings.marketingEnabled)
    }
}
