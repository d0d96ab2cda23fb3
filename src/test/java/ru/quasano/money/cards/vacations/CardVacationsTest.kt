package ru.quasano.money.cards.vacations

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.vacations.create.CreateVacationActivity

/**
 * A card's travel notices, through the program: from the cards tab, the card's details open its travel notices; a
 * notice made with a country's code and its days shows in the list and is held by the servers, and deleting it
 * takes it off both.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardVacationsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aNoticeIsMadeListedAndDeleted() {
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
    }
}
