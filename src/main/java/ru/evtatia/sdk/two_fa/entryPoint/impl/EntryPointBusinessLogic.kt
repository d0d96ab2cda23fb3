/*
 * Reducer for the entry point flow: for each state and action it returns a Reducer with the next
 * state plus the input and output steps to run. In the success state it waits for the context load
 * result. Success emits a ContextLoaded effect and reads the next action from source, while
 * failure moves to the failure state and shows it. The failure state reacts only to Start: it
 * returns to the success state, shows it and asks the interactor for content, whose returned
 * action comes back here.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointAction
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointEffect
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointState

internal class EntryPointBusinessLogic(
    private val showState: suspend (EntryPointState) -> EntryPointAction,
    private val showEffect: suspend (EntryPointEffect) -> Unit,
    private val source: suspend () -> EntryPointAction,
    private val interactor: EntryPointInteractor
) : (EntryPointState, EntryPointAction) -> Reducer<EntryPointState, EntryPointAction> {
    /**
     * The outer match on state picks the handler, and each handler then matches on the action.
     */
    override fun invoke(
        state: EntryPointState,
        action: EntryPointAction
    ): Reducer<EntryPointState, EntryPointAction> {
        return when (state) {
            is EntryPointState.EntryPointStateSuccess -> {
                handleInit(state, action)
            }

            is EntryPointState.EntryPointStateFailure -> {
                handleInitialError(state, action)
            }
        }
    }

    private fun handleInit(
        state: EntryPointState.EntryPointStateSuccess,
        action: EntryPointAction
    ): Reducer<EntryPointState, EntryPointAction> {
        return when (action) {
            is EntryPointAction.LoadingContextSuccess -> {
                Reducer(state) {
                    // Only the available session options leave through the effect, and the state
                    // stays unchanged.
                    output { showEffect(EntryPointEffect.ContextLoaded(action.context.availableSessionOptions)) }
                    input(source)
                }
            }

            is EntryPointAction.LoadingContextFailed -> {
                Reducer(EntryPointState.EntryPointStateFailure(state.processId, action.failure)) {
                    // The action returned by showState becomes the next input, so the shown
                    // failure screen supplies the next step, such as Start.
                    input { showState(this.state) }
                }
            }

            else -> {
                // Any other action, including Start, keeps the state and waits on source.
                Reducer.skip(state, source)
            }
        }
    }

    private fun handleInitialError(
        state: EntryPointState.EntryPointStateFailure,
        action: EntryPointAction
    ): Reducer<EntryPointState, EntryPointAction> {
        return when (action) {
            is EntryPointAction.Start -> {
                // The same processId is kept. The state is shown first, then the action returned
                // by getContent is fed back to handleInit.
                Reducer(EntryPointState.EntryPointStateSuccess(state.processId)) {
                    input { showState(this.state) }
                    input { interactor.getContent(state.processId) }
                }
            }

            else -> {
                // Load results that arrive in the failure state are ignored.
                Reducer.skip(state, source)
            }
        }
    }
}
