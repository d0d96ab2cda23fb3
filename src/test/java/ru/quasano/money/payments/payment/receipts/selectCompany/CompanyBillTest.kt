package ru.quasano.money.payments.payment.receipts.selectCompany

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

/**
 * Paying a bill, from the program's start: the catalogue's Bills asks how to find the bill, the companies of the
 * replacement's bills category are listed to choose from, the chosen company's form takes the account and the amount,
 * the wallet pays it after the access code, and the result sheet shows the payment that the wallet's history holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class CompanyBillTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aChosenCompanysBillIsPaidFromTheWallet() {
        run.start()
        run.signIn()
        run.tap("menu_catalog")
        run.tapText("Bills")
        run.tapDialogRow("Choose a company")
        run.followTo(SelectCompanyActivity::class.java)
        assertTrue(run.waitFor { "City Water Utility" in run.texts() })
        run.tapText("City Water Utility")
        run.follow()
        assertTrue(run.waitFor { run.texts().any { it.startsWith("0") } })
        run.type("4455667788", "1200")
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
        println(run.dialogTexts())
        assertEquals(BigDecimal("13800.00"), run.backend.wallet.balance)
        assertEquals("City Water Utility", run.backend.wallet.operations.first().title)
    }
}
