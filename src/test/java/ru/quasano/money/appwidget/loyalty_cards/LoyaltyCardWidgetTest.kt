package ru.quasano.money.appwidget.loyalty_cards

import backend.LoyaltyCardCalls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.loyalty.cards.LoyaltyCardActivity

/**
 * The loyalty cards widget on the home screen, through the program: signed in, the store card that the user holds at
 * the servers shows in the home's Loyalty cards; the launcher adds the widget (it has no set-up screen), whose list
 * shows that card, and after a card is added at the servers the host's update shows both.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyCardWidgetTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theWidgetShowsTheUsersStoreCard() {
        run.start()
        run.signIn()
        val bookHouse = run.backend.loyaltyCards.merchants.first()
        run.backend.loyaltyCards.cards +=
            LoyaltyCardCalls.Card("1", "Readers' club", bookHouse, bookHouse.templates[0], "4600123456782", "Ean13", "4600123456782")
        run.tapText("Loyalty cards")
        run.followTo(LoyaltyCardActivity::class.java)
        assertTrue(run.waitForFrames { "Readers' club" in run.composeTexts() })

        val id = run.addWidget("ru.quasano.money.appwidget.loyalty_cards.LoyaltyCardWidgetProvider")
        assertTrue("Loyalty cards" in run.widgetTexts(id))
        assertEquals(listOf("Readers' club", "R"), run.widgetItemTexts(id, LoyaltyCardWidgetService::class.java))

        val greenGrocer = run.backend.loyaltyCards.merchants[1]
        run.backend.loyaltyCards.cards +=
            LoyaltyCardCalls.Card("2", "Fresh card", greenGrocer, greenGrocer.templates[0], "77001234", "Code128", "77001234")
        run.updateWidget(id)
        assertEquals(
            listOf("Readers' club", "R", "Fresh card", "F"),
            run.widgetItemTexts(id, LoyaltyCardWidgetService::class.java)
        )
    }
}
