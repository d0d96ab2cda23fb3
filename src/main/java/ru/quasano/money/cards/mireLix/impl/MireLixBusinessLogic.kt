/*
 * Runs the card limits screen as a state machine with three states: progress, error and content.
 * invoke hands each action to the handler for the current state, and that handler builds the next
 * state. Each handler also attaches blocks that call showState, showEffect or the interactor. A
 * load sends the machine to progress, and its result leads to content or error.
 */
package ru.quasano.money.cards.mireLix.impl

import mirelix.MireLixAction
import mirelix.LimitsLoadState
import mirelix.PermissionState
import card.limits.MireLixUseCase
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer for the card limits screen: LimitsLoadState is the state and MireLixAction is the
 * action; each handler returns the next state plus the commands to run.
 */
internal class MireLixBusinessLogic(
    val showState: suspend (LimitsLoadState) -> MireLixAction,
    val showEffect: suspend (PermissionState) -> Unit,
    private val source: suspend () -> MireLixAction,
    val interactor: MireLixUseCase
) : (LimitsLoadState, MireLixAction) -> Out<LimitsLoadState, MireLixAction> {

    override fun invoke(
        state: LimitsLoadState,
        action: MireLixAction
    ): Out<LimitsLoadState, MireLixAction> {
        // The when has no else branch, so it must cover every LimitsLoadState subtype, and a new
        // subtype needs a new branch here.
        return when (state) {
            is LimitsLoadState.LimitsProgress -> handleProgress(state, action)
            is LimitsLoadState.LimitsError -> handleError(state, action)
            is LimitsLoadState.LimitsContent -> handleContent(state, action)
        }
    }

    /**
     * From error, only GetMireLix starts loading again; any other action is skipped and the error
     * state is kept.
     */
    private fun handleError(
        state: LimitsLoadState.LimitsError,
        action: MireLixAction
    ): Out<LimitsLoadState, MireLixAction> = when (action) {
        is MireLixAction.GetMireLix -> Out(LimitsLoadState.LimitsProgress) {
            input { showState(this.state) }
            input { interactor.loadLimits(action.cardId) }
        }
        else -> Out.skip(state, source)
    }

    // Limit items are mutable: the matching item is updated in place and the same list is reused
    private fun handleContent(
        state: LimitsLoadState.LimitsContent,
        action: MireLixAction
    ): Out<LimitsLoadState, MireLixAction> = when (action) {
        is MireLixAction.FailSetMireLix -> Out(
            LimitsLoadState.LimitsContent(
                state.limits.apply {
                    // If no item has this type, find returns null and no item changes, but a new
                    // LimitsContent wrapping the same list is still produced.
                    find { it.type == action.type }?.inProgress = false
                }
            )
        ) {
            output { showEffect(PermissionState.PermissionError(action.failure)) }
            input { showState(this.state) }
        }
        is MireLixAction.HandlePermission -> Out(
            LimitsLoadState.LimitsContent(
                state.limits.apply {
                    find { it.type == action.type }?.inProgress = false
                }
            )
        ) {
            output {
                // The reason code is read from the same list the new state wraps, and it is null
                // when no item has this type.
                showEffect(
                    PermissionState.PermissionMessage(state.limits.find { it.type == action.type }?.notEditableReasonCode)
                )
            }
            input { showState(this.state) }
        }
        is MireLixAction.SuccessSetMireLix -> Out(
            LimitsLoadState.LimitsContent(
                state.limits.apply {
                    find { it.type == action.type }?.let {
                        it.inProgress = false
                        // checked is set from the value carried by the success action, not from
                        // the value requested in SetMireLix.
                        it.checked = action.checked
                    }
                }
            )
        ) {
            input { showState(this.state) }
        }
        is MireLixAction.SetMireLix -> Out(
            LimitsLoadState.LimitsContent(
                state.limits.apply {
                    // The item stays marked in progress until SuccessSetMireLix,
                    // FailSetMireLix or HandlePermission for the same type clears it.
                    find { it.type == action.type }?.inProgress = true
                }
            )
        ) {
            input { showState(this.state) }
            input { interactor.changeLimit(action.type, action.checked, action.isEnabled, action.cardId) }
        }
        is MireLixAction.GetMireLix -> Out(LimitsLoadState.LimitsProgress) {
            // Reloading from content leaves the current list behind, because the progress state
            // holds no limits.
            input { showState(this.state) }
            input { interactor.loadLimits(action.cardId) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * While loading, only the load result is handled; toggles and another GetMireLix are skipped,
     * so no second load starts.
     */
    private fun handleProgress(
        state: LimitsLoadState.LimitsProgress,
        action: MireLixAction
    ): Out<LimitsLoadState, MireLixAction> = when (action) {
        is MireLixAction.FailGetMireLix -> Out(
            LimitsLoadState.LimitsError(action.failure)
        ) { input { showState(this.state) } }
        is MireLixAction.SuccessGetMireLix -> Out(
            LimitsLoadState.LimitsContent(action.limits)
        ) { input { showState(this.state) } }
        else -> Out.skip(state, source)
    }
}
