/*
 * Reduces the SBP settings screen's state: each call takes the current state and one action and
 * returns the next state along with the side effects and follow-up action sources to run. Hidden
 * state waits for the visibility check, and content state reacts to availability and Me2Me
 * results.
 */
package ru.quasano.money.settings.sbp.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import app.transfers.sbp2.SbpAvailabilitySource
import ru.quasano.money.settings.sbp.SbpSettingsContract.Action
import ru.quasano.money.settings.sbp.SbpSettingsContract.Effect
import ru.quasano.money.settings.sbp.SbpSettingsContract.State

/**
 * Reducer for the SBP settings screen: given the current content state and an incoming
 * action, returns the next state plus the effects and follow-up inputs to run.
 */
class SbpSettingsBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: SbpAvailabilitySource
) : (State, Action) -> Out<State, Action> {

    /**
     * Dispatch depends only on the state variant, so each handler sees only the actions that
     * matter in that phase.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> {
        return when(state) {
            is State.Hidden -> handleEmpty(state, action)
            is State.SbpContent-> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: State.SbpContent,
        action: Action
    ): Out<State, Action> {
        // Empty and Initial keep the state and differ only in the effect shown, either Available
        // or Unavailable, then pull the next action from source.
        return when (action) {
            is Action.Empty -> Out(state) {
                output { showEffect(Effect.Available) }
                input(source)
            }
            is Action.Initial -> Out(state) {
                output { showEffect(Effect.Unavailable) }
                input(source)
            }
            is Action.SbpMe2MeEnabledChecked -> Out(state.copy(isSbpMe2MeVisible = action.isSbpMe2MeEnabled)) { input { showState(this.state) } }
            else -> Out.skip(state, source)
        }
    }

    private fun handleEmpty(
        state: State.Hidden,
        action: Action
    ): Out<State, Action> {
        // Only SbpVisibleAndEnabledChecked leaves Hidden; the new content starts from the checked
        // flags, and availability loading and rendering each feed the next action.
        return when (action) {
            is Action.SbpVisibleAndEnabledChecked -> Out(State.SbpContent(
                    isSbpEnabled = action.isSbpEnabled,
                    isSbpVisible = action.isSbpVisible)
            ) {
                input { interactor.loadSbpAvailability() }
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }
    }
}
