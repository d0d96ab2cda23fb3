package ru.quasano.money.invoice.create

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.invoice.list.view.InvoiceListActivity
import ru.quasano.money.transfers.addFunds.AddFundsListActivity

/**
 * Requesting money, from the wallet home's Top up and its By invoice: a new invoice with a purpose and an amount is
 * created at the wallet's servers, its payment link is offered for sharing, and the invoices list it, waiting to be
 * paid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        assertTrue(link.startsWith(run.backend.url + "/invoices/"))
        assertEquals(1, run.texts().count { it == "Dinner at the lake" })
    }
}
