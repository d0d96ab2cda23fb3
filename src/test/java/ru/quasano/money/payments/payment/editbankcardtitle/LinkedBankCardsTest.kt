package ru.quasano.money.payments.payment.editbankcardtitle

import android.widget.EditText
import com.google.android.material.materialswitch.MaterialSwitch
import io.you.money.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.payments.payment.BankCardActivity
import ru.quasano.money.profile.presentation.UserProfileActivity
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.view.WalletActivity

/**
 * A new bank card added and linked through the program as it runs: the wallet topped up from the card typed in (its
 * number, expiry and CVC) with its save switch on (drawn apart from off) links it at the wallet's servers; the
 * profile's linked cards list it after the Visa card that the top-ups offered already, it is renamed there, and the
 * next top-up offers it under its new name and takes the money from it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LinkedBankCardsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun newCardIsLinkedListedRenamedAndPaysATopUp() {
        run.start()
        run.signIn()
        topUpFrom("Another card", "1500")
        run.type("2202 2012 3456 7895", "08/29", "321")
        val save = run.top.findViewById<MaterialSwitch>(R.id.switch_need_save_card)!!
        val off = drawnColours(save)
        run.tap(save)
        assertTrue(save.isChecked)
        // Off, the thumb shows on its track, and on, the switch is drawn in other colours.
        assertNotEquals(off.first, off.second)
        assertNotEquals(off, drawnColours(save))
        run.tap("accept")
        run.followTo(WalletActivity::class.java)
        assertEquals(BigDecimal("16500.00"), run.backend.wallet.balance)
        assertEquals(listOf("427638" to "1234", "220220" to "7895"), run.backend.linkedCards.linked().map { it.first to it.last })

        run.tap("login_container")
        run.followTo(UserProfileActivity::class.java)
        run.waitFor { run.texts().contains("Linked cards") }
        run.tapText("Linked cards")
        run.follow()
        assertTrue(run.waitFor { run.texts().containsAll(listOf("4276 38** **** **34", "•• 1234", "2202 20** **** **95", "•• 7895")) })
        run.tapText("2202 20** **** **95")
        run.tapDialogRow("Rename")
        run.follow()
        run.type("Salary card")
        run.tap("save_button")
        run.follow()
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Salary card", "•• 7895")) })
        assertEquals("Salary card", run.backend.linkedCards.linked().last().title)

        run.back()
        run.follow()
        run.back()
        run.followTo(WalletActivity::class.java)
        topUpFrom("Salary card", "700")
        run.top.findViewById<EditText>(R.id.card_csc)!!.setText("321")
        run.tap("accept")
        run.followTo(WalletActivity::class.java)
        assertEquals(BigDecimal("17200.00"), run.backend.wallet.balance)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("17,200.00\u00a0₽", "+ 700.00\u00a0₽")) })
    }

    /** The colours that [switch]'s track and thumb are drawn in for its state. */
    private fun drawnColours(switch: MaterialSwitch) =
        switch.trackTintList!!.getColorForState(switch.drawableState, 0) to switch.thumbTintList!!.getColorForState(switch.drawableState, 0)

    /**
     * From the home, Top up, From any bank card: the [card] chosen in the transfer's sheet, [amount] typed and the
     * card's form opened.
     */
    private fun topUpFrom(card: String, amount: String) {
        run.tap("deposit_button")
        run.followTo(AddFundsListActivity::class.java)
        run.waitFor { run.texts().contains("From any bank card") }
        run.tapText("From any bank card")
        run.followTo(TransferActivity::class.java)
        run.tap("default_style")
        run.tapDialogRow(card)
        run.top.findViewById<EditText>(R.id.amount_input)!!.setText(amount)
        run.tap("action_button")
        run.followTo(BankCardActivity::class.java)
    }
}
