package ru.quasano.money.view.fragments.main

import backend.Wallet
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun

/**
 * The wallet home after signing in, over the wallet's servers: the header shows the login and the balance they hold,
 * the informer the payment that waits for the user's confirmation, and the history preview the latest operations.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletHomeTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theHomeShowsTheBalanceThePaymentToConfirmAndTheLatestOperations() {
        val wallet = run.backend.wallet
        val now = OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        wallet.operations.add(0, Wallet.Operation("pending-1", "Online shop", BigDecimal("-1250.00"), now, "in_progress"))

        run.start()
        run.signIn()

        assertTrue(run.waitFor { "Confirm the operation: Online shop" in run.texts() })
        val texts = run.texts().map { it.replace('\u00A0', ' ') }
        assertTrue(wallet.login in texts)
        assertTrue(String.format(Locale.US, "%,.2f ₽", wallet.balance) in texts)
        assertTrue("Top-up from a bank card" in texts)
    }
}
