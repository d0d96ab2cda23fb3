package ru.quasano.money.galveTra

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.allAccounts.AllAccountsActivity
import ru.quasano.money.view.WalletActivity
import ru.quasano.money.zalbeVel.ZalbeVelActivity

/**
 * Bonus points from the wallet home's all accounts, in the bonus points program: the loyalty screen shows no points
 * and an empty history, whose "Activate a code" redeems a code; the points it adds show in the all accounts' bonuses
 * row, in the loyalty screen's balance and its totals, and as an operation of the history.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BonusesTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aCodeRedeemedFromTheEmptyHistoryShowsInTheBalanceAndTheHistory() {
        run.start()
        run.signIn()
        val code = run.backend.loyalty.issueCode(BigDecimal(500))
        run.tap("bill_title")
        run.followTo(AllAccountsActivity::class.java)
        run.tap("bonuses_item")
        run.follow()
        assertTrue(run.waitFor { "Bonus points" in run.texts() })
        run.tapText("Bonus points")
        run.tapDialogButton("Turn on")
        run.followTo(ZalbeVelActivity::class.java)
        run.back()
        run.followTo(AllAccountsActivity::class.java)
        openBonuses()
        assertTrue(run.waitFor { "0 bonuses" in run.texts() })

        run.tapText("Bonus history")
        run.followTo(GalveTraListActivity::class.java)
        assertTrue(run.waitFor { "No bonus operations yet" in run.texts() })
        run.tap("empty_action")
        run.follow()
        run.type(code)
        run.tap("primary_button")
        // The home that opens says for a few seconds what the code added.
        assertTrue(run.readOn(WalletActivity::class.java, "Bonuses added: 500"))
        assertTrue(run.readable("Bonuses added: 500"))
        assertEquals(BigDecimal(500), run.backend.loyalty.points)

        run.tap("bill_title")
        run.followTo(AllAccountsActivity::class.java)
        openBonuses()
        assertTrue(run.waitFor { "500 bonuses" in run.texts() })
        run.tapText("500 bonuses")
        val totals = listOf("Last 3 months", "+500", "This year", "+500", "All time", "+500")
        assertTrue(run.waitFor { run.dialogTexts() == totals })
        run.back()
        run.tapText("Bonus history")
        run.followTo(GalveTraListActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Bonuses added", "+500")) })
        assertFalse("No bonus operations yet" in run.texts())
    }

    /** All accounts' bonuses row: it shows the points and opens the loyalty screen. */
    private fun openBonuses() {
        assertTrue(run.waitFor { run.backend.loyalty.points.toPlainString() in run.texts() })
        run.tap("bonuses_item")
        run.followToLoyalty()
    }
}
