package ru.quasano.money.transfers.transfer2card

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
 * A transfer from the wallet to a bank card from the program's start: "Transfers" on the home, "From the wallet to a
 * card", the card's number (kept as typed) and the amount, the transfer confirmed with the access code; the money
 * leaves the wallet, the result shows the transfer's status, date and transaction ID and, back on the home, the
 * balance and the history show it; its details repeat it to the same card with another amount.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class], qualifiers = "w360dp-h760dp")
class TransferToCardTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theTransferLeavesTheWalletForTheCard() {
        run.start()
        run.signIn()
        run.tap("first_button")
        run.follow()
        assertTrue(run.waitFor { "From the wallet to a card" in run.texts() })
        run.tapText("From the wallet to a card")
        run.followTo(TransferToCardActivity::class.java)
        val number = run.top.findViewById<TextInputView>(io.you.money.R.id.cardNumber)!!.editText
        number.setText("4111 1111 1111 1111")
        run.waitFor { run.top.findViewById<android.view.View>(io.you.money.R.id.next)!!.isEnabled }
        assertEquals("4111 1111 1111 1111", number.text.toString())
        run.tap("next")
        run.followTo(TransferActivity::class.java)
        run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!.setText("1200")
        run.tap("action_button")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)
        val id = run.backend.wallet.operations.first().id
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("Status", "Done", "Date and time", "Transaction ID", id)) })

        assertEquals(BigDecimal("13800.00"), run.backend.wallet.balance)
        assertEquals("Transfer to card *1111", run.backend.wallet.operations.first().title)
        run.back()
        run.followTo(WalletActivity::class.java)
        run.tap("menu_home")
        assertTrue(run.waitFor { run.texts().containsAll(listOf("13,800.00\u00a0₽", "Transfer to card *1111")) })

        run.tapText("Transfer to card *1111")
        run.followTo(DetailsResultActivity::class.java)
        assertTrue(run.waitFor { "Repeat" in run.dialogTexts() })
        run.tapDialogRow("Repeat")
        run.followTo(TransferActivity::class.java)
        assertTrue(run.waitFor { "•• 1111" in run.texts() })
        run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!.setText("300")
        run.tap("action_button")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("Done", "411111******1111")) })
        assertEquals(BigDecimal("13500.00"), run.backend.wallet.balance)
        assertEquals("Transfer to card *1111", run.backend.wallet.operations.first().title)
    }
}
