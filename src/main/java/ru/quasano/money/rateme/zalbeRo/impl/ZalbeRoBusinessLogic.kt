/*
 * Works as a reducer for a feedback form. Each call takes the current state and an action and
 * returns an Out holding the next state, plus suspend blocks built with input and output.
 * ZalbeRoContent accepts edits to feedback and tags. On ZalbeRoCancel it moves to
 * ZalbeRoProcessContent and calls the interactor's send. From there, SendFeedbackFailed returns to
 * ZalbeRoContent with an effect, and ZalbeRoRetry moves to ZalbeRoIdle, where ZalbeRoSubmit emits
 * ZalbeRoClose. Any action a state does not handle goes to Out.skip with the current state and
 * source.
 */
package ru.quasano.money.rateme.zalbeRo.impl

import rateme.zalbero.ZalbeRoUseCase
import ru.quasano.money.rateme.zalbeRo.ZalbeRoAction
import ru.quasano.money.rateme.zalbeRo.ZalbeRoEffect
import ru.quasano.money.rateme.zalbeRo.ZalbeRoState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * showState and source are suspend functions that yield a ZalbeRoAction, while showEffect yields
 * nothing.
 */
class ZalbeRoBusinessLogic(
    val showState: suspend (ZalbeRoState) -> ZalbeRoAction,
    val showEffect: suspend (ZalbeRoEffect) -> Unit,
    val source: suspend () -> ZalbeRoAction,
    private val interactor: ZalbeRoUseCase
) : (ZalbeRoState, ZalbeRoAction) -> Out<ZalbeRoState, ZalbeRoAction> {

    override fun invoke(
        state: ZalbeRoState,
        action: ZalbeRoAction
    ): Out<ZalbeRoState, ZalbeRoAction> {
        // The when has no else branch, so it compiles only while these three subtypes cover every
        // ZalbeRoState.
        return when (state) {
            is ZalbeRoState.ZalbeRoContent -> handleContent(state, action)
            is ZalbeRoState.ZalbeRoProcessContent -> handleProcessContent(state, action)
            is ZalbeRoState.ZalbeRoIdle -> handleComplete(state, action)
        }
    }

    private fun handleContent(
        state: ZalbeRoState.ZalbeRoContent,
        action: ZalbeRoAction
    ): Out<ZalbeRoState, ZalbeRoAction> {
        return when (action) {
            is ZalbeRoAction.UpdateFeedback -> {
                // copy replaces only feedback, so the tags and any other content fields carry over
                // unchanged.
                val newState = ZalbeRoState.ZalbeRoContent(
                    state.content.copy(feedback = action.feedback)
                )
                Out(newState) {
                    input { showState(this.state) }
                }
            }
            is ZalbeRoAction.UpdateTags -> {
                val newState = ZalbeRoState.ZalbeRoContent(
                    state.content.copy(tags = action.tags)
                )
                Out(newState) {
                    input { showState(this.state) }
                }
            }
            is ZalbeRoAction.ZalbeRoCancel -> {
                // The content is carried unchanged so that SendFeedbackFailed can restore it in
                // handleProcessContent.
                val newState = ZalbeRoState.ZalbeRoProcessContent(state.content)
                Out(newState) {
                    input { showState(this.state) }
                    // The action returned by send is the next input, so the outcome is handled
                    // while in ZalbeRoProcessContent.
                    input { interactor.send(state.content) }
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleProcessContent(
        state: ZalbeRoState.ZalbeRoProcessContent,
        action: ZalbeRoAction
    ): Out<ZalbeRoState, ZalbeRoAction> {
        return when (action) {
            is ZalbeRoAction.ZalbeRoRetry -> {
                // Moving to ZalbeRoIdle drops the content; later actions are handled only by
                // handleComplete.
                Out(ZalbeRoState.ZalbeRoIdle) {
                    input { showState(this.state) }
                }
            }
            is ZalbeRoAction.SendFeedbackFailed -> {
                // Restores the content kept since ZalbeRoCancel, so the feedback and tags survive
                // a failed send.
                Out(ZalbeRoState.ZalbeRoContent(state.content)) {
                    input { showState(this.state) }
                    output { showEffect(ZalbeRoEffect.ZalbeRoFailedMessage(action.failure)) }
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleComplete(
        state: ZalbeRoState.ZalbeRoIdle,
        action: ZalbeRoAction
    ): Out<ZalbeRoState, ZalbeRoAction> {
        return when (action) {
            is ZalbeRoAction.ZalbeRoSubmit -> {
                Out(state) {
                    output { showEffect(ZalbeRoEffect.ZalbeRoClose) }
                    // No showState is called here, so the next action comes from source while the
                    // state stays ZalbeRoIdle.
                    input(source)
                }
            }
            else -> Out.skip(state, source)
        }
    }
}
