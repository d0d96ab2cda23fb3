package ru.quasano.money.payments.payment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.view.AccessCodeActivity

/**
 * Topping up a phone, from the program's start: the wallet home's Mobile opens the top-up form, the phone number
 * finds its operator at the replacement, another operator is chosen and kept when the screen turns, the amount is
 * paid from the wallet after the access code, and the result sheet shows the payment that the wallet's history now
 * holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class MobileTopUpTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aPhoneIsToppedUpFromTheWallet() {
        run.start()
        run.signIn()
        run.tapText("Mobile")
        run.followTo(MobileActivity::class.java)
        run.type("+79301234567")
        assertTrue(run.waitFor { "Mobile operator Two" in run.texts() })
        run.tapText("Change operator")
        run.tapDialogRow("Mobile operator One")
        assertTrue(run.waitFor { "Mobile operator One" in run.texts() })
        run.rotate()
        assertTrue(run.waitFor { "Mobile operator One" in run.texts() })
        run.tapText("Continue")
        assertTrue(run.waitFor { run.texts().any { it.startsWith("Wallet balance") } })
        shownFields().last().setText("100")
        run.tapText("Continue")
        run.followTo(PaymentsActivity::class.java)
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)

        assertTrue(run.waitFor { run.dialogTexts().any { "100.00" in it } })
        assertEquals(BigDecimal("14900.00"), run.backend.wallet.balance)
        assertEquals("Mobile operator One", run.backend.wallet.operations.first().title)
    }

    private fun shownFields(): List<EditText> {
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        return views(run.top.window.decorView).filterIsInstance<EditText>().filter { it.isShown }
    }
}
