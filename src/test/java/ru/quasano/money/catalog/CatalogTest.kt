package ru.quasano.money.catalog

import io.you.money.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.quasano.money.ProgramRun
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * Paying for a service from the catalogue, from the program's start: the catalogue tab's loan payments list the
 * replacement's showcases, a showcase's form takes an account and an amount, the wallet pays it after the access code,
 * and the result sheet shows the payment that the wallet's history now holds; the showcase's form then offers that
 * payment as the last one, which fills the form in again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class CatalogTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aShowcaseFormFilledInIsPaidFromTheWallet() {
        run.start()
        run.signIn()
        run.tap("menu_catalog")
        run.tapText("Loan payments")
        run.follow()
        assertTrue(run.waitFor { "Home Credit loan" in run.texts() })
        run.tapText("Home Credit loan")
        run.follow()
        assertTrue(run.waitFor { run.texts().any { it.startsWith("0") } })
        assertEquals("Home Credit loan", run.top.findViewById<TopBarDefault>(R.id.top_bar)!!.title)
        run.type("1234567890", "250")
        run.tapText("Continue")
        run.follow()
        run.tapText("Continue")
        run.followTo(PaymentsActivity::class.java)
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)

        assertTrue(run.waitFor { "Home Credit loan" in run.dialogTexts() })
        assertTrue(run.dialogTexts().any { "250.00" in it })
        assertEquals(BigDecimal("14750.00"), run.backend.wallet.balance)
        assertEquals("Home Credit loan", run.backend.wallet.operations.first().title)

        run.back()
        run.followTo(WalletActivity::class.java)
        run.tap("menu_catalog")
        run.tapText("Loan payments")
        run.follow()
        run.tapText("Home Credit loan")
        run.follow()
        assertTrue(run.waitFor { run.texts().any { it.startsWith("250.00") } })
        run.tap("last_payment")
        assertTrue(run.waitFor { "1234567890" in run.texts() })
    }
}
