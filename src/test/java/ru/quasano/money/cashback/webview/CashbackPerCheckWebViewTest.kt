/*
 * Opens the cashback-per-check activity on its own, without signing in, and drives its web view
 * through Robolectric's shadow. It checks that the address passed in is the one loaded. A
 * simulated main-frame error must then show the network error with its retry. Pressing retry must
 * hide the error and reload once.
 */
package ru.quasano.money.cashback.webview

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import io.you.money.R
import org.junit.Assert.assertEquals
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.next
import java.lang.reflect.Proxy

/**
 * The cashback-per-check page as the cashback section opens it: the page of the address it passes loads; when the page
 * can't be had, the error shows with its retry, which loads the page again.
 */
@RunWith(RobolectricTestRunner::class)
class CashbackPerCheckWebViewTest {

    /** App.onCreate initializes WorkManager, which keeps its instance across the tests of one sandbox. */
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * The same address goes into the intent and into the fake request's URL, so the reported error
     * is about the page itself.
     */
    private val pageUrl = "https://offers.example/check"

    @Test
    fun thePageLoadsAndAFailedOneShowsTheErrorWithItsRetry() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            CashbackPerCheckWebViewActivity::class.java,
            CashbackPerCheckWebViewActivity.createIntent(context, pageUrl, null)
        ).setup().get()
        val webView = next { activity.findViewById<WebView>(R.id.web_view) }
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)

        // The error goes straight to the client the activity set on the web view. A host-lookup
        // failure is expected to read as the network-not-available message.
        shadowOf(webView).webViewClient.onReceivedError(webView, mainFrameRequest(), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        val error = activity.findViewById<View>(R.id.error_container)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(
            context.getString(R.string.error_code_network_not_available),
            error.findViewById<TextView>(R.id.empty_text)!!.text.toString()
        )

        // The click runs synchronously, so the error is already hidden and reload counted once
        // when the asserts run.
        error.findViewById<View>(R.id.empty_action)!!.performClick()
        assertEquals(View.GONE, error.visibility)
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    /**
     * The proxy answers only isForMainFrame (true) and getUrl. Every other method returns null,
     * which throws if the caller expects a boolean.
     */
    private fun mainFrameRequest() = Proxy.newProxyInstance(
        WebResourceRequest::class.java.classLoader, arrayOf(WebResourceRequest::class.java)
    ) { _, m, _ -> if (m.name == "isForMainFrame") true else if (m.name == "getUrl") Uri.parse(pageUrl) else null } as WebResourceRequest
}
