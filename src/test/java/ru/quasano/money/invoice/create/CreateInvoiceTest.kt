package ru.quasano.money.invoice.create

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity
import ru.quasano.money.invoice.list.view.InvoiceListActivity
import ru.quasano.money.transfers.addFunds.AddFundsListActivity

/**
 * Requesting money, from the wallet home's Top up and its By invoice: a new invoice with a purpose and an amount is
 * created at the wallet's servers, its payment link is offered for sharing, and the invoices list it, waiting to be
 * paid. The link, opened in the wallet as the payer opens it, is paid from the wallet with the access code; the amount
 * comes back to the wallet as the invoice's payment, and the invoices list it paid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class CreateInvoiceTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aNewInvoiceIsListed() {
        run.start()
        run.signIn()
        run.tap("deposit_button")
        run.followTo(AddFundsListActivity::class.java)
        run.waitFor { "By invoice" in run.texts() }
        run.tapText("By invoice")
        run.followTo(InvoiceListActivity::class.java)
        assertTrue(run.waitFor { "No invoices" in run.texts() })

        run.tap("create_invoice")
        run.followTo(CreateInvoiceActivity::class.java)
        run.type("1500", "Dinner at the lake")
        run.tap("create")
        run.followTo(InvoiceListActivity::class.java)

        val expected = listOf("Dinner at the lake", "Awaiting payment", "1,500.00 ₽")
        assertTrue(run.waitFor { run.texts().map { it.replace('\u00A0', ' ') }.containsAll(expected) })
        val link = run.shared.single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(1, run.texts().count { it == "Dinner at the lake" })

        run.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(run.top, EntryPointActivity::class.java))
        run.followTo(PaymentsActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Dinner at the lake", "1,500.00")) })
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)
        assertTrue(run.waitFor { run.dialogTexts().any { "1,500.00" in it } })
        assertEquals("Payment of the invoice: Dinner at the lake", run.backend.wallet.operations.first().title)

        run.back()
        run.followTo(WalletActivity::class.java)
        run.tap("deposit_button")
        run.followTo(AddFundsListActivity::class.java)
        run.waitFor { "By invoice" in run.texts() }
        run.tapText("By invoice")
        run.followTo(InvoiceListActivity::class.java)
        assertTrue(run.waitFor { run.texts().map { it.replace('\u00A0', ' ') }.containsAll(listOf("Dinner at the lake", "+1,500.00 ₽")) })
        assertFalse("Awaiting payment" in run.texts())
    }
}
