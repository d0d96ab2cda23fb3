package ru.quasano.money.unacceptedTransfers

import backend.IncomingTransferCalls
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.unacceptedTransfers.presentation.UnacceptedTransfersActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * Incoming transfers that wait for acceptance at the wallet's servers, through the program: the wallet home's
 * informer opens the transfers to accept; one transfer's details cancel it with the access code, so its money goes
 * back to its sender and the servers no longer hold it waiting; the other's details accept it, its amount enters the
 * balance, and the informer and the list no longer show it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnacceptedTransfersTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theWaitingTransferIsAcceptedIntoTheBalance() {
        val wallet = run.backend.wallet
        val sent = OffsetDateTime.now().withNano(0).minusHours(1).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val transfer = IncomingTransferCalls.Transfer("transfer-1", "410011234567890", BigDecimal("750.00"), sent)
        val returned = IncomingTransferCalls.Transfer("transfer-2", "410019876543210", BigDecimal("120.00"), sent)
        run.backend.incomingTransfers.waiting += listOf(transfer, returned)
        val balance = wallet.balance
        run.start()
        run.signIn()
        assertTrue(run.waitFor { "You have transfers to accept" in run.texts() })

        run.tapText("You have transfers to accept")
        run.followTo(UnacceptedTransfersActivity::class.java)
        assertTrue(run.waitFor { transfer.title in run.texts() && returned.title in run.texts() })
        assertTrue("+ 750.00 ₽" in run.texts().map { it.replace('\u00A0', ' ') })

        run.tapText(returned.title)
        run.follow()
        run.tapDialogButton("Cancel the operation")
        run.tapDialogButton("Yes")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.follow()
        assertTrue(run.waitFor { "Declined" in run.dialogTexts() })
        assertFalse(returned in run.backend.incomingTransfers.waiting)
        assertEquals(balance, wallet.balance)
        run.dialogShowing("Declined").onBackPressed()
        run.followTo(UnacceptedTransfersActivity::class.java)
        assertTrue(run.waitFor { transfer.title in run.texts() && returned.title !in run.texts() })

        run.tapText(transfer.title)
        run.follow()
        run.tapDialogButton("Confirm")
        // The accept call runs behind a progress dialog; with the server's answer the sheet shows the transfer done.
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("Done", "The payment was completed")) })
        assertEquals(balance + BigDecimal("750.00"), wallet.balance)
        assertEquals(transfer.title, wallet.operations.first().title)

        run.dialogShowing("The payment was completed").onBackPressed()
        run.followTo(WalletActivity::class.java)
        assertTrue(run.waitFor { "You have transfers to accept" !in run.texts() })
        assertFalse(transfer in run.backend.incomingTransfers.waiting)
    }
}
