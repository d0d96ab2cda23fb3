package ru.quasano.sdk.fines

import android.view.View
import android.widget.EditText
import app.checkout.SdkPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.quasano.money.ProgramRun

/**
 * The fines SDK's settings, from the catalogue's Traffic fines after signing in: the driver's licence typed on the first
 * screen finds its fines; in the settings' documents a vehicle registration certificate is added with a name and
 * listed, e-mail alone is chosen for the notifications, which takes the app's push channel off the subscription, and
 * the certificate's auto payment is turned on for the payer named (in Cyrillic, as the SDK takes it), which makes the
 * auto payment informer due until a fine is opened from the list. The fines service of the replacement keeps each change.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinesSettingsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aDocumentIsAddedNotificationsGoByEmailAndAutoPaymentIsOn() {
        run.start()
        run.signIn()
        run.openFines()
        field("fines2_driver_license").setText("7700123456")
        step { run.tap("fines2_first_time_add") }
        assertTrue(run.waitFor { "Driver licence 77 00 123456" in run.texts() })

        step { run.tap("settings") }
        step { run.tap("vehicles") }
        step { run.tap("addDocumentsButtonFlat") }
        step { run.tapDialogRow("Add vehicle registration certificate") }
        inputOf("document").editText.setText("7711654321")
        inputOf("document_title").editText.setText("My car")
        step { run.tap("save") }
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Vehicle added", "My car", "Driver licence 77 00 123456")) })
        val certificate = run.backend.fines.documents.single { it.type == "RegistrationCertificate" }
        assertEquals("7711654321" to "My car", certificate.value to certificate.synonym)

        step { run.top.onBackPressed() }
        step { run.tap("settings") }
        step { run.tap("notifications") }
        assertTrue(run.backend.fines.channels.isNotEmpty())
        step { run.tap("email") }
        assertTrue(run.waitFor { run.backend.fines.channels.isEmpty() })

        step { run.top.onBackPressed() }
        step { run.tap("vehicles") }
        step { clickable(run.top.window.decorView, "My car").performClick() }
        step { run.tap("autoPay") }
        step { run.tap("save") }
        step { inDialog<View>("enable_auto_pay_button").performClick() }
        inDialog<TextInputView>("name_input").editText.setText("Иван Петров")
        step { inDialog<View>("confirm_button").performClick() }
        assertTrue(run.waitFor { certificate.autoPayment && "Auto payment turned on" in run.texts() })

        // The auto payment informer is due, and a fine opened from the list takes it down.
        assertTrue(SdkPreferences.getInstance().isNeedShowAlertInformer)
        step { run.top.onBackPressed() }
        step { run.tapText("Article 12.16 part 4") }
        assertFalse(SdkPreferences.getInstance().isNeedShowAlertInformer)
    }

    /** Does [action] and follows the screens the app opens until it waits for the user again, its texts settled. */
    private fun step(action: () -> Unit) {
        action()
        run.follow()
        var shown = emptyList<String>()
        var unchanged = 0
        assertTrue("the texts did not settle: $shown", run.waitFor {
            unchanged = if (run.texts() == shown) unchanged + 1 else 0
            shown = run.texts()
            unchanged >= 50
        })
    }

    private fun field(idName: String): EditText = run.top.window.decorView.findViewById<EditText>(id(idName))!!

    private fun inputOf(idName: String): TextInputView = run.top.window.decorView.findViewById<TextInputView>(id(idName))!!

    private fun <V : View> inDialog(idName: String): V = run.dialogShowing(id(idName)).findViewById<V>(id(idName))!!

    private fun id(name: String) = run.top.resources.getIdentifier(name, "id", run.top.packageName)

    /** The view that shows [text] under [root], or the nearest view above it that takes a tap. */
    private fun clickable(root: View, text: String): View {
        fun all(view: View): List<View> =
            listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
        val shown = all(root).first { it is android.widget.TextView && it.isShown && it.text.toString() == text }
        return generateSequence(shown) { it.parent as? View }.first { it.isClickable }
    }
}
