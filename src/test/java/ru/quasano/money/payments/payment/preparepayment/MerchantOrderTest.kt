package ru.quasano.money.payments.payment.preparepayment

import android.content.Intent
import android.net.Uri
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
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.view.AccessCodeActivity

/**
 * Paying a shop's order by its payment link, from the program's start: the link (the money host's payment
 * confirmation, which the system hands to the app's launcher) opens the order with its shop and amount, the wallet
 * pays it after the access code, and the result sheet shows the payment that the wallet's history now holds; a link
 * to an order that the shop doesn't hold is refused.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class MerchantOrderTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun anOrderOpenedByItsLinkIsPaidFromTheWalletAndAnUnknownOneRefused() {
        run.start()
        run.signIn()
        val link = run.backend.orders.newOrder("Tea House", "Order 42: green tea", BigDecimal("750.00"))
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(run.top, EntryPointActivity::class.java))
        run.followTo(PaymentsActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Tea House", "Order 42: green tea", "750.00")) })
        run.tapDialogRow("Wallet")
        run.tapDialogButton("Pay")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(DetailsResultActivity::class.java)

        assertTrue(run.waitFor { run.dialogTexts().any { "750.00" in it } })
        assertTrue(run.dialogTexts().any { it.startsWith("Tea House") })
        assertEquals(BigDecimal("14250.00"), run.backend.wallet.balance)
        assertEquals("Tea House", run.backend.wallet.operations.first().title)

        // A link to an order that the shop doesn't hold opens over the home and is refused.
        val unknown = link.substringBefore('=') + "=unknown"
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse(unknown)).setClass(run.top, EntryPointActivity::class.java))
        run.followTo(PreparePaymentActivity::class.java)
        assertTrue(run.texts().toString(), run.waitFor { "Unknown error" in run.texts() })
    }
}
