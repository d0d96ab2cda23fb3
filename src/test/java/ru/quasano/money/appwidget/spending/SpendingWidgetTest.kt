package ru.quasano.money.appwidget.spending

import java.math.BigDecimal
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.ProgramRun

/**
 * The spending widget on the home screen, through the program: signed in, the launcher adds the widget (it has no
 * set-up screen), which shows the month's spending by category that the servers compute from the wallet's payments;
 * after another payment, the host's update shows the new spending.
 */
@RunWith(RobolectricTestRunner::class)
class SpendingWidgetTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theSpendingWidgetShowsTheMonthsSpendingByCategory() {
        run.start()
        run.signIn()
        val wallet = run.backend.wallet
        wallet.pay("Mobile phone top-up", BigDecimal("250.00"))
        wallet.pay("Taxi ride", BigDecimal("430.00"))
        wallet.pay("Supermarket purchase", BigDecimal("1200.00"))

        val id = run.addWidget("ru.quasano.money.appwidget.spending.SpendingWidgetProvider")
        assertTrue(run.waitFor { "1,880 ₽" in texts(id) })
        val month = "Spending: " + LocalDate.now().month.name.lowercase()
        assertTrue(texts(id).containsAll(listOf(month, "Mobile and internet", "250 ₽", "Transport", "430 ₽", "Groceries and cafes", "1,200 ₽")))

        wallet.pay("Cafe lunch", BigDecimal("300.00"))
        run.updateWidget(id)
        assertTrue(run.waitFor { "2,180 ₽" in texts(id) })
        assertTrue(texts(id).containsAll(listOf("Groceries and cafes", "1,500 ₽")))
    }

    private fun texts(id: Int) = run.widgetTexts(id).map { it.replace('\u00A0', ' ') }
}
