/*
 * Runs card activation as a state machine: each call takes the current ActivationProcessState and
 * the incoming ActivationState action and returns an Out holding the next state plus the blocks to
 * run, which call showState, showEffect, source or the interactor. invoke picks a handler by
 * state. The usual path goes from Closed through SetPan to ProcessPan (activateByPan), then
 * ActivationCodeRequired, then ActivationCodeEntered to ProcessActivationCode (activateCard). From
 * there the flow ends in Finished or CardActivatedFinish, or passes through SetPinAwait (setPin)
 * first. An action a state does not handle keeps that state through Out.skip with source.
 */
package ru.quasano.money.cards.activation.impl

import app.cards.activation.CardActivationApi
import ru.quasano.money.cards.activation.ActivationOutcome
import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Business logic implementation for the card activation process.
 *
 * Reduces the current [ActivationProcessState] and an incoming [ActivationState] action
 * with respective handlers for the [ActivationProcessState] transitions.
 *
 * @property showState shows a state and waits for the next action
 * @property showEffect shows a one-off [ActivationOutcome]
 * @property source source of the next action
 * @property interactor api that implements process activation interaction
 */
class CardActivationBusinessLogic(
    val showState: suspend (ActivationProcessState) -> ActivationState,
    val showEffect: suspend (ActivationOutcome) -> Unit,
    val source: suspend () -> ActivationState,
    val interactor: CardActivationApi
) : (ActivationProcessState, ActivationState) -> Out<ActivationProcessState, ActivationState> {

    /**
     * Only ActivationCodeEntered leaves this state. It copies token, cardId, pan, activationCost
     * and needPin unchanged and adds the entered code.
     */
    private fun handleActivationCodeRequired(
        state: ActivationProcessState.ActivationCodeRequired,
        action: ActivationState
    ): Out<ActivationProcessState, ActivationState> =
        if (action is ActivationState.ActivationCodeEntered) {
            Out(
                ActivationProcessState.ProcessActivationCode(
                    state.token,
                    state.cardId,
                    state.pan,
                    state.activationCost,
                    state.needPin,
                    action.activationCode
                )
            ) {
                // Inside this block, this.state is the receiver's new ProcessActivationCode state.
                // The bare state on the next line is still the ActivationCodeRequired parameter,
                // because a local parameter shadows the receiver's member.
                input { showState(this.state) }
                // activateCard receives only cardId, needPin and the entered code; token and pan
                // stay in the state. Its result is the action that handleProcessActivationCode
                // then reduces.
                input { interactor.activateCard(state.cardId, state.needPin, action.activationCode) }
            }
        } else {
            // Any other action, for example a second SetPan, keeps ActivationCodeRequired as it is
            // and hands source on for the next action.
            Out.skip(state, source)
        }

    private fun handlePanRequired(
        state: ActivationProcessState.Closed,
        action: ActivationState
    ): Out<ActivationProcessState, ActivationState> =
        if (action is ActivationState.SetPan) {
            // Leaving Closed needs a SetPan action, and the activateByPan call that follows
            // produces the action handled in ProcessPan.
            Out(ActivationProcessState.ProcessPan(action.pan)) {
                input { showState(this.state) }
                input { interactor.activateByPan(action.pan) }
            }
        } else {
            Out.skip(state, source)
        }

    /**
     * ActivationCardError and Fail both rebuild ActivationCodeRequired from the same five fields,
     * leaving out the entered code so a new one can be typed. The two cases differ only in the
     * effect they emit.
     */
    private fun handleProcessActivationCode(
        state: ActivationProcessState.ProcessActivationCode,
        action: ActivationState
    ): Out<ActivationProcessState, ActivationState> = when (action) {
        is ActivationState.ActivationCardError -> Out(
            ActivationProcessState.ActivationCodeRequired(
                state.token,
                state.cardId,
                state.pan,
                state.activationCost,
                state.needPin
            )
        ) {
            input { showState(this.state) }
            output { showEffect(ActivationOutcome.Success) }
        }
        is ActivationState.Fail -> Out(
            ActivationProcessState.ActivationCodeRequired(
                state.token,
                state.cardId,
                state.pan,
                state.activationCost,
                state.needPin
            )
        ) {
            input { showState(this.state) }
            output { showEffect(ActivationOutcome.Fail(action.fail)) }
        }
        is ActivationState.Idle -> Out(ActivationProcessState.Finished) {
            input { showState(this.state) }
        }
        is ActivationState.CardActivated -> Out(ActivationProcessState.CardActivatedFinish(action.cardId)) {
            input { showState(this.state) }
        }
        is ActivationState.CardActivatedWithPin -> Out(ActivationProcessState.CardActivatedFinish(action.cardId)) {
            input { showState(this.state) }
        }
        is ActivationState.ShowSetCardPinScreen -> Out(
            ActivationProcessState.SetPinAwait(action.cardId, action.pinRequest)
        ) {
            input { showState(this.state) }
            output { showEffect(ActivationOutcome.Cancelled) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Terminal and pin actions are handled here as in handleProcessActivationCode, but both errors
     * go back to Closed, so a SetPan is needed again. OnActivationCodeRequired takes token,
     * cardId, activationCost and needPin from the action and keeps pan from the state.
     */
    private fun handleProcessPan(
        state: ActivationProcessState.ProcessPan,
        action: ActivationState
    ): Out<ActivationProcessState, ActivationState> = when (action) {
        is ActivationState.OnActivationCodeRequired -> Out(
            ActivationProcessState.ActivationCodeRequired(
                action.token,
                action.cardId,
                state.pan,
                action.activationCost,
                action.needPin
            )
        ) {
            input { showState(this.state) }
        }
        is ActivationState.Fail -> Out(ActivationProcessState.Closed) {
            input { showState(this.state) }
            output { showEffect(ActivationOutcome.Fail(action.fail)) }
        }
        is ActivationState.ActivationCardError -> Out(ActivationProcessState.Closed) {
            input { showState(this.state) }
            // The error from the pan request is passed on as Fail, while in
            // ProcessActivationCode the same action is reported as the invalid-code outcome (Success).
            output { showEffect(ActivationOutcome.Fail(action.fail)) }
        }
        is ActivationState.Idle -> Out(ActivationProcessState.Finished) {
            input { showState(this.state) }
        }
        is ActivationState.CardActivated -> Out(ActivationProcessState.CardActivatedFinish(action.cardId)) {
            input { showState(this.state) }
        }
        is ActivationState.CardActivatedWithPin -> Out(ActivationProcessState.CardActivatedFinish(action.cardId)) {
            input { showState(this.state) }
        }
        is ActivationState.ShowSetCardPinScreen -> Out(
            ActivationProcessState.SetPinAwait(action.cardId, action.pinRequest)
        ) {
            input { showState(this.state) }
            output { showEffect(ActivationOutcome.Cancelled) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Only CardActivated and CardActivatedWithPin leave SetPinAwait. Fail, Idle and any other
     * action keep this state through skip.
     */
    private fun handleSetPinAwait(
        state: ActivationProcessState.SetPinAwait,
        action: ActivationState
    ): Out<ActivationProcessState, ActivationState> = when (action) {
        is ActivationState.CardActivated -> Out(ActivationProcessState.CardActivatedFinish(action.cardId)) {
            input { showState(this.state) }
        }
        is ActivationState.CardActivatedWithPin -> Out(ActivationProcessState.CardActivatedFinish(action.cardId)) {
            input { showState(this.state) }
        }
        // stays in the same state, keeps listening for actions while the pin is being set
        is ActivationState.SetPin -> Out(state) {
            input(source)
            // setPin gets the action's pin with pinRequest and cardId from the state. Each SetPin
            // received in this state starts another setPin call.
            input { interactor.setPin(state.pinRequest, action.pin, state.cardId) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Finished, CardActivatedFinish and any other unlisted state fall into else. Once one of them
     * is reached, no action changes the state here.
     */
    override fun invoke(
        state: ActivationProcessState,
        action: ActivationState
    ): Out<ActivationProcessState, ActivationState> = when (state) {
        is ActivationProcessState.Closed -> handlePanRequired(state, action)
        is ActivationProcessState.ProcessPan -> handleProcessPan(state, action)
        is ActivationProcessState.ActivationCodeRequired -> handleActivationCodeRequired(state, action)
        is ActivationProcessState.ProcessActivationCode -> handleProcessActivationCode(state, action)
        is ActivationProcessState.SetPinAwait -> handleSetPinAwait(state, action)
        else -> Out.skip(state, source)
    }
}
