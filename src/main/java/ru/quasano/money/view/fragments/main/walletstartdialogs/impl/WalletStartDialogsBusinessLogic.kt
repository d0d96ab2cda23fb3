package ru.quasano.money.view.fragments.main.walletstartdialogs.impl

import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i
import startdialogs.Action
import startdialogs.Effect
import startdialogs.State
import startdialogsdomain.WalletStartDialogsInteractor

/**
 * Business logic of the dialogs shown on wallet start: picks the next state and the commands to run for each action.
 */
class WalletStartDialogsBusinessLogic(
        private val showState: suspend (State) -> Action,
        private val showEffect: suspend (Effect) -> Unit,
        private val source: suspend () -> Action,
        private val interactor: WalletStartDialogsInteractor
) : (State, Action) -> f<State, Action> {

    private fun handleInitial(state: State.Initial, action: Action):
            f<State, Action> {
        return when (action) {
            is Action.Init -> f.a(state) {
                f { interactor.loadDialogs(action.noIntentActions) }
            }
            is Action.ShowFingerprintDialog -> f.a(State.ShowFingerprintDialog) {
                f { showState(c()) }
            }
            is Action.CheckNextDialog -> f.a(state) {
                f { interactor.loadNextDialog() }
            }
            is Action.WaitForDialogRequest -> f.a(State.WaitingForDialogRequest) {
                f { showState(c()) }
                // Waiting state is shown first, then the dialogs queue is observed under
                // OBSERVE_RESULTS_KEY until a dialog arrives.
                e(OBSERVE_RESULTS_KEY, interactor.observeDialogsQueue())
            }
            is Action.ShowTopUpDialog -> {
                f.a(State.ShowTopUpDialog(action.recipient, action.options)) {
                    f { showState(c()) }
                }
            }
            else -> f.b(state, source)
        }
    }

    private fun handleShowFingerprintDialog(state: State.ShowFingerprintDialog, action: Action):
            f<State, Action> {
        return when (action) {
            is Action.DialogClosed -> f.a(state) {
                f { interactor.loadNextDialog() }
            }
            is Action.WaitForDialogRequest -> f.a(State.WaitingForDialogRequest) {
                f { showState(c()) }
                e(OBSERVE_RESULTS_KEY, interactor.observeDialogsQueue())
            }
            is Action.ShowTopUpDialog -> {
                f.a(State.ShowTopUpDialog(action.recipient, action.options)) {
                    f { showState(c()) }
                }
            }
            is Action.ShowDialog -> f.a(State.ShowDialog(action.dialog)) {
                f { showState(c()) }
            }
            else -> f.b(state, source)
        }
    }

    private fun handleShowTopUpDialog(state: State.ShowTopUpDialog, action: Action):
            f<State, Action> {
        return when (action) {
            is Action.DialogClosed -> f.a(state) {
                f { interactor.completeDialog() }
                // Called directly while the commands are built, not inside f, so the top-up reset
                // happens before the command that completes the dialog runs.
                interactor.resetTopUpDialog()
            }
            else -> f.b(state, source)
        }
    }

    /**
     * Only ShowDialog is handled here; any other action keeps this state and waits on the next
     * action from source.
     */
    private fun handleWaitingForDialogRequest(state: State.WaitingForDialogRequest, action: Action):
            f<State, Action> {
        return when (action) {
            is Action.ShowDialog -> f.a(State.ShowDialog(action.dialog)) {
                f { showState(c()) }
                // The queue subscription started under OBSERVE_RESULTS_KEY is ended with that same
                // key once a dialog is chosen, so later queue events cannot trigger another dialog
                // over this one.
                b(OBSERVE_RESULTS_KEY)
                i { interactor.completeDialog() }
            }
            else -> f.b(state, source)
        }
    }

    /**
     * Picks the handler for the current state; any action a handler does not match leaves the
     * state unchanged.
     */
    override fun invoke(state: State, action: Action):
            f<State, Action> {
        return when (state) {
            is State.Initial -> handleInitial(state, action)
            is State.ShowFingerprintDialog -> handleShowFingerprintDialog(state, action)
            is State.ShowTopUpDialog -> handleShowTopUpDialog(state, action)
            is State.WaitingForDialogRequest -> handleWaitingForDialogRequest(state, action)
            is State.ShowDialog -> f.b(state, source)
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
