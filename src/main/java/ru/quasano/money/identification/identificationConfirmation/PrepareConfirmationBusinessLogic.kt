/*
 * Reduces the identification-confirmation preparation screen: from the current state (Idle or
 * Loading) and an incoming action it returns an Out holding the next state plus the suspend work
 * to run. In Idle, a confirm click switches to Loading, shows it and asks the provider for
 * confirmation data. In Loading, the outcome becomes a screen or error effect and the state
 * returns to Idle. A back click closes the screen from either state, and any other action keeps
 * the state.
 */
package ru.quasano.money.identification.identificationConfirmation

import identification3.IdentificationConfirmationProvider
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * The three suspend lambdas are its only link to the UI and to the action stream.
 */
internal class PrepareConfirmationBusinessLogic(
    private val showState: suspend (state: PrepareConfirmationState) -> PrepareConfirmationAction,
    private val showEffect: suspend (effect: PrepareConfirmationEffect) -> Unit,
    private val source: suspend () -> PrepareConfirmationAction,
    private val interactor: IdentificationConfirmationProvider
) : (PrepareConfirmationState, PrepareConfirmationAction) -> Out<PrepareConfirmationState, PrepareConfirmationAction> {

    private fun handleContent(
        state: PrepareConfirmationState.Idle,
        action: PrepareConfirmationAction
    ): Out<PrepareConfirmationState, PrepareConfirmationAction> =
        when(action) {
            is PrepareConfirmationAction.ConfirmClicked -> Out(PrepareConfirmationState.Loading) {
                // Both blocks yield actions: the reply from the rendered Loading screen and the
                // provider's result, which handleLoading then matches.
                input { showState(PrepareConfirmationState.Loading) }
                input { interactor.getConfirmationData() }
            }
            is PrepareConfirmationAction.BackClicked -> Out(state) {
                output { showEffect(PrepareConfirmationEffect.CloseScreen) }
                // Listening on source again keeps the screen receiving actions after the close
                // effect.
                input(source)
            }
            else -> Out.skip(state, source)
        }

    private fun handleLoading(
        state: PrepareConfirmationState.Loading,
        action: PrepareConfirmationAction
    ): Out<PrepareConfirmationState, PrepareConfirmationAction> =
        when (action) {
            is PrepareConfirmationAction.PersonalDataLoaded -> Out(PrepareConfirmationState.Idle) {
                output { showEffect(PrepareConfirmationEffect.ShowConfirmationScreen(action.confirmationDataResponse)) }
            }
            is PrepareConfirmationAction.Error -> Out(PrepareConfirmationState.Idle) {
                output { showEffect(PrepareConfirmationEffect.Error(action.failure)) }
                input(source)
            }
            is PrepareConfirmationAction.BackClicked -> Out(state) {
                output { showEffect(PrepareConfirmationEffect.CloseScreen) }
                input(source)
            }
            else -> Out.skip(state, source)
        }

    override fun invoke(
        state: PrepareConfirmationState,
        action: PrepareConfirmationAction
    ): Out<PrepareConfirmationState, PrepareConfirmationAction> {
        // This when has no else, so a new state type will not compile until it gets a branch here.
        return when (state) {
            is PrepareConfirmationState.Idle-> handleContent(state, action)
            is PrepareConfirmationState.Loading -> handleLoading(state, action)
        }
    }
}
