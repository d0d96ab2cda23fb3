/*
 * Runs payment order loading and share-file preparation on the background executor, then hands
 * results to the view through onView. A successful load shows the image and enables the share
 * action; a failed load becomes an empty state with a message from the failure message provider.
 */
package ru.quasano.money.operationDetails.paymentOrder

import app.common.action.Runners
import api.error.TechnicalFailure
import app.common.messages.FailureMessageProvider
import api.result.Outcome
import ru.quasano.money.core.arch.AbstractProgressPresenter
import contract.PaymentOrderPresenterContract
import contract.PaymentOrderView
import repository.FileShareRepository
import repositories.OperationDetailsRepository

class PaymentOrderPresenter(
    view: PaymentOrderView,
    private val operationDetailsRepository: OperationDetailsRepository,
    private val errorMessageRepository: FailureMessageProvider,
    private val fileShareRepository: FileShareRepository,
    executors: Runners
) : AbstractProgressPresenter<PaymentOrderView>(executors, view), PaymentOrderPresenterContract {

    override fun loadPaymentOrder(historyRecordId: String) {
        backgroundExecutor {
            val res = operationDetailsRepository.getPaymentOrder(historyRecordId)
            if (res is Outcome.Success) {
                onView {
                    showImage(res.value)
                    showContent()
                }
            } else if (res is Outcome.Failure) {
                // The message is resolved on the background thread, and only the finished text is
                // passed to the view.
                val failureMessage = errorMessageRepository.getFailureMessage(res.error)
                // An outcome that is neither Success nor Failure makes no view call at all.
                onView { showEmptyState(failureMessage) }
            }
        }
    }

    override fun onDestroy() {
        detachView()
    }

    override fun sharePaymentOrder() {
        backgroundExecutor {
            val file = fileShareRepository.prepareShareFile()
            // A null file is reported as the message for a generic TechnicalFailure rather than a
            // specific cause.
            if (file != null) {
                onView {
                    shareFile(file)
                }
            } else {
                val failureMessage: CharSequence = (TechnicalFailure())
                    .run(errorMessageRepository::getFailureMessage)
                onView {
                    showError(failureMessage)
                }
            }
        }
    }
}
