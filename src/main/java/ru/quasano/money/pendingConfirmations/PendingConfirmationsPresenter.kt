/*
 * Fetches pending confirmations from the repository inside runWithProgress and routes the outcome
 * to the view. A non-empty list, the empty state or one of two error messages is shown, each
 * delivered through onView.
 */
package ru.quasano.money.pendingConfirmations

import api.error.Failure
import api.error.TechnicalFailure2
import api.result.Outcome
import app.common.action.Runners
import pendingconfirmations2.PendingConfirmationsListener
import pendingconfirmations2.PendingConfirmationsView
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation
import wallet.api.services.PendingConfirmationRepository

class PendingConfirmationsPresenter(
    view: PendingConfirmationsView,
    private val walletApiRepository: PendingConfirmationRepository,
    executors: Runners
) : AbstractProgressPresenter<PendingConfirmationsView>(executors, view), PendingConfirmationsListener {

    /**
     * Success hands the list to the emptiness check below; any Failure goes to the error mapping.
     */
    override fun requestPendingConfirmations() {
        runWithProgress {
            when (val result = walletApiRepository.getPendingConfirmations()) {
                is Outcome.Success -> showPendingConfirmations(result.value)
                is Outcome.Failure -> showError(result.error)
            }
        }
    }

    /**
     * Only TechnicalFailure2.ErrorTechnicalFailure maps to the network-unavailable message; every
     * other Failure subtype shows the generic technical error.
     */
    private fun showError(failure: Failure) {
        when (failure) {
            is TechnicalFailure2.ErrorTechnicalFailure -> onView {
                showNetworkError()
            }
            else -> onView {
                showTechnicalError()
            }
        }
    }

    /**
     * Example: zero items calls showEmptyState; three items call showConfirmations with all three.
     */
    private fun showPendingConfirmations(confirmations: List<PendingConfirmation>) {
        if (confirmations.isEmpty()) {
            onView {
                showEmptyState()
            }
        } else {
            onView {
                showConfirmations(confirmations)
            }
        }
    }
}
