package ru.quasano.money.cards.activation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import io.you.money.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.pin.CardPinActivity

/**
 * Activating a card that came by courier, from the cards tab: its number finds the card, a wrong code is refused, the
 * code from the card's letter activates it, and the PIN typed twice is set on the card, whose details then show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardActivationTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theLettersCodeActivatesTheStickerAndItsPinIsSet() {
        val sticker = run.backend.cards.issue("sticker-mir")
        run.start()
        run.signIn()
        run.tap("menu_card")
        assertTrue(run.waitFor { "Sticker" in run.texts() })
        run.tap("chip_icon")
        run.followTo(CardActivationActivity::class.java)
        type(R.id.card_number_input, sticker.pan)

        assertTrue(run.waitFor { run.top.findViewById<View>(R.id.input_field) != null })
        type(R.id.input_field, "0000000000")
        assertTrue(run.waitFor { "Wrong code" in run.texts() })
        assertEquals("Issued", sticker.state)
        field(R.id.input_field).setText("")
        type(R.id.input_field, sticker.activationCode!!)

        run.followTo(CardPinActivity::class.java)
        repeat(2) {
            "2468".forEach { run.tap(run.textView(it.toString())) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        run.followTo(CardDetailsCoordinatorActivity::class.java)
        assertTrue(run.waitFor { "Card activated" in run.texts() })
        assertEquals("Active", sticker.state)
        assertEquals("2468", sticker.pin)
    }

    /** Types [digits] one by one into the text field of the view [id]. */
    private fun type(id: Int, digits: String) = field(id).let { field -> digits.forEach { field.append(it.toString()) } }

    private fun field(id: Int): EditText = editTexts(run.top.findViewById(id)!!).first()

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
