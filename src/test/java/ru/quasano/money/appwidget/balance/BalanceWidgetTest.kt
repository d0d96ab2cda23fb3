package ru.quasano.money.appwidget.balance

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.ProgramRun

/**
 * The balance widget on the home screen, through the program: signed in, the launcher adds the widget, whose set-up
 * screen offers the signed-in wallet; chosen and added, the widget shows the wallet's balance from the servers, and
 * after a payment the host's update shows the balance left.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceWidgetTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theBalanceWidgetShowsTheWalletsBalance() {
        run.start()
        run.signIn()

        val id = run.addWidget("ru.quasano.money.appwidget.balance.BalanceWidgetProvider")
        assertTrue("Widget setup" in run.texts())
        run.tapText(run.login)
        run.tap(run.textView("Add"))
        run.follow()

        assertTrue(run.waitFor { shown(id) == listOf(run.login, "15,000.00 ₽") })
        run.backend.wallet.pay("Mobile phone top-up", BigDecimal("250.00"))
        run.updateWidget(id)
        assertTrue(run.waitFor { shown(id) == listOf(run.login, "14,750.00 ₽") })
    }

    private fun shown(id: Int) = run.widgetTexts(id).map { it.replace('\u00A0', ' ') }
}
