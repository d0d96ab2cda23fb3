package ru.quasano.money.renreMex.list

import android.view.View
import android.widget.EditText
import io.you.money.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.allAccounts.AllAccountsActivity
import ru.quasano.money.allAccounts.renreMex.details.CurrencyAccountDetailsActivity
import ru.quasano.money.renreMex.exchange.CurrencyExchangeActivity
import ru.quasano.money.result.details.DetailsResultActivity

/**
 * Opening a currency account and exchanging money into it, from the wallet home: all accounts offers the currencies
 * the wallet's servers suggest, the chosen one opens empty, and buying 100 dollars with the wallet's roubles at the
 * servers' rate (92.10) takes 9,210.00 roubles from the wallet and puts the dollars on the new account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CurrencyAccountTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun anOpenedAccountGetsTheDollarsTheWalletBuys() {
        val wallet = run.backend.wallet
        wallet.status = "identified"
        run.start()
        run.signIn()
        run.tap("bill_title")
        run.followTo(AllAccountsActivity::class.java)
        assertTrue(run.waitFor { "Currency accounts" in run.texts() })

        tapRow("Currency accounts")
        run.followTo(SuggestedCurrencyAccountListActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("US Dollar", "Euro", "Chinese Yuan")) })
        tapRow("US Dollar")
        run.tap(run.dialogShowing(R.id.action).findViewById<View>(R.id.action)!!)
        run.followTo(AllAccountsActivity::class.java)
        assertTrue(run.waitFor { "0.00 $" in shown() })

        tapRow("US Dollar")
        run.followTo(CurrencyAccountDetailsActivity::class.java)
        run.tap("exchange_view")
        val exchange = run.followTo(CurrencyExchangeActivity::class.java)
        val dollars = exchange.findViewById<EditText>(R.id.zero_history_fines_title_icon2)!!
        dollars.requestFocus()
        dollars.setText("100")
        assertTrue(run.waitFor { "9,210.00 ₽" in shown() })
        run.tap("button_next")
        assertTrue(run.waitFor { exchange.isFinishing })
        assertEquals(DetailsResultActivity::class.java.name, shadowOf(exchange).nextStartedActivity.component!!.className)

        run.follow().onBackPressed()
        run.followTo(AllAccountsActivity::class.java)
        assertTrue(run.waitFor { shown().containsAll(listOf("5,790.00 ₽", "100.00 $")) })
        assertEquals(BigDecimal("5790.00"), wallet.balance)
        assertEquals("Currency exchange: RUB to USD", wallet.operations.first().title)
    }

    /** The texts of the top screen, amounts with plain spaces. */
    private fun shown() = run.texts().map { it.replace('\u00A0', ' ') }

    /** Taps the row of the top screen whose title is [title]. */
    private fun tapRow(title: String) = run.tap(run.textView(title).parent as View)
}
