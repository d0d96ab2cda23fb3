/*
 * Runs the contactless payment result presenter on its own, with a view and an action object
 * defined here, and checks what it passes to the view and to the analytics listener. show builds a
 * new Screen and Done for each call, then calls showTransactionResult, and returns what next
 * yields from the screen's recorded result. JUnit creates a new instance for each test, so events
 * starts empty every time, and each test asserts the whole list of event names.
 */
package ru.quasano.money.operationdetails.hce

import analytics4.AnalyticsListener
import android.app.Application
import hce.result.HceTransactionActions
import hce.result.HceTransactionView
import hce.result.ResourceHceStringProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.TransactionTitles
import ru.quasano.money.next
import ru.quasano.money.operationdetails.R
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.utils.Async

/**
 * The result of a contactless payment, as the result screen's presenter shows it: a payment with a transaction id
 * shows its amount and id and counts as a success; a failed one shows the payment error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HceResultTest {

    private class Screen : HceTransactionView {
        /**
         * Stays null until showResult runs. The values are kept in parameter order (isSuccess,
         * title, subtitle, cardValue, transactionId), and the tests compare them by position.
         */
        var result: List<Any?>? = null
        override fun showResult(isSuccess: Boolean, title: String?, subtitle: String, cardValue: String?, transactionId: String?) {
            result = listOf(isSuccess, title, subtitle, cardValue, transactionId)
        }
        override fun showError(message: String) = Unit
        override fun showValue(value: String) = Unit
    }

    private class Done : HceTransactionActions {
        /**
         * Counts onAction calls. The success test expects exactly one after the result is shown.
         */
        var actions = 0
        override fun onAction() { actions++ }
        override val actionTitle = "Done"
    }

    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) { events += event.eventName }
    }

    private fun show(result: TransactionResult): Pair<List<Any?>, Done> {
        val screen = Screen()
        val done = Done()
        val resources = RuntimeEnvironment.getApplication().resources
        HceResultPresenter(screen, ResourceHceStringProvider(resources), done, analytics, Async.getScheduler())
            .showTransactionResult(result)
        // Pairing the shown values with the action object lets a test check both what was
        // displayed and how many times the action ran.
        return next { screen.result } to done
    }

    @Test
    fun aPaymentShowsItsAmountAndTransaction() {
        val (shown, done) = show(TransactionResultImpl.success("card-1_42", "150.00"))
        val subtitle = RuntimeEnvironment.getApplication().getString(TransactionTitles.AMOUNT)
        // By position, the amount "150.00" is in the title slot, the amount label is the subtitle,
        // and the action's title "Done" is in the cardValue slot.
        assertEquals(listOf(true, "150.00", subtitle, "Done", "card-1_42"), shown)
        assertEquals(1, done.actions)
        assertEquals(listOf("ContactlessPaymentSuccess"), events)
    }

    @Test
    fun aFailedPaymentShowsThePaymentError() {
        val (shown, _) = show(TransactionResultImpl.failure(null))
        val app = RuntimeEnvironment.getApplication()
        // With a null failure, only the success flag and the title are checked; the title holds
        // the payment error text.
        assertEquals(false, shown[0])
        assertEquals(app.getString(R.string.operation_details_error_hce_payment_info), shown[1])
        assertEquals(listOf("ContactlessPaymentFail"), events)
    }
}
