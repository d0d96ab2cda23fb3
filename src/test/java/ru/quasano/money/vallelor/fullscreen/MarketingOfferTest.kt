package ru.quasano.money.vallelor.fullscreen

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.ProgramRun
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.quasano.money.web.webview.WebPageInfo
import java.time.Duration

/**
 * A marketing offer through the program: the wallet home, left idle, offers the servers' first partner offer in its
 * popup; accepted, the servers keep it and the offer opens full screen, whose "Go to the shop" opens the partner's shop
 * at the link the servers made for that accept.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingOfferTest {

    private val run = ProgramRun()

    @After
    fun close() = run.close()

    @Test
    fun anOfferFromTheHomePopupIsAcceptedAndOpensTheShop() {
        run.start()
        run.signIn()
        assertTrue(run.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            "Accept the offer" in run.dialogTexts()
        })
        assertTrue(run.dialogTexts().containsAll(listOf("10% cashback on books", "At Book House, paid from the wallet")))
        // No text of the popup lies on its button.
        val popup = run.views(run.dialogShowing("Accept the offer").window!!.decorView).filterIsInstance<TextView>()
        val (button, texts) = popup.filter { it.isShown }.partition { it is PrimaryButtonView }
        fun bounds(view: View) = Rect().also { view.getGlobalVisibleRect(it) }
        assertTrue(texts.isNotEmpty() && texts.none { Rect.intersects(bounds(it), bounds(button.single())) })

        run.tapDialogRow("Accept the offer")
        run.waitFor { run.follow().javaClass.simpleName == "ValleLorFullScreenActivity" }
        run.waitFor { "Go to the shop" in run.texts() }
        assertEquals(
            listOf("10% cashback on books", "At Book House, paid from the wallet", "Go to the shop"),
            run.texts()
        )
        val click = run.backend.offers.accepted.getValue("offer-1")

        run.tapText("Go to the shop")
        run.waitFor { run.top.isFinishing }
        val shop = shadowOf(run.top).peekNextStartedActivity().getParcelableExtra<WebPageInfo>("ru.quasano.money.extra.PAGE_INFO")
        assertEquals("https://offer-1.shop/?click=$click", shop?.startPageUrl)
    }
}
