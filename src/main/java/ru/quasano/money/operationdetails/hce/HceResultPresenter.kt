/*
 * Drives the contactless payment result sheet. On showTransactionResult, inside
 * backgroundExecutor, it builds the texts and shows them, then notifies the host integration, then
 * records an analytics event. All view updates go through onView.
 */
package ru.quasano.money.operationdetails.hce

import analytics4.AnalyticsListener
import app.common.action.Runners
import hce.result.HceStringProvider
import hce.result.HceTransactionActions
import hce.result.HceTransactionPresenter
import hce.result.HceTransactionView
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.arch.AbstractPresenter

class HceResultPresenter(
    view: HceTransactionView,
    private val resourceManager: HceStringProvider,
    private val hceResultIntegration: HceTransactionActions,
    private val analyticsSender: AnalyticsListener,
    executors: Runners
) : AbstractPresenter<HceTransactionView>(executors, view), HceTransactionPresenter {

    override fun showTransactionId(transactionId: String) {
        val title = resourceManager.contactlessTransactionId
        // The id is copied first, then the contactlessTransactionId text is shown through
        // showError as a snackbar confirmation.
        onView {
            showValue(transactionId)
            showError(title)
            Unit
        }
    }

    override fun showTransactionResult(result: TransactionResult) {
        backgroundExecutor {
            showResultDialog(result)
            hceResultIntegration.onAction()
            trackPaymentResult(result.hasAmount)
        }
    }

    private fun showResultDialog(transactionResult: TransactionResult) {
        // Success is judged by hasAmount, not isSuccessful. A result with an amount shows that
        // amount as the title; one without shows errorPaymentInfo.
        val isSuccessful = transactionResult.hasAmount
        val title = if (isSuccessful) {
            transactionResult.getAmount()?.toString()
        } else {
            resourceManager.errorPaymentInfo
        }
        val subtitle = resourceManager.getResultDescription(transactionResult)
        // The host's action title is passed in the cardValue position of showResult, so the
        // details block shows it as the value.
        val actionText = hceResultIntegration.actionTitle
        val transactionId = transactionResult.getTransactionId()
        onView {
            showResult(isSuccessful, title, subtitle, actionText, transactionId)
            Unit
        }
    }

    private fun trackPaymentResult(success: Boolean) {
        // The event name depends only on hasAmount, matching the title choice in showResultDialog.
        val eventKey = if (success) "ContactlessPaymentSuccess" else "ContactlessPaymentFail"
        analyticsSender.onEvent(AnalyticsEvent(eventKey))
    }
}
