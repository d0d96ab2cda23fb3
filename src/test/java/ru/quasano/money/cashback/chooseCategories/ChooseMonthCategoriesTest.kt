package ru.quasano.money.cashback.chooseCategories

import android.view.View
import android.widget.ImageView
import ids.CategoryIconIds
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
import ru.quasano.money.cashback.changeProgram.presentation.ChangeProgramActivity
import ru.quasano.money.cashback.chooseCategories.presentation.ChooseCategoriesActivity
import ru.quasano.money.zalbeVel.ZalbeVelActivity

/**
 * Cashback from the wallet home's all accounts: the bonuses row offers the wallet's programs, the one turned on is
 * kept and the loyalty screen lists the partner shops; opened again, the bonuses screen offers the month's categories,
 * and the two chosen are kept and shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChooseMonthCategoriesTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aProgramAndTheMonthsCategoriesAreChosenAndKept() {
        run.start()
        run.signIn()
        run.tap("bill_title")
        run.followTo(AllAccountsActivity::class.java)
        assertTrue(run.waitFor { run.texts().contains("Bonuses") })
        run.tap("bonuses_item")
        run.followTo(ChangeProgramActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Cashback", "Bonus points")) })

        run.tapText("Cashback")
        run.tapDialogButton("Turn on")
        run.followTo(ZalbeVelActivity::class.java)
        assertEquals("Cashback", run.backend.loyalty.current)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Coffee Point", "Green Pharmacy")) })

        run.back()
        run.followTo(AllAccountsActivity::class.java)
        run.tap("bonuses_item")
        run.followToLoyalty()
        assertTrue(run.waitFor { run.texts().contains("All purchases") })
        run.tapText("Choose category")
        run.followTo(ChooseCategoriesActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Cafes and restaurants", "Taxi", "Pharmacies")) })
        // A user taps the next category once the last one shows its tick, as the app chooses from the list it shows.
        run.tapText("Taxi")
        assertTrue(run.waitFor { ticked("Taxi") })
        run.tapText("Pharmacies")
        assertTrue(run.waitFor { ticked("Pharmacies") })
        run.tapText("Choose")

        run.followTo(ZalbeVelActivity::class.java)
        assertEquals(listOf("taxi", "pharmacies"), run.backend.loyalty.chosen)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Taxi", "Pharmacies")) })
    }

    /** Whether the category row titled [title] shows the tick of a chosen category. */
    private fun ticked(title: String): Boolean {
        var row: View = run.textView(title)
        while (!row.isClickable) row = row.parent as View
        return run.views(row).any { it is ImageView && shadowOf(it.drawable)?.createdFromResId == CategoryIconIds.selectedIcon }
    }
}
