package ru.quasano.money.allAccounts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.zalbeVel.ZalbeVelActivity

/**
 * All accounts, from the wallet home's entry, as the wallet's servers hold them: the bonuses, the wallet's rouble
 * account with its balance and, for a wallet that is not identified, currency accounts only after identification;
 * a pull to refresh reloads them and ends, and the bonuses row leads on to the bonuses and cashback screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllAccountsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theWalletsAccountsAndBonusesAreListed() {
        run.start()
        run.signIn()
        run.tap("bill_title")
        val accounts = run.followTo(AllAccountsActivity::class.java)

        val balance = String.format(Locale.US, "%,.2f ₽", run.backend.wallet.balance)
        val expected = listOf("Bonuses", "Russian Ruble", balance, "Currency accounts", "Not identified")
        assertTrue(run.waitFor { run.texts().map { it.replace('\u00A0', ' ') }.containsAll(expected) })

        // A pull to refresh reloads the accounts and ends.
        val refresh = run.views(run.top.window.decorView).filterIsInstance<SwipeRefreshLayout>().first()
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        refresh.isRefreshing = true
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(run.waitFor { !refresh.isRefreshing })

        run.tap("bonuses_item")
        assertEquals(ZalbeVelActivity::class.java.name, shadowOf(accounts).nextStartedActivity.component!!.className)
    }
}
