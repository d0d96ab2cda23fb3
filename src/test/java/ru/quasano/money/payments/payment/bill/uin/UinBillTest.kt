package ru.quasano.money.payments.payment.bill.uin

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
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * Paying a bill by its number, from the program's start: the catalogue's Bills, By bill number, the typed UIN is found
 * at the replacement, its charge opens the issuing company's form filled with the account and the amount, the wallet
 * pays it after the access code, and the result sheet shows the payment that the wallet's history now holds; the bill,
 * paid, is not found again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class UinBillTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aBillFoundByItsNumberIsPaidFromTheWallet() {
        run.start()
        run.signIn()
        searchBill()
        assertTrue(run.waitFor { "4455667788" in run.texts() })
        assertTrue(run.texts().any { it.startsWith("1,200.00") })
        run.tapText("Continue")
        run.follow()
        run.tapText("Continue")
        run.followTo(PaymentsActivity::class.java)
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)

        assertTrue(run.waitFor { "City Water Utility" in run.dialogTexts() })
        assertTrue(run.dialogTexts().any { "1,200.00" in it })
        assertEquals(BigDecimal("13800.00"), run.backend.wallet.balance)
        assertEquals("City Water Utility", run.backend.wallet.operations.first().title)

        run.back()
        run.followTo(WalletActivity::class.java)
        val searches = run.backend.bills.found.size
        searchBill()
        assertTrue(run.waitFor { "Try again" in run.texts() })
        assertTrue("4455667788" !in run.texts())
        // The servers' search answered, without the paid bill.
        assertEquals(listOf(emptyList<String>()), run.backend.bills.found.drop(searches))
    }

    /** From the wallet home, the catalogue's Bills, By bill number: the bill's number typed, and its payment asked. */
    private fun searchBill() {
        run.tap("menu_catalog")
        run.tapText("Bills")
        run.tapDialogRow("By bill number")
        run.follow()
        assertTrue(run.waitFor { "Continue" in run.texts() })
        run.type("32227009220000345671")
        run.tapText("Continue")
        run.tapDialogButton("Pay")
        run.follow()
    }
}
