package ru.quasano.money.transfers.me2me

import android.content.Intent
import android.net.Uri
import android.view.View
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
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.transfers.me2me.confirmation.confirm.presentation.Me2MeTransfersToAnotherBankConfirmationActivity
import ru.quasano.money.transfers.me2me.statusDetails.presentation.Me2MeStatusDetailsActivity
import ru.quasano.money.view.WalletActivity

/**
 * Pulling money from one's own account in another bank through SBP, from the program's start: the home's "Top up"
 * offers the account in another bank, the banks list holds the banks that take part in the pull, and 2,500 typed for
 * the chosen one waits for that bank on the status details, then comes into the wallet, whose details open with it.
 * Another bank's link asks the user to confirm its transfers from the wallet to the user's account there: confirmed,
 * the servers hold the agreement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class], qualifiers = "w360dp-h760dp")
class Me2MeTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theAmountPulledFromTheChosenBankTopsTheWalletUp() {
        run.start()
        run.signIn()
        run.tap("deposit_button")
        run.followTo(AddFundsListActivity::class.java)
        assertTrue(run.waitFor { "From your account in another bank" in run.texts() })
        run.tapText("From your account in another bank")
        run.follow()
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Banks", "North Bank", "River Bank")) })
        assertTrue("Harbour Bank" !in run.texts())

        run.tapText("River Bank")
        val next = run.top.findViewById<View>(io.you.money.R.id.list_button)!!
        assertTrue(run.waitFor { next.isEnabled })
        run.tap(next)
        run.followTo(TransferActivity::class.java)
        assertTrue(run.waitFor { "River Bank" in run.texts() })
        run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!.setText("2500")
        run.tap("action_button")

        run.followTo(Me2MeStatusDetailsActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Waiting for River Bank", "River Bank", "Amount", "2,500.00\u00a0₽")) })

        // The status details ask for the transfer again five seconds on, when the bank has sent the money.
        run.followTo(DetailsResultActivity::class.java)
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("+ 2,500.00\u00a0₽", "Transfer from your account in River Bank")) })
        assertEquals(BigDecimal("17500.00"), run.backend.wallet.balance)
        assertEquals("Transfer from your account in River Bank", run.backend.wallet.operations.first().title)

        val link = Uri.parse("https://me2mepull.nspk.ru/confirmation?100000000011")
        run.open(Intent(Intent.ACTION_VIEW, link).setClass(run.top, EntryPointActivity::class.java))
        run.followTo(Me2MeTransfersToAnotherBankConfirmationActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Transfer from another bank", "Confirm", "Close")) })
        run.tap("secondary_button")
        assertTrue(run.readOn(WalletActivity::class.java, "Transfer confirmed"))
        assertTrue(run.readable("Transfer confirmed"))
        assertEquals(mapOf("100000000011" to "Granted"), run.backend.me2me.agreements.toMap())
    }
}
