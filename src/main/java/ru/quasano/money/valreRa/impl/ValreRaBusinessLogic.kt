/*
 * Computes the next step of a four-state message flow: it takes the current MessageState and an
 * incoming ValreRaAction and returns an Out holding the next state plus work to run. It picks a
 * handler by state first, then by action, and any pair not matched falls through to Out.skip with
 * the state unchanged and source passed along. Calls that yield actions, such as showState and
 * source, go inside input blocks, while showEffect, which returns Unit, goes inside output.
 * Content moves to Progress only on Failure. From Progress, Closed leads to Hidden, and Cancelled,
 * Initial or Loading lead to Empty.
 */
package ru.quasano.money.valreRa.impl

import app.valrera.ConfirmationGateway
import app.screen.state2.ValreRaEffect
import ru.quasano.money.valreRa.ValreRaAction
import ru.quasano.money.valreRa.ValreRaAction.Failure
import ru.quasano.money.valreRa.MessageState
import ru.quasano.money.valreRa.MessageState.Content
import ru.quasano.money.valreRa.MessageState.Empty
import ru.quasano.money.valreRa.MessageState.Hidden
import ru.quasano.money.valreRa.MessageState.Progress
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Holds no mutable fields, so each result comes only from the state, the action and these injected
 * callbacks.
 */
class ValreRaBusinessLogic(
    private val showState: suspend (MessageState) -> ValreRaAction,
    private val showEffect: suspend (ValreRaEffect) -> Unit,
    private val source: suspend () -> ValreRaAction,
    private val interactor: ConfirmationGateway,
) : (MessageState, ValreRaAction) -> Out<MessageState, ValreRaAction> {

    override operator fun invoke(
        state: MessageState,
        action: ValreRaAction
    ): Out<MessageState, ValreRaAction> {
        // The when has no else branch, so it must cover every MessageState kind, and adding a new
        // kind needs a new handler here.
        return when (state) {
            is Content -> handleContentState(state, action)
            is Progress -> handleProgressState(state, action)
            is Hidden -> handleSuccessState(state, action)
            is Empty -> handleErrorState(state, action)
        }
    }

    private fun handleContentState(
        state: Content,
        action: ValreRaAction
    ): Out<MessageState, ValreRaAction> {
        return when (action) {
            is Failure -> {
                // A Failure while content is shown moves to Progress, shows that state, and
                // starts confirmation of the same message.
                Out(Progress(state.message)) {
                    // this.state is the builder's new state, state is the handled one
                    input { showState(this.state) }
                    // Confirms the message held by the handled Content state, which is the same
                    // text carried into the new Progress state.
                    input { interactor.confirm(state.message) }
                }
            }

            is ValreRaAction.Dismissed -> {
                // Dismissed is handled the same way in every state: the state is kept, the
                // FirstState effect is emitted and source supplies the next action.
                Out(state) {
                    output { showEffect(ValreRaEffect.FirstState) }
                    input(source)
                }
            }

            is ValreRaAction.FinishConfirmationByMessageTag -> {
                // Stays in Content and shows it again, then calls cancel on the gateway with the
                // action's tag rather than confirm with the held message.
                Out(state) {
                    input { showState(this.state) }
                    // Confirms by the tag carried in the action, not by the message held in
                    // Content.
                    input { interactor.cancel(action.messageTag) }
                }
            }

            else -> Out.skip(state, source)
        }
    }

    /**
     * Empty reacts only to Dismissed, and every other action is skipped.
     */
    private fun handleErrorState(state: Empty, action: ValreRaAction): Out<MessageState, ValreRaAction> {
        return when (action) {
            is ValreRaAction.Dismissed -> {
                Out(state) {
                    output { showEffect(ValreRaEffect.FirstState) }
                    input(source)
                }
            }

            else -> Out.skip(state, source)
        }
    }

    private fun handleProgressState(
        state: Progress,
        action: ValreRaAction
    ): Out<MessageState, ValreRaAction> {
        return when (action) {
            is Failure -> {
                Out(state) {
                    // A Failure during Progress keeps the state and retries confirmation with the
                    // same message.
                    input { showState(this.state) }
                    input { interactor.confirm(state.message) }
                }
            }
            is ValreRaAction.Closed -> Out(Hidden) {
                // Closed ends in Hidden, where only Dismissed still has an effect.
                input { showState(this.state) }
            }
            is ValreRaAction.Cancelled -> Out(Empty) {
                // Cancelled drops the message and shows the Empty state.
                input { showState(this.state) }
            }
            is ValreRaAction.Initial,
            is ValreRaAction.Loading -> Out(Empty) {
                // Initial and Loading share this branch and, like Cancelled, land in Empty.
                input { showState(this.state) }
            }
            is ValreRaAction.Success -> {
                Out(state) {
                    // On Success the state is kept and confirm is called again with false as its
                    // second argument, while source is also read.
                    input { interactor.confirm(state.message, false) }
                    input(source)
                }
            }
            is ValreRaAction.TimedOut -> {
                Out(state) {
                    // TimedOut keeps Progress but emits SecondState instead of FirstState before
                    // reading source.
                    output { showEffect(ValreRaEffect.SecondState) }
                    input(source)
                }
            }
            is ValreRaAction.Dismissed -> {
                Out(state) {
                    output { showEffect(ValreRaEffect.FirstState) }
                    input(source)
                }
            }

            else -> Out.skip(state, source)
        }
    }

    /**
     * Hidden, like Empty, handles only Dismissed and skips everything else.
     */
    private fun handleSuccessState(
        state: Hidden,
        action: ValreRaAction
    ): Out<MessageState, ValreRaAction> {
        return when (action) {
            is ValreRaAction.Dismissed -> {
                Out(state) {
                    output { showEffect(ValreRaEffect.FirstState) }
                    input(source)
                }
            }

            else -> Out.skip(state, source)
        }
    }

}
