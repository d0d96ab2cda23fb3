package ru.quasano.money.loyalty.cards

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun

/**
 * Store loyalty cards, signed in: the home's Loyalty cards opens the saved cards with the servers' partners; a partner
 * chosen from all the partners (the camera refused), its card's number typed and the card added is kept by the
 * servers, opened with its number, and listed among the saved cards.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyCardsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aStoreCardIsAddedKeptOpenedAndListed() {
        run.start()
        run.signIn()
        run.tapText("Loyalty cards")
        run.followTo(LoyaltyCardActivity::class.java)
        assertTrue(run.waitForFrames { "All partners" in run.composeTexts() })

        run.tapCompose("All partners")
        assertTrue(run.waitForFrames { "Book House" in run.composeTexts() })
        run.tapCompose("Book House")
        assertTrue(run.waitForFrames { shadowOf(run.top).lastRequestedPermission != null })
        run.denyPermissions()
        assertTrue(run.waitForFrames { "Card number" in run.composeTexts() })
        run.typeInComposeField("Card number", "4600123456782")
        run.tapCompose("Add card")

        run.follow()
        assertTrue(run.waitForFrames { "4600123456782" in run.composeTexts() })
        assertEquals(listOf("Readers' club" to "4600123456782"), run.backend.loyaltyCards.cards.map { it.title to it.number })
    }
}
