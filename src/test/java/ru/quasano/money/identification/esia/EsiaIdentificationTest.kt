package ru.quasano.money.identification.esia

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import identification.IdResources
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.ProgramRun
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.onboarding.main.OnboardingMainActivity
import ru.quasano.money.view.WalletActivity

/**
 * Getting identified through the public services portal, through the program: an anonymous wallet's statuses from the
 * app's identification link, the named status's action offers the portal (turned on by the servers' configuration),
 * the portal's page sends the browser back with its code, the person's data it gave are checked and sent, and the
 * servers make the account identified, which the success screen and then the statuses show.
 */
@RunWith(RobolectricTestRunner::class)
class EsiaIdentificationTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun thePortalsDataMakeTheAccountIdentified() {
        // The servers offer the portal to a wallet whose owner has not been identified yet.
        run.backend.wallet.status = "anonymous"
        run.backend.esia.offered = true
        run.start()
        run.signIn(screen = OnboardingMainActivity::class.java)
        run.back()
        run.followTo(WalletActivity::class.java)

        openStatuses()
        run.tap(run.textView("Current status"))
        run.tap(run.textView("Named status available"))
        run.tapDialogRow("Public services portal")
        val portal = run.followTo(IdentificationEsiaActivity::class.java)
        val webView = portal.findViewById<WebView>(IdResources.content_container)!!
        assertTrue(run.waitFor { shadowOf(webView).lastLoadedUrl != null })
        browse(webView, shadowOf(webView).lastLoadedUrl)

        assertTrue(run.waitFor { "Check your details" in run.texts() })
        assertTrue(run.texts().containsAll(listOf("Petrov", "Ivan", "4510 123456")))
        run.tapText("Continue")
        assertTrue(run.waitFor { "You are identified" in run.texts() })
        assertEquals("identified", run.backend.wallet.status)
        run.tapText("Done")

        openStatuses()
        assertEquals("Your current status", run.texts().let { it[it.indexOf("Identified") + 1] })
    }

    /** Opens the app's identification link: the account's statuses show, one a page, the current one marked. */
    private fun openStatuses() {
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://identification_methods")))
        run.followTo(IdentificationStatusesActivity::class.java)
        assertTrue(run.waitFor { "Your current status" in run.texts() })
    }

    /**
     * Plays the browser of [webView], which the host doesn't have: fetches [url] from the portal and follows each
     * redirect that the page's client lets the browser load.
     */
    private fun browse(webView: WebView, url: String) {
        var next: String? = url
        while (next != null) {
            val page = URL(next).openConnection() as HttpURLConnection
            page.instanceFollowRedirects = false
            assertTrue(page.responseCode < 400)
            next = page.getHeaderField("Location")?.takeUnless { webView.webViewClient.shouldOverrideUrlLoading(webView, request(it)) }
        }
        run.follow()
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
