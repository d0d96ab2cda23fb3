package ru.quasano.money.settings.brabeNor.impl

import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract.Action
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract.Effect
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract.State

/**
 * Reducer for the visa alias screen: maps the current State and an incoming Action
 * to the next state plus follow-up work; showState and source feed new actions back in.
 */
class BrabeNorSettingsBusinessLogic(
    val showState: suspend (state: State) -> Action,
    val showEffect: suspend (effect: Effect) -> Unit,
    val source: suspend () -> Action
) : (State, Action) -> f_2<State, Action> {

    // Alias not connected: Retry reports the status and keeps listening, Connect switches to the connected state
    private fun handleStateAvailable(
        state: State.DefaultState,
        action: Action
    ): f_2<State, Action> = when (action) {
        is Action.Retry -> f_2.a(state) {
            // The flag passed to ToSetUp mirrors the current screen: false here, true in
            // the connected handler.
            i { showEffect(Effect.ToSetUp(false)) }
            // Without re-subscribing to source after the effect, no further actions would arrive
            // in this state.
            f(source)
        }
        is Action.Connect -> f_2.a(State.AltState) {
            // c() is handed to showState once the transition to AltState is made.
            f { showState(c()) }
        }
        else -> f_2.b(state, source)
    }

    // Alias connected: Retry reports the status and keeps listening, Loading switches back to the available state
    private fun handleStateConnected(
        state: State.AltState,
        action: Action
    ): f_2<State, Action> = when (action) {
        is Action.Retry -> f_2.a(state) {
            i { showEffect(Effect.ToSetUp(true)) }
            f(source)
        }
        is Action.Loading -> f_2.a(State.DefaultState) {
            f { showState(c()) }
        }
        else -> f_2.b(state, source)
    }

    /**
     * From FinalState only Loading or Connect leave it; anything else keeps FinalState and waits
     * on source.
     */
    private fun handleStateEmpty(
        state: State.FinalState,
        action: Action
    ): f_2<State, Action> = when (action) {
        is Action.Loading -> f_2.a(State.DefaultState) {
            f { showState(c()) }
        }
        is Action.Connect -> f_2.a(State.AltState) {
            f { showState(c()) }
        }
        else -> f_2.b(state, source)
    }

    override fun invoke(
        state: State,
        action: Action
    ): f_2<State, Action> {
        // Exhaustive over the three State types, so a new state type needs its own handler
        // here.
        return when (state) {
            is State.FinalState -> handleStateEmpty(state, action)
            is State.DefaultState -> handleStateAvailable(state, action)
            is State.AltState -> handleStateConnected(state, action)
        }
    }
}
