/*
 * Reduces the wallet-start dialog flow: given the current WalletStartDialogsState and a
 * TransferAction, it returns an f result built from the next state and a block of calls. invoke
 * picks one handler per state subtype, and each handler matches on the action. Any action a state
 * does not handle goes to f.b with the unchanged state and source. The handlers share the
 * constructor lambdas and interactor. OBSERVE_RESULTS_KEY ties the Back branches, which pass
 * interactor.observeResults() to e, to the Complete handler, which later passes the same key to b.
 */
package ru.quasano.money.view.fragments.main.walletstartdialogs.impl

import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i
import obrivik.TransferAction
import obrivik.WalletStartDialogsState
import obrivik.WalletStartDialogsEffect
import survey.state.SurveyActions

/**
 * Business logic of the dialogs shown on wallet start: picks the next state and the commands to run for each action.
 */
class WalletStartDialogsBusinessLogic(
        private val showState: suspend (WalletStartDialogsState) -> TransferAction,
        private val showEffect: suspend (WalletStartDialogsEffect) -> Unit,
        private val source: suspend () -> TransferAction,
        private val interactor: SurveyActions
) : (WalletStartDialogsState, TransferAction) -> f<WalletStartDialogsState, TransferAction> {

    /**
     * In Idle, Start and Confirm keep the state and fetch the survey, and Start filters it by
     * action.noIntentActions. Retry, Back and ShowTransferOptions move to Finish, Complete or
     * ShowOptions and call showState in their blocks.
     */
    private fun handleInitial(state: WalletStartDialogsState.Idle, action: TransferAction):
            f<WalletStartDialogsState, TransferAction> {
        return when (action) {
            is TransferAction.Start -> f.a(state) {
                f { interactor.fetchSurveyFiltered(action.noIntentActions) }
            }
            is TransferAction.Retry -> f.a(WalletStartDialogsState.Finish) {
                f { showState(c()) }
            }
            is TransferAction.Confirm -> f.a(state) {
                f { interactor.fetchSurvey() }
            }
            is TransferAction.Back -> f.a(WalletStartDialogsState.Complete) {
                f { showState(c()) }
                // The key must stay the same as the one the Complete handler passes to b when it
                // moves on to ShowDialog.
                e(OBSERVE_RESULTS_KEY, interactor.observeResults())
            }
            is TransferAction.ShowTransferOptions -> {
                f.a(WalletStartDialogsState.ShowOptions(action.recipient, action.options)) {
                    f { showState(c()) }
                }
            }
            else -> f.b(state, source)
        }
    }

    /**
     * Finish takes the same Back and ShowTransferOptions branches as Idle. Refresh keeps the state
     * and fetches the survey again. ShowDialog moves to the ShowDialog state with action.dialog.
     */
    private fun handleShowFingerprintDialog(state: WalletStartDialogsState.Finish, action: TransferAction):
            f<WalletStartDialogsState, TransferAction> {
        return when (action) {
            is TransferAction.Refresh -> f.a(state) {
                f { interactor.fetchSurvey() }
            }
            is TransferAction.Back -> f.a(WalletStartDialogsState.Complete) {
                f { showState(c()) }
                e(OBSERVE_RESULTS_KEY, interactor.observeResults())
            }
            is TransferAction.ShowTransferOptions -> {
                f.a(WalletStartDialogsState.ShowOptions(action.recipient, action.options)) {
                    f { showState(c()) }
                }
            }
            is TransferAction.ShowDialog -> f.a(WalletStartDialogsState.ShowDialog(action.dialog)) {
                f { showState(c()) }
            }
            else -> f.b(state, source)
        }
    }

    /**
     * ShowOptions handles only Refresh. refreshSurvey goes inside the inner f block, while
     * interactor.reset() is called directly in the outer block.
     */
    private fun handleShowTopUpDialog(state: WalletStartDialogsState.ShowOptions, action: TransferAction):
            f<WalletStartDialogsState, TransferAction> {
        return when (action) {
            is TransferAction.Refresh -> f.a(state) {
                f { interactor.refreshSurvey() }
                interactor.reset()
            }
            else -> f.b(state, source)
        }
    }

    /**
     * Complete is left only by ShowDialog. That branch passes OBSERVE_RESULTS_KEY to b and
     * refreshes the survey inside an i block.
     */
    private fun handleWaitingForDialogRequest(state: WalletStartDialogsState.Complete, action: TransferAction):
            f<WalletStartDialogsState, TransferAction> {
        return when (action) {
            is TransferAction.ShowDialog -> f.a(WalletStartDialogsState.ShowDialog(action.dialog)) {
                f { showState(c()) }
                b(OBSERVE_RESULTS_KEY)
                i { interactor.refreshSurvey() }
            }
            else -> f.b(state, source)
        }
    }

    /**
     * The when has no else branch, so every state subtype must be listed here. The ShowDialog
     * state sends all actions to f.b.
     */
    override fun invoke(state: WalletStartDialogsState, action: TransferAction):
            f<WalletStartDialogsState, TransferAction> {
        return when (state) {
            is WalletStartDialogsState.Idle -> handleInitial(state, action)
            is WalletStartDialogsState.Finish -> handleShowFingerprintDialog(state, action)
            is WalletStartDialogsState.ShowOptions -> handleShowTopUpDialog(state, action)
            is WalletStartDialogsState.Complete -> handleWaitingForDialogRequest(state, action)
            is WalletStartDialogsState.ShowDialog -> f.b(state, source)
        }
    }

    companion object {
        private const val OBSERVE_RESULTS_KEY = "DIALOGS_QUEUE_SUBSCRIPTION"
    }
}
