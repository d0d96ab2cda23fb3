/*
 * Reduces partner cashback screen actions into the next state. invoke picks a handler by the
 * current state, and each handler returns an Out holding the next state and any effects sent
 * through showEffect. Inputs then supply further actions: interactor.fetchAction starts a load,
 * showState renders the state and returns the user's next action, and source is used when the
 * state stays unchanged. Actions a state does not handle are skipped and wait on source. A load
 * result arrives as SuccessLoaded, EmptyLoaded or FailedLoaded, and Progress and ProcessContent
 * resolve it.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction as Action
import cashback2.Effect
import cashback2.State
import profit.cashback.ActionProvider
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reduces partner cashback screen actions into the next state and its side effects.
 */
internal class PartnerCashbacksBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    val interactor: ActionProvider,
) : (State, Action) -> Out<State, Action> {

    /**
     * The when has no else branch, so it must cover every State subtype, and a new subtype needs
     * its own handler here.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> {
        return when (state) {
            is State.Empty -> processStateEmptyAction(state, action)
            is State.Error -> processStateErrorAction(state, action)
            is State.Content2 -> processStateContentAction(state, action)
            is State.Progress -> processStateLoadingAction(state, action)
            is State.ProcessContent -> processStateProcessContentAction(state, action)
        }
    }

    private fun processStateProcessContentAction(
        state: State.ProcessContent,
        action: Action,
    ): Out<State, Action> {
        return when (action) {
            is Action.SuccessLoaded -> Out(State.Content2(action.data)) {
                // Inside the block, this.state is the Out's state, which is the new Content2. The
                // handler parameter is also named state, so dropping the this would render the old
                // ProcessContent instead.
                input { showState(this.state) }
            }

            is Action.EmptyLoaded -> Out(State.Empty) {
                input { showState(this.state) }
            }

            // Keeps the already shown content and reports the failure
            is Action.FailedLoaded -> Out(State.Content2(state.data)) {
                output { showEffect(Effect.FailedMessage(action.failure)) }
                // The effect goes out first, then Content2 with the previous data is rendered to
                // replace the refreshing view.
                input { showState(this.state) }
            }

            is Action.CashbackSelect -> Out(state) {
                output { showEffect(Effect.OpenLink(action.data.detailUrl)) }
                // The state is unchanged, so nothing is re-rendered and the next action comes from
                // source.
                input(source)
            }

            is Action.OpenAllPartnerCashbacks -> Out(state) {
                output { showEffect(Effect.AllPartnerCashbacks) }
                input(source)
            }

            else -> Out.skip(state, source)
        }
    }

    /**
     * Only load results leave Progress. Any other action, including a repeated Refresh or
     * LoadPartnerCashbacks, is skipped, so a second fetch cannot start while one is running.
     */
    private fun processStateLoadingAction(
        state: State.Progress,
        action: Action,
    ): Out<State, Action> {
        return when (action) {
            is Action.SuccessLoaded -> Out(State.Content2(action.data)) {
                input { showState(this.state) }
            }

            is Action.EmptyLoaded -> Out(State.Empty) {
                input { showState(this.state) }
            }

            is Action.FailedLoaded -> Out(State.Error(action.failure)) {
                input { showState(this.state) }
            }

            else -> Out.skip(state, source)
        }
    }

    /**
     * From Error, both LoadPartnerCashbacks and Refresh restart a full load through Progress.
     * CashbackSelect is skipped because an error has no list.
     */
    private fun processStateErrorAction(
        state: State.Error,
        action: Action,
    ): Out<State, Action> {
        return when (action) {
            is Action.LoadPartnerCashbacks -> Out(State.Progress) {
                // The fetch and the Progress render are separate inputs. The fetch's result action
                // is later handled by processStateLoadingAction.
                input { interactor.fetchAction() }
                input { showState(this.state) }
            }

            is Action.Refresh -> Out(State.Progress) {
                input { interactor.fetchAction() }
                input { showState(this.state) }
            }

            is Action.OpenAllPartnerCashbacks -> Out(state) {
                output { showEffect(Effect.AllPartnerCashbacks) }
                input(source)
            }
            else -> Out.skip(state, source)
        }
    }

    private fun processStateContentAction(
        state: State.Content2,
        action: Action,
    ): Out<State, Action> {
        return when (action) {
            is Action.LoadPartnerCashbacks -> Out(State.Progress) {
                input { interactor.fetchAction() }
                input { showState(this.state) }
            }

            is Action.Refresh -> Out(State.ProcessContent(state.data)) {
                input { interactor.fetchAction() }
                input { showState(this.state) }
            }

            is Action.CashbackSelect -> Out(state) {
                output { showEffect(Effect.OpenLink(action.data.detailUrl)) }
                input(source)
            }

            is Action.OpenAllPartnerCashbacks -> Out(state) {
                output { showEffect(Effect.AllPartnerCashbacks) }
                input(source)
            }

            else -> Out.skip(state, source)
        }
    }

    private fun processStateEmptyAction(
        state: State.Empty,
        action: Action,
    ): Out<State, Action> {
        return when (action) {
            is Action.LoadPartnerCashbacks -> Out(State.Progress) {
                input { interactor.fetchAction() }
                input { showState(this.state) }
            }

            is Action.Refresh -> Out(state) {
                // Refresh on Empty starts a fetch without switching to Progress or rendering. Its
                // result reaches the SuccessLoaded, EmptyLoaded and FailedLoaded branches below.
                input { interactor.fetchAction() }
                input(source)
            }

            is Action.SuccessLoaded -> Out(State.Content2(action.data)) {
                input { showState(this.state) }
            }

            is Action.EmptyLoaded -> Out(state) {
                // An empty result keeps Empty but still renders it, so showState supplies the next
                // user action.
                input { showState(this.state) }
            }

            is Action.FailedLoaded -> Out(State.Error(action.failure)) {
                input { showState(this.state) }
            }

            else -> Out.skip(state, source)
        }
    }

}
