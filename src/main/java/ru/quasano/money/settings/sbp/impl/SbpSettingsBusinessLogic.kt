package ru.quasano.money.settings.sbp.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import app.transfers.sbp2.SbpAvailabilitySource
import sbp.state.SbpContentState
import sbp.state.SbpState
import sbp.state.SbpStatus

/**
 * Reducer for the SBP settings screen: given the current content state and an incoming SbpState
 * action, returns the next state plus the effects and follow-up inputs to run.
 */
class SbpSettingsBusinessLogic(
    private val showState: suspend (SbpContentState) -> SbpState,
    private val showEffect: suspend (SbpStatus) -> Unit,
    private val source: suspend () -> SbpState,
    private val interactor: SbpAvailabilitySource
) : (SbpContentState, SbpState) -> Out<SbpContentState, SbpState> {

    override fun invoke(state: SbpContentState, action: SbpState): Out<SbpContentState, SbpState> {
        return when(state) {
            is SbpContentState.Hidden -> handleEmpty(state, action)
            is SbpContentState.SbpContent-> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: SbpContentState.SbpContent,
        action: SbpState
    ): Out<SbpContentState, SbpState> {
        return when (action) {
            is SbpState.Empty -> Out(state) {
                output { showEffect(SbpStatus.Available) }
                input(source)
            }
            is SbpState.Initial -> Out(state) {
                output { showEffect(SbpStatus.Unavailable) }
                input(source)
            }
            is SbpState.SbpMe2MeEnabledChecked -> Out(state.copy(isSbpMe2MeVisible = action.isSbpMe2MeEnabled)) { input { showState(this.state) } }
            else -> Out.skip(state, source)
        }
    }

    private fun handleEmpty(
        state: SbpContentState.Hidden,
        action: SbpState
    ): Out<SbpContentState, SbpState> {
        return when (action) {
            is SbpState.SbpVisibleAndEnabledChecked -> Out(SbpContentState.SbpContent(
                    isSbpEnabled = action.isSbpEnabled,
                    isSbpVisible = action.isSbpVisible)
            ) {
                // Both inputs are queued for the new content state; showState receives this.state,
                // which inside the block is the SbpContent just built, not the Hidden state.
                input { interactor.loadSbpAvailability() }
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }
    }
}
