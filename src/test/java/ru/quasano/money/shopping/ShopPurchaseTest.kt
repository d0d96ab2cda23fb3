/*
 * Drives the whole program through ProgramRun, from start and sign-in to a paid order, waiting for
 * each screen or text before tapping it. The shop's page is fetched through run.browse, whose
 * returned HTML supplies the Buy link to follow. The payment is then checked on the servers'
 * wallet as well as on screen.
 */
package ru.quasano.money.shopping

import android.view.View
import android.webkit.WebView
import app.resources.ids.FilterViewIds
import java.math.BigDecimal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewActivity
import ru.quasano.money.view.AccessCodeActivity

/**
 * Buying an article in its shop, signed in and online: from the Shopping tab, an article's page, its payment options
 * (the cashback its shop gives, under its title from the servers), then Pay opens the shop's page of the article,
 * whose Buy makes the shop's order, paid from the wallet with the access code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class ShopPurchaseTest {

    private val run = ProgramRun()

    /**
     * JUnit runs this after every test, passed or failed, so the run is always closed.
     */
    @After
    fun stop() = run.close()

    @Test
    fun anArticleIsBoughtInItsShopAndPaidFromTheWallet() {
        run.start()
        run.signIn()
        run.goOnline()
        assertTrue(run.waitFor { run.top.findViewById<View>(io.you.money.R.id.menu_shopping)?.isShown == true })
        run.tap("menu_shopping")
        assertTrue(run.waitFor { "Books" in run.texts() })
        run.tapText("Books")
        run.followTo(ShoppingActivity::class.java)
        assertTrue(run.waitFor { "The Little Prince" in run.texts() })
        run.tapText("The Little Prince")
        assertTrue(run.waitFor { "Add to cart" in run.texts() })

        run.tapText("Add to cart")
        assertTrue(run.waitFor { "Pay with the wallet and get cashback from the shop" in run.texts() })
        // The payment option's row shows its title over its description.
        assertEquals(FilterViewIds.title, run.textView("Cashback").id)
        assertFalse("Special offer" in run.texts())
        run.back()
        assertTrue(run.waitFor { "Pay" in run.texts() })
        run.tapText("Pay")
        val shop = run.followTo(ShoppingWebViewActivity::class.java)
        val webView = shop.findViewById<WebView>(io.you.money.R.id.webView)!!
        // The WebView must have loaded the article's page at the servers' shop address before that
        // same address is fetched.
        assertTrue(run.waitFor { shadowOf(webView).lastLoadedUrl == "${run.backend.url}/shops/bookhouse/1001" })
        val page = run.browse(webView, shadowOf(webView).lastLoadedUrl)
        assertTrue(run.waitFor { "Pay with the wallet" in run.texts() })

        // The first href just before the text Buy is resolved against the loaded page's URL, so a
        // relative link works too; with no such link, !! ends the test with an exception.
        run.browse(webView, URL(URL(shadowOf(webView).lastLoadedUrl), Regex("href=\"([^\"]+)\">Buy").find(page)!!.groupValues[1]).toString())
        run.followTo(PaymentsActivity::class.java)
        // The payment screen repeats the order: the shop, the article and its price.
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Book House", "The Little Prince", "590.00")) })
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)
        assertTrue(run.waitFor { run.dialogTexts().any { "590.00" in it } })
        // The wallet starts at 15000.00, as the top-ups and transfers in the other tests show, so
        // paying 590.00 leaves 14410.00.
        assertEquals(BigDecimal("14410.00"), run.backend.wallet.balance)
        // The newest operation comes first in the list, so this is the payment, titled with the
        // shop's name.
        assertEquals("Book House", run.backend.wallet.operations.first().title)
    }
}
