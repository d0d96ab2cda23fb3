package ru.quasano.money.identification.sber

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import app.address2.AddressSuggestion
import identification.IdentificationViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.identification.IdentificationMethodsActivity
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.identification.appendAdditionalData.AppendAdditionalDataShowcaseActivity
import ru.quasano.money.web.webview.WebViewDefaultActivity
import ru.quasano.money.zaltaFen.appendAddress.AppendAddressActivity
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationActivity

/**
 * Getting identified through Sber ID through the program: signed in, the ways to get identified from the app's
 * identification link, the citizenship chosen, Sber ID, the bank's sign-in answered back to the app's redirect link
 * as the bank's app does, then the actual address picked from the servers' suggestions and the additional data typed;
 * the servers make the account identified, which the ways to get identified then say.
 */
@RunWith(RobolectricTestRunner::class)
class SberIdIdentificationTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun bankSignInAddressAndAdditionalDataMakeTheAccountIdentified() {
        run.start()
        run.signIn()
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://identification_methods")))
        run.followTo(IdentificationStatusesActivity::class.java)
        assertTrue(run.waitFor { "Identified status available" in run.texts() })
        run.tap(run.textView("Identified status available"))
        run.followTo(IdentificationMethodsActivity::class.java)
        assertTrue(run.waitFor { "Sber ID" in run.texts() })
        run.tapText("Citizenship")
        @Suppress("UNCHECKED_CAST")
        run.followTo(Class.forName("ru.quasano.money.identification.countrySelector.CountrySelectActivity") as Class<Activity>)
        assertTrue(run.waitFor { run.texts() == listOf("Citizenship", "Russia") })
        run.tapText("Russia")
        run.followTo(IdentificationMethodsActivity::class.java)
        assertTrue(run.waitFor { "Sber ID" in run.texts() })

        run.tapText("Sber ID")
        run.followTo(ZaltaFenIdentificationActivity::class.java)
        assertTrue(run.waitFor { "Continue" in run.texts() })
        run.tap(run.textView("Continue"))
        // The bank's app signs the user in and hands its answer to the app's redirect link with the request's state.
        val page = run.followTo(WebViewDefaultActivity::class.java)
        val request = Uri.parse(shadowOf(page.findViewById<WebView>(IdentificationViewIds.WEB_VIEW)!!).lastLoadedUrl)
        assertEquals("evtatia://sberidauth", request.getQueryParameter("redirect_uri"))
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://sberidauth?state=${request.getQueryParameter("state")}&code=sber-code-1")))

        run.followTo(AppendAddressActivity::class.java)
        pick(0, "Mosc", "Moscow, Moscow")
        pick(1, "Tver", "Tverskaya st")
        field("houseInput").setText("12")
        field("flatInput").setText("34")
        assertTrue(run.waitFor { run.textView("Continue").isEnabled })
        run.tap(run.textView("Continue"))

        run.followTo(AppendAdditionalDataShowcaseActivity::class.java)
        assertEquals(listOf("Place of birth", "Passport issuer code"), labels(run.top.window.decorView))
        run.type("Moscow", "770-001")
        run.tap(run.textView("Continue"))

        run.followTo(IdentificationMethodsActivity::class.java)
        assertTrue(run.waitFor { "Your account is identified" in run.texts() })
        assertEquals("identified", run.backend.wallet.status)
        assertEquals(
            mapOf("region" to "Moscow", "city" to "Moscow", "street" to "Tverskaya st", "house" to "12", "flat" to "34"),
            run.backend.sberId.address
        )
    }

    /**
     * Types [query] into the address form's suggestion field [index] (of those shown) and taps the servers' suggestion
     * [text] in its drop-down.
     */
    private fun pick(index: Int, query: String, text: String) {
        fun fields(view: View): List<AutoCompleteTextView> = if (view is AutoCompleteTextView) listOf(view)
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { fields(group.getChildAt(it)) } }.orEmpty()
        val shown = { fields(run.top.window.decorView).filter { it.isShown } }
        assertTrue(run.waitFor { shown().size > index })
        val field = shown()[index]
        field.setText(query)
        val row = { (0 until field.adapter.count).firstOrNull { (field.adapter.getItem(it) as AddressSuggestion).suggestion == text } }
        assertTrue(run.waitFor { field.isPopupShowing && row() != null })
        field.listSelection = row()!!
        field.performCompletion()
    }

    /** The labels of the text fields under [view], in their order. */
    private fun labels(view: View): List<String> = if (view is TextInputView) listOf(view.label.toString())
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { labels(group.getChildAt(it)) } }.orEmpty()

    /** The text field of the address form's view [id]. */
    private fun field(id: String) =
        run.top.findViewById<TextInputView>(run.top.resources.getIdentifier(id, "id", run.top.packageName))!!.editText
}
