package ru.quasano.money.loyalty.cards

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
 * Store loyalty cards, signed in: the home's Loyalty cards opens the saved cards with the servers' partners, where a
 * partner opens its card's editor (the camera refused); a partner chosen from all the partners (the camera refused),
 * its card's number typed and the card added is kept by the servers and opened with its number and its barcode, black
 * on white; Back from the card goes to all the partners (the editor is done), where a second partner's card is added
 * the same way.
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
        // A partner on the saved cards opens the camera for its card, refused here: its card's editor opens.
        val asked = shadowOf(run.top).lastRequestedPermission
        run.tapCompose("BOOK HOUSE")
        assertTrue(run.waitForFrames { shadowOf(run.top).lastRequestedPermission !== asked })
        run.denyPermissions()
        assertTrue(run.waitForFrames { run.composeTexts().containsAll(listOf("Readers' club", "Card number")) })
        run.back()

        run.tapCompose("All partners")
        assertTrue(run.waitForFrames { "Book House" in run.composeTexts() })
        addCard("Book House", "4600123456782")
        assertEquals(listOf("Readers' club" to "4600123456782"), run.backend.loyaltyCards.cards.map { it.title to it.number })
        // The card's bars are drawn on white with a white margin around them, which a till's scanner reads.
        val screen = run.top.window.decorView
        val page = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        val w = page.width
        val bars = (0 until w * page.height).filter { page.getPixel(it % w, it / w) == Color.BLACK }
        val (left, right) = bars.minOf { it % w } - 8 to bars.maxOf { it % w } + 8
        val (top, bottom) = bars.first() / w - 8 to bars.last() / w + 8
        fun white(x: Int, y: Int) = page.getPixel(x, y) == Color.WHITE
        assertTrue((left..right).all { white(it, top) && white(it, bottom) })
        assertTrue((top..bottom).all { white(left, it) && white(right, it) })

        // Back from the card to all the partners, a second card in the same run.
        run.back()
        run.follow()
        assertTrue(run.waitForFrames { "Green Grocer" in run.composeTexts() })
        addCard("Green Grocer", "77001234")
        assertEquals(
            listOf("Readers' club" to "4600123456782", "Fresh card" to "77001234"),
            run.backend.loyaltyCards.cards.map { it.title to it.number }
        )
    }

    /**
     * Chooses [partner] in all the partners, refuses the camera, types [number] and adds the card: its screen opens with
     * the number.
     */
    private fun addCard(partner: String, number: String) {
        val asked = shadowOf(run.top).lastRequestedPermission
        run.tapCompose(partner)
        assertTrue(run.waitForFrames { shadowOf(run.top).lastRequestedPermission !== asked })
        run.denyPermissions()
        assertTrue(run.waitForFrames { "Card number" in run.composeTexts() })
        run.typeInComposeField("Card number", number)
        run.tapCompose("Add card")
        // Saving draws the editor's progress, so the card's page starts after the next frame.
        assertTrue(run.waitForFrames { shadowOf(run.top).peekNextStartedActivity() != null })
        run.follow()
        assertTrue(run.waitForFrames { run.composeTexts().containsAll(listOf(number, "Remove card")) })
    }
}
