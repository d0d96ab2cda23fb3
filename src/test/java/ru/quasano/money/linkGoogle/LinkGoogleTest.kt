package ru.quasano.money.linkGoogle

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import identification.IdentificationViewIds
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.view.WalletActivity

/**
 * Linking the wallet to a Google account through the program: signed in, the app is asked by Google's payment
 * settings (their action, as the system hands it to the app), opens the servers' linking page signed in through its
 * landing address, the servers keep the link, and the settings get it back with the servers' response.
 */
@RunWith(RobolectricTestRunner::class)
class LinkGoogleTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun googleSettingsLinkTheWalletThroughTheServersPage() {
        run.start()
        run.signIn()
        val linking = run.launch(
            Intent("com.google.android.payments.standard.AUTHENTICATE_V1").setPackage(App.getInstance().packageName)
                .putExtra("gspAuthenticationRequest", "request-1").putExtra("gspAssociationId", "association-1")
        )
        val page = run.followTo(LinkGoogleActivity::class.java)
        val webView = page.findViewById<WebView>(IdentificationViewIds.WEB_VIEW)!!
        val landing = shadowOf(webView).lastLoadedUrl
        assertTrue(landing, landing.startsWith("${run.backend.url}/auth-sdk/landing?"))

        browse(webView, landing)
        run.followTo(WalletActivity::class.java)

        val link = run.backend.googleLinks.links.getValue("association-1")
        assertEquals(run.backend.wallet.account to "request-1", link.account to link.request)
        assertEquals(Activity.RESULT_OK, shadowOf(linking).resultCode)
        assertEquals(link.response, shadowOf(linking).resultIntent.getStringExtra("gspAuthenticationResponse"))
    }

    /**
     * Plays the browser of [webView], which the host doesn't have: fetches [url] from the servers with the cookies
     * they set, and follows each redirect that the page's client lets the browser load.
     */
    private fun browse(webView: WebView, url: String) {
        var next: String? = url
        val cookies = ArrayList<String>()
        while (next != null) {
            val page = URL(next).openConnection() as HttpURLConnection
            page.instanceFollowRedirects = false
            page.setRequestProperty("Cookie", cookies.joinToString("; "))
            assertTrue(page.responseCode < 400)
            page.getHeaderField("Set-Cookie")?.let { cookies += it.substringBefore(';') }
            next = page.getHeaderField("Location")
                ?.takeUnless { webView.webViewClient.shouldOverrideUrlLoading(webView, it) }
        }
    }
}
