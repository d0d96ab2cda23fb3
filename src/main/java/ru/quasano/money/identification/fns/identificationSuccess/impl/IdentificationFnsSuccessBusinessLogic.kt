package ru.quasano.money.identification.fns.identificationSuccess.impl

import identification.state.FlowState
import identification.state.IdentificationState
import identification.state.FnsIdentificationSuccessEffect
import ru.quasano.money.identification.fns.identificationSuccess.model.SuccessType
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer for the FNS success screen: Finish waits for Init to pick the real screen, while Start
 * and Cancel both wait for Idle to dismiss.
 */
internal class IdentificationFnsSuccessBusinessLogic(
    private val showState: suspend (FlowState) -> IdentificationState,
    private val showEffect: suspend (FnsIdentificationSuccessEffect) -> Unit,
    private val source: suspend () -> IdentificationState
) : (FlowState,IdentificationState) -> Out<FlowState,IdentificationState> {
    override fun invoke(state: FlowState, action: IdentificationState): Out<FlowState, IdentificationState> {
        return when(state){
            is FlowState.Finish -> handleInitState(state,action)
            is FlowState.Start -> handleCompleteState(state,action)
            is FlowState.Cancel -> handleVerificationState(state,action)
        }
    }

    private fun handleVerificationState(state: FlowState.Cancel, action: IdentificationState): Out<FlowState, IdentificationState> {
        return when(action){
            is IdentificationState.Idle -> Out(state) {
                output {
                    showEffect(FnsIdentificationSuccessEffect.Dismissed)
                }
                input(source)
            }
            else -> Out.skip(state,source)
        }
    }

    /**
     * Only Init leaves Finish; any other action keeps Finish and keeps listening to source.
     */
    private fun handleInitState(state: FlowState, action: IdentificationState): Out<FlowState, IdentificationState> {
        return when (action) {
            is IdentificationState.Init -> {
                // IDENTIFICATION_COMPLETE maps to Start and VERIFICATION_IN_PROGRESS to Cancel.
                val nextState = action.successType.toState()
                Out(nextState) {
                    // the builder's state, not the incoming one
                    input {
                        // Passes the mapped state, so showState sees Start or Cancel rather than
                        // Finish.
                        showState(this.state)
                    }
                }
            }
            else -> Out.skip(state, source)
        }
    }

    /**
     * Same handling as Cancel: Idle emits Dismissed once and keeps the state; other actions are
     * skipped.
     */
    private fun handleCompleteState(state: FlowState.Start, action: IdentificationState): Out<FlowState, IdentificationState> {
        return when(action){
            is IdentificationState.Idle -> Out(state) {
                output {
                    showEffect(FnsIdentificationSuccessEffect.Dismissed)
                }
                input(source)
            }
            else -> Out.skip(state,source)
        }
    }

    private fun SuccessType.toState(): FlowState {
        return when (this) {
            SuccessType.IDENTIFICATION_COMPLETE -> FlowState.Start
            SuccessType.VERIFICATION_IN_PROGRESS -> FlowState.Cancel
        }
    }
}
