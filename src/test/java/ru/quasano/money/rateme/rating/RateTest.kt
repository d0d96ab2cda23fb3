/*
 * Runs the app from sign-in through a phone top-up paid from the wallet, then works the rate sheet
 * that opens around the payment's result. The sheet is found among the shown dialogs by its rating
 * bar, a touch near the bar's right edge picks the top star, and sending it and tapping Rate are
 * checked against the store's intent and the rating the servers record. Each test gets its own
 * run, closed after it.
 */
package ru.quasano.money.rateme.rating

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import backend.SurveyCalls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.quasano.money.ProgramRun
import ru.quasano.money.payments.payment.MobileActivity
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.view.AccessCodeActivity

/**
 * Rating the app after a payment, through the program: a phone topped up from the wallet home's Mobile, the payment's
 * result, and then the rate sheet over it; five stars tapped and sent reach the servers, and the sheet's Rate opens the
 * app's page in the store.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class RateTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun fiveStarsAfterAPaymentLeadToTheStore() {
        run.start()
        run.signIn()
        run.leave(1000)
        run.tapText("Mobile")
        run.followTo(MobileActivity::class.java)
        run.type("+79001234567")
        assertTrue(run.waitFor { "Mobile operator One" in run.texts() })
        run.tapText("Continue")
        assertTrue(run.waitFor { run.texts().any { it.startsWith("Wallet balance") } })
        // shownFields walks the view tree depth first, so the last shown field is the one laid out
        // last on the screen; it gets the amount 100.
        shownFields().last().setText("100")
        run.tapText("Continue")
        run.followTo(PaymentsActivity::class.java)
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)

        // The rate sheet: the payment's result sheet may open over it or under it.
        val sheet = { ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(io.you.money.R.id.rating) != null }?.window?.decorView }
        // Frames are run until the bar has a width, because the touch below aims at width - 1;
        // before layout that would be -1, outside the bar.
        assertTrue(run.waitForFrames { (sheet()?.findViewById<RatingBar>(io.you.money.R.id.rating)?.width ?: 0) > 0 })
        assertTrue(run.dialogTexts().containsAll(listOf("How do you like the app?", "Cancel")))
        val stars = sheet()!!.findViewById<RatingBar>(io.you.money.R.id.rating)!!
        // Touching one pixel inside the right edge lands on the last star, which gives the rating
        // of 5 checked at the end.
        touch(stars, stars.width - 1f)
        val send = sheet()!!.findViewById<View>(io.you.money.R.id.form_primary_button)!!
        // The send button is waited on because the sheet shows it only once a star is chosen.
        assertTrue(run.waitForFrames { send.isShown })
        assertTrue(run.dialogTexts().containsAll(listOf("Excellent!", "What did you like?", "Send")))
        run.tap(send)
        assertTrue(run.waitForFrames { "Rate us in app stores" in run.dialogTexts() })
        run.tapDialogButton("Rate")

        // Peeking leaves the started intent in place, so the next line can still take it.
        assertTrue(run.waitFor { shadowOf(run.top).peekNextStartedActivity() != null })
        val store = shadowOf(run.top).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=${run.top.packageName}"), store.data)
        assertTrue(run.waitFor { run.backend.surveys.ratings.isNotEmpty() })
        // A single rating must have been sent: five stars, from the successful payment.
        assertEquals(listOf(SurveyCalls.Rating(5, "success-pay", null, null)), run.backend.surveys.ratings)
    }

    /** Touches [view] at [x] across its middle, as a finger does. */
    private fun touch(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        // The up event keeps the down's start time and comes 50 ms later, at the same point,
        // halfway down the view.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
    }

    private fun shownFields(): List<EditText> {
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        return views(run.top.window.decorView).filterIsInstance<EditText>().filter { it.isShown }
    }
}
