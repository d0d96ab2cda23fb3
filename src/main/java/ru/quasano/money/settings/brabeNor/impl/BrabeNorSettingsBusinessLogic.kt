package ru.quasano.money.settings.brabeNor.impl

import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import app.state.GetOptionsState
import app.state.ScreenState
import app.state.BrabeNorState

/**
 * Reducer for the visa alias screen: maps the current ScreenState and an incoming GetOptionsState
 * to the next state plus follow-up work; showState and source feed new actions back in.
 */
class BrabeNorSettingsBusinessLogic(
    val showState: suspend (state: ScreenState) -> GetOptionsState,
    val showEffect: suspend (effect: BrabeNorState) -> Unit,
    val source: suspend () -> GetOptionsState
) : (ScreenState, GetOptionsState) -> f_2<ScreenState, GetOptionsState> {

    // Alias not connected: Retry reports the status and keeps listening, Connect switches to the connected state
    private fun handleStateAvailable(
        state: ScreenState.DefaultState,
        action: GetOptionsState
    ): f_2<ScreenState, GetOptionsState> = when (action) {
        is GetOptionsState.Retry -> f_2.a(state) {
            // The flag passed to ConnectionStatus mirrors the current screen: false here, true in
            // the connected handler.
            i { showEffect(BrabeNorState.ConnectionStatus(false)) }
            // Without re-subscribing to source after the effect, no further actions would arrive
            // in this state.
            f(source)
        }
        is GetOptionsState.Connect -> f_2.a(ScreenState.AltState) {
            // c() is handed to showState once the transition to AltState is made.
            f { showState(c()) }
        }
        else -> f_2.b(state, source)
    }

    // Alias connected: Retry reports the status and keeps listening, Loading switches back to the available state
    private fun handleStateConnected(
        state: ScreenState.AltState,
        action: GetOptionsState
    ): f_2<ScreenState, GetOptionsState> = when (action) {
        is GetOptionsState.Retry -> f_2.a(state) {
            i { showEffect(BrabeNorState.ConnectionStatus(true)) }
            f(source)
        }
        is GetOptionsState.Loading -> f_2.a(ScreenState.DefaultState) {
            f { showState(c()) }
        }
        else -> f_2.b(state, source)
    }

    /**
     * From FinalState only Loading or Connect leave it; anything else keeps FinalState and waits
     * on source.
     */
    private fun handleStateEmpty(
        state: ScreenState.FinalState,
        action: GetOptionsState
    ): f_2<ScreenState, GetOptionsState> = when (action) {
        is GetOptionsState.Loading -> f_2.a(ScreenState.DefaultState) {
            f { showState(c()) }
        }
        is GetOptionsState.Connect -> f_2.a(ScreenState.AltState) {
            f { showState(c()) }
        }
        else -> f_2.b(state, source)
    }

    override fun invoke(
        state: ScreenState,
        action: GetOptionsState
    ): f_2<ScreenState, GetOptionsState> {
        // Exhaustive over the three ScreenState types, so a new state type needs its own handler
        // here.
        return when (state) {
            is ScreenState.FinalState -> handleStateEmpty(state, action)
            is ScreenState.DefaultState -> handleStateAvailable(state, action)
            is ScreenState.AltState -> handleStateConnected(state, action)
        }
    }
}
