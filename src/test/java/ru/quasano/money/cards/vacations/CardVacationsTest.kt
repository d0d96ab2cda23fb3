package ru.quasano.money.cards.vacations

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.mireLix.presentation.MireLixActivity
import ru.quasano.money.cards.vacations.create.CreateVacationActivity

/**
 * A card's settings, through the program: from the cards tab, the card's details open its travel notices; a notice
 * made with a country's code and its days shows in the list and is held by the servers, and deleting it takes it off
 * both. The card's limits then forbid cash withdrawals, and the limits opened again show them still forbidden.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardVacationsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aNoticeIsMadeAndDeletedAndALimitKept() {
        val card = run.backend.cards.issue("virtual-mir")
        run.start()
        run.signIn()
        run.tap("menu_card")
        assertTrue(run.waitFor { "Virtual card" in run.texts() })
        run.tap(run.textView("Virtual card").parent as View)
        run.followTo(CardDetailsCoordinatorActivity::class.java)
        assertTrue(run.waitFor { "Travel notices" in run.texts() })
        run.tap(run.textView("Travel notices").parent as View)
        run.followTo(CardVacationsActivity::class.java)

        run.tap(run.textView("New travel notice"))
        run.followTo(CreateVacationActivity::class.java)
        run.type("2027-01-10", "2027-01-20", "792")
        run.tap(run.textView("Create"))
        run.followTo(CardVacationsActivity::class.java)
        assertTrue(run.waitFor { "Turkey" in run.texts() })
        assertEquals(listOf("TUR"), run.backend.cardSettings.vacations(card.id).map { it.country })

        run.tap(run.textView("Turkey").parent as View)
        assertTrue(run.waitFor { "Turkey" !in run.texts() })
        assertTrue(run.backend.cardSettings.vacations(card.id).isEmpty())

        run.back()
        openLimits()
        assertTrue(run.waitFor { cashSwitch()?.isChecked == true })
        run.tapText("Cash withdrawals")
        assertTrue(run.waitFor { cashSwitch()?.isChecked == false })
        assertFalse(run.backend.cardSettings.allows(card.id, "Withdraw"))
        run.back()
        openLimits()
        assertTrue(run.waitFor { cashSwitch()?.isChecked == false })
    }

    /** From the card's details, its Limits. */
    private fun openLimits() {
        run.followTo(CardDetailsCoordinatorActivity::class.java)
        run.tap(run.textView("Limits").parent as View)
        run.followTo(MireLixActivity::class.java)
    }

    /** The switch of the cash withdrawals on the limits screen, once listed. */
    private fun cashSwitch(): SwitchCompat? = run.top.findViewById(io.you.money.R.id.limit_withdraw_cash)
}
