package ru.quasano.money.auth.external

import accountauth.AccessCodeRepository
import accountauth.AccountRepository
import accountauth.AuthPresenterImpl
import accountauth.AuthView
import accountauth.ContactlessCardRepository
import android.app.Application
import android.os.Looper
import api.result.Outcome
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.quasano.money.account.YmAccount

/**
 * Logging in to a third-party service with the wallet, through the presenter its screen builds: a new access code
 * entered twice links the account and issues its card, and the screen ends done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalAuthTest {

    /** The account the screen was opened for; the flow only hands it on. */
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YmAccount::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as YmAccount

    /** The server side (account check, card issuing) and the code store, whose keystore needs the real App. */
    private class Server : AccountRepository, ContactlessCardRepository, AccessCodeRepository {
        val calls = mutableListOf<String>()
        private val ok = Outcome.Success(Unit)
        override fun saveAccessCode(accessCode: String): Outcome<Unit> = ok.also { calls += accessCode }
        override fun reset(): Outcome<Unit> = ok.also { calls += "reset" }
        override fun linkAccount(account: YmAccount): Outcome<Unit> = ok.also { calls += "link" }
        override fun activateAccount(account: YmAccount): Outcome<Unit> = ok.also { calls += "card" }
    }

    private class Screen(val shown: MutableList<String> = mutableListOf()) : AuthView {
        override fun showAccessCodeEntry(wrongRepeat: Boolean) { shown += "code($wrongRepeat)" }
        override fun showLoading() { shown += "loading" }
        override fun showLinkPrompt() { shown += "link" }
        override fun showCodeProgress() { shown += "repeat" }
        override fun showDone() { shown += "done" }
        override fun showIntro() { shown += "intro" }
        override fun showAuthFailed() { shown += "failed" }
    }

    private fun start(server: Server, screen: Screen) =
        AsyncAuthCompletionPresenter(AuthPresenterImpl(server, server, server)).apply {
            attachView(screen)
            setAccount(account)
        }

    @Test
    fun codeEnteredTwiceLinksTheAccountAndEndsDone() {
        val server = Server()
        val screen = Screen()
        val presenter = AsyncAuthCompletionPresenter(AuthPresenterImpl(server, server, server))
        presenter.attachView(screen)
        presenter.setAccount(account)

        presenter.submitAccessCode("2580")
        until(screen) { "repeat" in it }
        presenter.submitAccessCode("2580")

        assertEquals(listOf("code(false)", "repeat", "loading", "link", "done"), until(screen) { "done" in it })
        assertEquals(listOf("2580", "link", "card"), server.calls)
    }

    /** Runs the main looper, where the presenter's callbacks land, until [done]. */
    private fun until(screen: Screen, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(screen.shown)) return screen.shown
            Thread.sleep(10)
        }
        throw AssertionError("the screen shows ${screen.shown}")
    }
}
