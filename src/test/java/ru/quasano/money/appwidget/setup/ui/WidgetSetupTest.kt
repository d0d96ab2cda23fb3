package ru.quasano.money.appwidget.setup.ui

import android.app.Activity
import android.appwidget.AppWidgetManager
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.ProgramRun

/**
 * The history widget on the home screen, through the program: signed in, the launcher adds the widget, whose set-up
 * screen offers the signed-in wallet; chosen and added, the widget shows the wallet's latest operations from the
 * servers, and after a payment the host's update shows it with the latest of the others, read from the servers again.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetSetupTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theHistoryWidgetShowsTheWalletsLatestOperations() {
        run.start()
        run.signIn()

        val id = run.addWidget("ru.quasano.money.appwidget.operation_history.OperationHistoryWidgetProvider")
        val setup = run.top
        assertTrue("Widget setup" in run.texts())
        run.tapText(run.login)
        run.tap(run.textView("Add"))
        run.follow()

        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        assertEquals(id, shadowOf(setup).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(run.waitFor { "Top-up from a bank card" in run.widgetTexts(id) })
        val shown = listOf("History", run.login, "Top-up from a bank card", "+ 10,000.00 ₽", "+ 5,000.00 ₽")
        assertTrue(shown.all { it in run.widgetTexts(id).map { t -> t.replace('\u00A0', ' ') } })

        run.backend.wallet.pay("Mobile phone top-up", BigDecimal("250.00"))
        run.updateWidget(id)
        val updated = listOf("Mobile phone top-up", "- 250.00 ₽", "Top-up from a bank card", "+ 10,000.00 ₽")
        assertTrue(run.waitFor { updated.all { it in run.widgetTexts(id).map { t -> t.replace('\u00A0', ' ') } } })
    }
}
