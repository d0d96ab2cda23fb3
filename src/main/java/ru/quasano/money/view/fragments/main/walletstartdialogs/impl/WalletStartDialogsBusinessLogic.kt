package ru.quasano.money.view.fragments.main.walletstartdialogs.impl

import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i
import obrivik.TransferAction
import obrivik.TransferEffect
import obrivik.TransferState
import survey.state.SurveyActions

/**
 * Business logic of the dialogs shown on wallet start: picks the next state and the commands to run for each action.
 */
class WalletStartDialogsBusinessLogic(
        private val showState: suspend (TransferEffect) -> TransferAction,
        private val showEffect: suspend (TransferState) -> Unit,
        private val source: suspend () -> TransferAction,
        private val interactor: SurveyActions
) : (TransferEffect, TransferAction) -> f<TransferEffect, TransferAction> {

    private fun handleInitial(state: TransferEffect.Idle, action: TransferAction):
            f<TransferEffect, TransferAction> {
        return when (action) {
            is TransferAction.Start -> f.a(state) {
                f { interactor.fetchSurveyFiltered(action.noIntentActions) }
            }
            is TransferAction.Retry -> f.a(TransferEffect.Finish) {
                f { showState(c()) }
            }
            is TransferAction.Confirm -> f.a(state) {
                f { interactor.fetchSurvey() }
            }
            is TransferAction.Back -> f.a(TransferEffect.Complete) {
                f { showState(c()) }
                // Waiting state is shown first, then the dialogs queue is observed under
                // OBSERVE_RESULTS_KEY until a dialog arrives.
                e(OBSERVE_RESULTS_KEY, interactor.observeResults())
            }
            is TransferAction.ShowTransferOptions -> {
                f.a(TransferEffect.ShowOptionsEffect(action.recipient, action.options)) {
                    f { showState(c()) }
                }
            }
            else -> f.b(state, source)
        }
    }

    private fun handleShowFingerprintDialog(state: TransferEffect.Finish, action: TransferAction):
            f<TransferEffect, TransferAction> {
        return when (action) {
            is TransferAction.Refresh -> f.a(state) {
                f { interactor.fetchSurvey() }
            }
            is TransferAction.Back -> f.a(TransferEffect.Complete) {
                f { showState(c()) }
                e(OBSERVE_RESULTS_KEY, interactor.observeResults())
            }
            is TransferAction.ShowTransferOptions -> {
                f.a(TransferEffect.ShowOptionsEffect(action.recipient, action.options)) {
                    f { showState(c()) }
                }
            }
            is TransferAction.ShowDialog -> f.a(TransferEffect.ShowDialog(action.dialog)) {
                f { showState(c()) }
            }
            else -> f.b(state, source)
        }
    }

    private fun handleShowTopUpDialog(state: TransferEffect.ShowOptionsEffect, action: TransferAction):
            f<TransferEffect, TransferAction> {
        return when (action) {
            is TransferAction.Refresh -> f.a(state) {
                f { interactor.refreshSurvey() }
                // Called directly while the commands are built, not inside f, so the top-up reset
                // happens before the command that completes the dialog runs.
                interactor.reset()
            }
            else -> f.b(state, source)
        }
    }

    /**
     * Only ShowDialog is handled here; any other action keeps this state and waits on the next
     * action from source.
     */
    private fun handleWaitingForDialogRequest(state: TransferEffect.Complete, action: TransferAction):
            f<TransferEffect, TransferAction> {
        return when (action) {
            is TransferAction.ShowDialog -> f.a(TransferEffect.ShowDialog(action.dialog)) {
                f { showState(c()) }
                // The queue subscription started under OBSERVE_RESULTS_KEY is ended with that same
                // key once a dialog is chosen, so later queue events cannot trigger another dialog
                // over this one.
                b(OBSERVE_RESULTS_KEY)
                i { interactor.refreshSurvey() }
            }
            else -> f.b(state, source)
        }
    }

    /**
     * Picks the handler for the current state; any action a handler does not match leaves the
     * state unchanged.
     */
    override fun invoke(state: TransferEffect, action: TransferAction):
            f<TransferEffect, TransferAction> {
        return when (state) {
            is TransferEffect.Idle -> handleInitial(state, action)
            is TransferEffect.Finish -> handleShowFingerprintDialog(state, action)
            is TransferEffect.ShowOptionsEffect -> handleShowTopUpDialog(state, action)
            is TransferEffect.Complete -> handleWaitingForDialogRequest(state, action)
            is TransferEffect.ShowDialog -> f.b(state, source)
        }
    }

    companion object {
        /**
         * One key is shared by every start and end of the queue subscription, so they must keep
         * using this constant.
         */
        private const val OBSERVE_RESULTS_KEY = "DIALOGS_QUEUE_SUBSCRIPTION"
    }
}
