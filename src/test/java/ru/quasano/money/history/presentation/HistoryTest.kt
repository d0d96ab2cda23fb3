package ru.quasano.money.history.presentation

import android.view.View
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.result.details.DetailsResultActivity

/**
 * Browsing the history from the wallet home: a payment that the wallet made shows in the history that the home's
 * "More" opens, and tapping it opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aPaymentShowsInTheHistoryAndOpensItsDetails() {
        run.start()
        run.signIn()
        run.backend.wallet.pay("Mobile phone top-up", BigDecimal("250.00"))

        run.tap("all_history")
        assertEquals(OperationsActivity::class.java, run.follow().javaClass)
        assertTrue(run.waitFor { "Mobile phone top-up" in run.texts() })
        assertTrue("- 250.00\u00a0₽" in run.texts())
        assertTrue("+ 10,000.00\u00a0₽" in run.texts())

        run.tap(run.textView("Mobile phone top-up").parent as View)
        assertEquals(DetailsResultActivity::class.java, run.follow().javaClass)
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("- 250.00\u00a0₽", "Mobile phone top-up", "Done")) })
    }
}
