/*
 * Reducer for the FNS identification success screen, built as a three-state machine. From Finish,
 * an Init action maps its successType to Start or Cancel, then shows that state through showState,
 * and the action returned by showState becomes the next input. In Start or Cancel, Idle keeps the
 * state, emits a Dismissed effect and reads the next action from source. Every other state and
 * action pairing goes to Out.skip with the current state and source.
 */
package ru.quasano.money.identification.fns.identificationSuccess.impl

import identification.state.FnsIdentificationSuccessState
import identification.state.FnsIdentificationSuccessAction
import identification.state.FnsIdentificationSuccessEffect
import ru.quasano.money.identification.fns.identificationSuccess.model.SuccessType
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class IdentificationFnsSuccessBusinessLogic(
    private val showState: suspend (FnsIdentificationSuccessState) -> FnsIdentificationSuccessAction,
    private val showEffect: suspend (FnsIdentificationSuccessEffect) -> Unit,
    private val source: suspend () -> FnsIdentificationSuccessAction
) : (FnsIdentificationSuccessState,FnsIdentificationSuccessAction) -> Out<FnsIdentificationSuccessState,FnsIdentificationSuccessAction> {
    override fun invoke(state: FnsIdentificationSuccessState, action: FnsIdentificationSuccessAction): Out<FnsIdentificationSuccessState, FnsIdentificationSuccessAction> {
        // Dispatch is by state: Finish goes to handleInitState, Start to handleCompleteState and
        // Cancel to handleVerificationState.
        return when(state){
            is FnsIdentificationSuccessState.Finish -> handleInitState(state,action)
            is FnsIdentificationSuccessState.Start -> handleCompleteState(state,action)
            is FnsIdentificationSuccessState.Cancel -> handleVerificationState(state,action)
        }
    }

    /**
     * Serves the Cancel state and behaves like the Start handler: Idle emits Dismissed and the
     * state stays Cancel.
     */
    private fun handleVerificationState(state: FnsIdentificationSuccessState.Cancel, action: FnsIdentificationSuccessAction): Out<FnsIdentificationSuccessState, FnsIdentificationSuccessAction> {
        return when(action){
            is FnsIdentificationSuccessAction.Idle -> Out(state) {
                output {
                    showEffect(FnsIdentificationSuccessEffect.Dismissed)
                }
                input(source)
            }
            else -> Out.skip(state,source)
        }
    }

    /**
     * Called only for Finish, though typed with the base state; Init is the one action that moves
     * the machine, for example IDENTIFICATION_COMPLETE yields Start.
     */
    private fun handleInitState(state: FnsIdentificationSuccessState, action: FnsIdentificationSuccessAction): Out<FnsIdentificationSuccessState, FnsIdentificationSuccessAction> {
        return when (action) {
            is FnsIdentificationSuccessAction.Init -> {
                val nextState = action.successType.toState()
                Out(nextState) {
                    // the builder's state, not the incoming one
                    input {
                        showState(this.state)
                    }
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleCompleteState(state: FnsIdentificationSuccessState.Start, action: FnsIdentificationSuccessAction): Out<FnsIdentificationSuccessState, FnsIdentificationSuccessAction> {
        return when(action){
            is FnsIdentificationSuccessAction.Idle -> Out(state) {
                output {
                    showEffect(FnsIdentificationSuccessEffect.Dismissed)
                }
                input(source)
            }
            else -> Out.skip(state,source)
        }
    }

    /**
     * The when is an expression, so adding a SuccessType value will not compile until that value
     * is mapped here.
     */
    private fun SuccessType.toState(): FnsIdentificationSuccessState {
        return when (this) {
            SuccessType.IDENTIFICATION_COMPLETE -> FnsIdentificationSuccessState.Start
            SuccessType.VERIFICATION_IN_PROGRESS -> FnsIdentificationSuccessState.Cancel
        }
    }
}
