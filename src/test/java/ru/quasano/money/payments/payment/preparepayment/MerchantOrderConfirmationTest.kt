package ru.quasano.money.payments.payment.preparepayment

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import java.math.BigDecimal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.web.webview.WebViewDefaultActivity

/**
 * Paying a shop's order that asks for the payer's confirmation, from the program's start: the order opened by its
 * payment link is paid from the wallet after the access code, the servers leave the payment pending with their
 * confirmation page, which the app opens in its web page; the page's Confirm returns to the app's result address, the
 * app finishes the payment and the result sheet shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class MerchantOrderConfirmationTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun anOrderAskingForConfirmationIsPaidOnceConfirmedOnItsPage() {
        run.start()
        run.signIn()
        val link = run.backend.orders.newOrder("Tea House", "Order 43: oolong", BigDecimal("1200.00"), confirmation = true)
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(run.top, EntryPointActivity::class.java))
        run.followTo(PaymentsActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Tea House", "Order 43: oolong")) })
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")

        val page = run.followTo(WebViewDefaultActivity::class.java)
        val webView = page.findViewById<WebView>(page.resources.getIdentifier("web_view", "id", page.packageName))!!
        assertTrue(run.waitFor { shadowOf(webView).lastLoadedUrl != null })
        val html = run.browse(webView, shadowOf(webView).lastLoadedUrl)
        assertTrue("1200.00 RUB" in html)
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val order = Regex("name=\"orderId\" value=\"([^\"]+)\"").find(html)!!.groupValues[1]
        run.browse(webView, URL(URL(link), action).toString(), "orderId=$order&action=confirm")
        run.followTo(DetailsResultActivity::class.java)

        assertTrue(run.waitFor { run.dialogTexts().any { "1,200.00" in it } })
        assertTrue("Tea House" in run.dialogTexts())
        assertEquals(BigDecimal("13800.00"), run.backend.wallet.balance)
        assertEquals("Tea House", run.backend.wallet.operations.first().title)
    }
}
