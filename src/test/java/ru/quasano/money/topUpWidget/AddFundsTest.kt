package ru.quasano.money.topUpWidget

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
import org.robolectric.shadows.ShadowDialog
import ru.quasano.money.ProgramRun
import ru.quasano.money.payments.payment.BankCardActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.view.WalletActivity

/**
 * Topping up the wallet from the program's start: the home's "Top up" offers the ways the wallet's servers give (a
 * bank card, another bank through SBP), the card top-up offers the linked card, and 1,500 from it with its CVC puts
 * the money into the wallet: the result shows the top-up's status, date and transaction ID, and the home its balance
 * and history.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class AddFundsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theLinkedCardTopsTheWalletUp() {
        run.start()
        run.signIn()
        run.tap("deposit_button")
        run.followTo(AddFundsListActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("From any bank card", "From your account in another bank")) })

        run.tapText("From any bank card")
        run.followTo(TransferActivity::class.java)
        run.tap("default_style")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        run.tapText("Visa", sheet)
        run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!.setText("1500")
        run.tap("action_button")

        run.followTo(BankCardActivity::class.java)
        run.top.findViewById<EditText>(io.you.money.R.id.card_csc)!!.setText("123")
        run.tap("accept")
        run.followTo(DetailsResultActivity::class.java)
        val id = run.backend.wallet.operations.first().id
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("Status", "Done", "Date and time", "Transaction ID", id)) })
        run.back()
        run.followTo(WalletActivity::class.java)

        assertEquals(BigDecimal("16500.00"), run.backend.wallet.balance)
        assertEquals(BigDecimal("1500.00"), run.backend.wallet.operations.first().amount)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("16,500.00\u00a0₽", "+ 1,500.00\u00a0₽")) })
    }
}
