package ru.quasano.money.transfers.form

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.quasano.money.ProgramRun
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * A transfer to another wallet from the program's start: "Transfers" on the home, "To a wallet", the recipient's
 * account number and the amount, shown on the transfer screen as typed (in a colour that stands out from the screen's
 * background), the transfer confirmed with the access code; the money leaves the wallet, the result shows the
 * transfer's status, date and transaction ID, and the transfer is in the home's history, whose details repeat it to
 * the same wallet with another amount. That result closed with Back, the home shows the balance left and offers its
 * popup.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class], qualifiers = "w360dp-h760dp")
class TransferToWalletTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theTransferLeavesTheWalletEntersTheHistoryAndIsRepeated() {
        run.start()
        run.signIn()
        run.tap("first_button")
        run.follow()
        assertTrue(run.waitFor { "To a wallet" in run.texts() })
        run.tapText("To a wallet")
        run.followTo(TransferFormActivity::class.java)
        run.top.findViewById<TextInputView>(io.you.money.R.id.who)!!.editText.setText("410012345678901")
        run.tapText("Continue")
        (run.top.findViewById<ViewGroup>(io.you.money.R.id.amount)!!.getChildAt(0) as EditText).setText("700")
        run.tapText("Continue")
        run.followTo(TransferActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("410012345678901", "700\u00a0₽")) })
        // The typed amount reads against the screen's background.
        val amount = run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!.currentTextColor
        val page = (run.top.window.decorView.background as ColorDrawable).color
        assertTrue(Math.abs(Color.luminance(amount) - Color.luminance(page)) > 0.5f)
        run.tap("action_button")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)
        val id = run.backend.wallet.operations.first().id
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("Status", "Done", "Date and time", "Transaction ID", id)) })
        run.back()
        run.followTo(WalletActivity::class.java)

        assertEquals(BigDecimal("14300.00"), run.backend.wallet.balance)
        assertEquals("Transfer to wallet 410012345678901", run.backend.wallet.operations.first().title)
        run.tap("menu_home")
        assertTrue(run.waitFor { run.texts().containsAll(listOf("14,300.00\u00a0₽", "Transfer to wallet 410012345678901")) })

        run.tapText("Transfer to wallet 410012345678901")
        run.followTo(DetailsResultActivity::class.java)
        assertTrue(run.waitFor { "Repeat" in run.dialogTexts() })
        run.tapDialogRow("Repeat")
        run.followTo(TransferActivity::class.java)
        assertTrue(run.waitFor { "410012345678901" in run.texts() })
        run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!.setText("250")
        run.tap("action_button")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)
        assertEquals(BigDecimal("14050.00"), run.backend.wallet.balance)
        assertEquals(BigDecimal("-250.00"), run.backend.wallet.operations.first().amount)
        run.back()
        run.followTo(WalletActivity::class.java)
        run.tap("menu_home")
        assertTrue(run.waitFor { "14,050.00\u00a0₽" in run.texts() && "Accept the offer" in run.dialogTexts() })
    }
}
