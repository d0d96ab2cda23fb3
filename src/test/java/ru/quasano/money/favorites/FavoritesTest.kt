package ru.quasano.money.favorites

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.quasano.money.ProgramRun
import ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenActivity
import ru.quasano.money.payments.payment.MobileActivity
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.velviren.view.AutoPaymentCreationActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * Favourites and autopayments, from the program's start: a phone topped up from the wallet is added to the favourites
 * from its result and named there, and an autopayment by date is set up from the same result; the home's Favourites
 * lists the favourite under its name (once after a pull to refresh) and the autopayment in its tab, and tapping the
 * favourite pays the same top-up again from the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class FavoritesTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aSavedPaymentIsListedAndRepeatedAndItsAutoPaymentListed() {
        run.start()
        run.signIn()
        run.tapText("Mobile")
        run.followTo(MobileActivity::class.java)
        run.type("+79001234567")
        assertTrue(run.waitFor { "Mobile operator One" in run.texts() })
        run.tapText("Continue")
        assertTrue(run.waitFor { run.texts().any { it.startsWith("Wallet balance") } })
        shownFields().last().setText("100")
        run.tapText("Continue")
        pay()

        assertTrue(run.waitFor { "Add to favourites" in run.dialogTexts() })
        run.tapDialogRow("Add to favourites")
        run.followTo(FavoriteEditActivity::class.java)
        run.type("Mum's phone")
        run.tapText("Save")
        run.followTo(DetailsResultActivity::class.java)
        tapSheetRow("Set up auto payment")
        run.followTo(AutoPaymentCreationActivity::class.java)
        shownFields()[0].setText("250")
        shownFields()[1].setText("15")
        run.tap("action")
        run.followTo(DetailsResultActivity::class.java)
        run.back()
        run.followTo(WalletActivity::class.java)
        run.tap("favorites_title")
        run.followTo(FavoritesAndVelvirenActivity::class.java)
        assertTrue(run.waitFor { "Mum's phone" in run.texts() })
        run.tapText("Auto payments")
        assertTrue(run.waitForFrames { run.texts().any { it.startsWith("250.00") && it.endsWith("on day 15") } })
        run.tapText("Favourites")
        assertTrue(run.waitForFrames { "Mum's phone" in run.texts() })
        // A pull to refresh lists the favourites anew, each once, with one saved meanwhile.
        run.backend.favorites.favorites += run.backend.favorites.favorites.single().copy(id = "dad", title = "Dad's phone")
        val refresh = run.views(run.top.window.decorView).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(run.waitForFrames { "Dad's phone" in run.texts() && run.texts().count { it == "Mum's phone" } == 1 })
        run.backend.favorites.favorites.removeIf { it.id == "dad" }
        run.tapText("Mum's phone")
        pay()

        assertTrue(run.waitFor { run.dialogTexts().any { "100.00" in it } })
        assertEquals(BigDecimal("14800.00"), run.backend.wallet.balance)
        assertEquals(2, run.backend.wallet.operations.count { it.title == "Mobile operator One" })
        assertEquals(listOf("Mum's phone"), run.backend.favorites.favorites.map { it.title })
        assertEquals(listOf(15), run.backend.favorites.autoPayments.map { it.processDay })
    }

    /** Pays the payment on the payment screen from the wallet with the access code: its result shows. */
    private fun pay() {
        run.followTo(PaymentsActivity::class.java)
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)
    }

    /**
     * Taps the row that reads [text] in the result sheet, once it shows it: the shown dialog that holds it, which the
     * progress dialogs of its actions may have followed.
     */
    private fun tapSheetRow(text: String) {
        val sheet = {
            ShadowDialog.getShownDialogs().lastOrNull { dialog ->
                dialog.isShowing && ArrayList<View>().also {
                    dialog.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
                }.isNotEmpty()
            }
        }
        assertTrue(run.waitFor { sheet() != null })
        run.tapText(text, sheet()!!.window!!.decorView)
    }

    private fun shownFields(): List<EditText> {
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        return views(run.top.window.decorView).filterIsInstance<EditText>().filter { it.isShown }
    }
}
