package ru.quasano.sdk.fines.presentation.fineslist.money

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checkout.SdkPreferences
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.quasano.money.ProgramRun
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * Paying a traffic fine, from the program's start: the catalogue's Traffic fines opens the fines SDK for the signed-in
 * wallet, a driver's licence and a vehicle registration certificate typed together are both kept and list their fines
 * from the replacement under a readable auto payment informer and the worded settings tip, a certificate's fine, not
 * the first to pay, opens its own details, as a fine found by its number does, its Pay with the payer's name hands it
 * to the wallet's payment screen, and the fine is paid from the wallet after the access code: the result shows the
 * payment, the balance is lower, the payment is in the history and the fine is no longer among the fines to pay.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrafficFinesTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aFineOfALicenceIsPaidFromTheWallet() {
        run.start()
        run.signIn()
        val fines = run.openFines()
        fines.findViewById<EditText>(id("fines2_driver_license"))!!.setText("7700123456")
        fines.findViewById<EditText>(id("fines2_registration_cert"))!!.setText("7711654321")
        run.tap("fines2_first_time_add")
        assertTrue(run.waitFor { run.follow(); "Vehicle 77 11 654321" in run.texts() })
        assertEquals(listOf("7700123456", "7711654321"), run.backend.fines.documents.map { it.value })
        // The auto payment informer over the fines reads against its plate.
        val informer = fines.findViewById<View>(id("auto_pay_informer"))!!
        assertTrue(run.waitFor { informer.isShown })
        val text = run.views(informer).filterIsInstance<TextView>().first().currentTextColor
        val plate = (informer.background as GradientDrawable).color!!.defaultColor
        assertTrue(Math.abs(Color.luminance(text) - Color.luminance(plate)) > 0.5f)
        // The settings tip under it has its word.
        val tip = run.views(fines.findViewById<View>(id("settings_tip"))!!).filterIsInstance<TextView>()
        assertEquals(listOf("Settings"), tip.map { it.text.toString() })
        assertTrue(listed().containsAll(listOf("Vehicle 77 11 654321", "Article 12.16 part 4", "Article 12.12 part 1",
            "Driver licence 77 00 123456", "Article 12.6", "Article 12.9 part 2", "1\u00a0000\u00a0₽")))
        // A fine found by its number, not the first to pay, shows its own details.
        run.tap("pay_by_fine_number")
        run.follow()
        run.type("18810000011085154769")
        run.tap("submit_button")
        assertTrue(run.waitFor { run.follow(); run.texts().any { it.startsWith("Ruling No. 18810000011085154769") } })
        run.back()
        run.back()
        run.tapText("Article 12.16 part 4")
        assertTrue(run.waitFor { run.follow(); run.texts().any { it.startsWith("Ruling No. 18810000011085154750") } })
        fines.findViewById<TextInputView>(id("payer"))!!.editText.setText("Иван Петров")
        assertTrue(run.waitFor { fines.findViewById<View>(id("pay"))!!.isEnabled })
        run.tap("pay")
        assertTrue(run.waitFor { fines.isFinishing })
        run.followTo(PaymentsActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Pay the fine", "1,500.00")) })
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)

        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("- 1,500.00\u00a0₽", "Traffic fine 18810000011085154750")) })
        run.back()
        run.followTo(WalletActivity::class.java)
        assertTrue(run.waitFor { "Traffic fine 18810000011085154750" in run.texts() })
        assertEquals(BigDecimal("13500.00"), run.backend.wallet.balance)
        assertEquals("Traffic fine 18810000011085154750", run.backend.wallet.operations.first().title)
        assertEquals(null, run.backend.fines.unpaid("18810000011085154750"))
        assertEquals("Иван Петров", SdkPreferences.getInstance().userName)
    }

    /** The texts of every row of the fines list, which is scrolled through from its end back to its top. */
    private fun listed(): Set<String> {
        val list = run.views(run.top.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown }
        return (list.adapter!!.itemCount - 1 downTo 0).flatMapTo(LinkedHashSet()) {
            list.scrollToPosition(it)
            run.waitFor { true }
            run.texts()
        }
    }

    private fun id(name: String) = run.top.resources.getIdentifier(name, "id", run.top.packageName)
}
