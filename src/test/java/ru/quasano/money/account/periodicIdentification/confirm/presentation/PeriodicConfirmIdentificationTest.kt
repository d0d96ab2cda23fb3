package ru.quasano.money.account.periodicIdentification.confirm.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.TopBarLarge
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.web.webview.WebPageInfo
import ru.quasano.money.web.webview.WebViewDefaultActivity

/**
 * Re-confirming personal data, through the program as it runs: the app's link to the annual confirmation opens the
 * form (titled with the form's title) with the personal data that the wallet's servers hold; its Confirm, enabled once the
 * form has loaded, sends that data, which the servers keep, and the identification details show; their Office visit
 * opens the offices' page that the app's remote settings name.
 */
@RunWith(RobolectricTestRunner::class)
class PeriodicConfirmIdentificationTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun personalDataShownAndConfirmed() {
        run.start()
        run.signIn()
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://annual_ident_confirm_screen")).addCategory(Intent.CATEGORY_BROWSABLE))
        run.followTo(PeriodicConfirmIdentificationShowcaseActivity::class.java)
        val personalData = run.backend.identification.personalData
        assertTrue(run.texts().toString(), run.waitFor { run.texts().containsAll(personalData.values) })
        assertEquals("Personal data", run.top.findViewById<TopBarDefault>(io.you.money.R.id.top_bar)!!.title)
        assertTrue(run.waitFor { run.textView("Confirm").isEnabled })

        run.tap(run.textView("Confirm"))
        @Suppress("UNCHECKED_CAST")
        val detailsScreen = Class.forName("ru.quasano.money.account.periodicIdentification.details.IdentificationDetailsActivity")
        val details = run.followTo(detailsScreen as Class<Activity>)
        assertEquals("Identification", details.findViewById<TopBarLarge>(io.you.money.R.id.app_bar)!!.title)
        assertTrue(run.texts().toString(), "Your details have been sent" in run.texts())
        assertEquals(personalData + ("resident" to "true"), run.backend.identification.confirmed)

        run.tap(run.textView("Office visit"))
        val page = run.followTo(WebViewDefaultActivity::class.java).intent.getParcelableExtra<WebPageInfo>("ru.quasano.money.extra.PAGE_INFO")
        assertEquals(App.getMetricsStore().settings.identificationApply, page!!.startPageUrl)
    }
}
