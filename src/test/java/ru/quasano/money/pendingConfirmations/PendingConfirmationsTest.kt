package ru.quasano.money.pendingConfirmations

import backend.Wallet
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.valreRa.ValreRaActivity

/**
 * The payments that wait for the user's confirmation, from the wallet home's informer: the list shows them, one is
 * confirmed on its own screen, and the wallet's servers pay it from the balance, the other still waiting.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PendingConfirmationsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aPaymentWaitingForConfirmationIsConfirmedFromTheList() {
        val wallet = run.backend.wallet
        val now = OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        wallet.operations.add(0, Wallet.Operation("pending-1", "Online shop", BigDecimal("-1250.00"), now, "in_progress"))
        wallet.operations.add(0, Wallet.Operation("pending-2", "Cinema tickets", BigDecimal("-700.00"), now, "in_progress"))
        val balance = wallet.balance

        run.start()
        run.signIn()
        run.waitFor { "2 operations" in run.texts() }
        run.tapText("2 operations")
        run.followTo(PendingConfirmationsActivity::class.java)
        assertTrue(run.waitFor { "Online shop" in run.texts() && "Cinema tickets" in run.texts() })

        run.tapText("Online shop")
        run.followTo(ValreRaActivity::class.java)
        assertTrue("Online shop" in run.texts())
        run.tap(run.textView("Confirm"))
        run.follow()

        assertTrue(run.waitFor { "Sign-in confirmed" in run.texts() })
        assertEquals(balance - BigDecimal("1250.00"), wallet.balance)
        assertEquals(listOf("pending-2"), wallet.operations.filter { it.status == "in_progress" }.map { it.id })
        assertEquals("Online shop" to BigDecimal("-1250.00"), wallet.operations.first().let { it.title to it.amount })
        run.back()
        run.followTo(PendingConfirmationsActivity::class.java)
    }
}
