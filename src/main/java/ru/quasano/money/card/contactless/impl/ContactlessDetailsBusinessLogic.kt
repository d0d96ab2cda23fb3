/*
 * Runs the contactless card screen as a state machine by choosing the next state and its follow-up
 * work from the current state and an incoming event. Content events that start card work move to
 * Progress and call the interactor. Progress then takes the outcome and moves to Content,
 * CardRemoved or Hidden, emitting completion, cancellation or failure effects. Idle waits for a
 * loaded card. Any event a state does not handle passes the unchanged state on with source.
 */
package ru.quasano.money.card.contactless.impl

import contactless.payment.ContactlessDetailsInteractor
import ru.quasano.money.card.contactless.ContactlessEffect
import ru.quasano.money.card.contactless.ContactlessEvent
import ru.quasano.money.card.contactless.ContactlessState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * State machine of the contactless card details screen.
 * Inside a transition, `f` runs a suspend block that yields the next event
 * and `i` runs a suspend side effect.
 */
internal class ContactlessDetailsBusinessLogic(
    private val showState: suspend (state: ContactlessState) -> ContactlessEvent,
    private val showEffect: suspend (effect: ContactlessEffect) -> Unit,
    private val source: suspend () -> ContactlessEvent,
    private val interactor: ContactlessDetailsInteractor
) : (ContactlessState, ContactlessEvent) -> f_2<ContactlessState, ContactlessEvent> {

    /**
     * Each card action renders Progress for the same card, then lets the interactor call supply
     * the next event, which handleProgress resolves.
     */
    private fun ContactlessState.Content.handleContent(
        action: ContactlessEvent
    ): f_2<ContactlessState, ContactlessEvent> = when (action) {
        is ContactlessEvent.Closed -> f_2.a(ContactlessState.Progress(card)) {
            f { showState(c()) }
            f { interactor.deactivateCard(card) }
        }

        is ContactlessEvent.Back -> f_2.a(ContactlessState.Progress(card)) {
            f { showState(c()) }
            f { interactor.activateCard(card) }
        }

        is ContactlessEvent.ChangePin -> f_2.a(ContactlessState.Progress(card)) {
            f { showState(c()) }
            f {
                // The pinRequest is the one stored in this Content state, set when
                // ShowChangePinScreen returned here from Progress.
                interactor.submitPin(
                    card = card,
                    pin = action.pin,
                    pinRequest = pinRequest
                )
            }
        }

        else -> f_2.b(this, source)
    }

    /**
     * Idle leaves only on CardLoaded, which goes to Content, or on Loading, which goes to Hidden.
     */
    private fun ContactlessState.Idle.handleEmpty(
        action: ContactlessEvent
    ): f_2<ContactlessState, ContactlessEvent> =
        when (action) {
            is ContactlessEvent.CardLoaded -> f_2.a(
                ContactlessState.Content(action.card)
            ) {
                f { showState(c()) }
                // A CardLoaded without an effect only renders Content.
                action.effect?.let { effect ->
                    i { showEffect(effect) }
                }
            }

            is ContactlessEvent.Loading -> f_2.a(ContactlessState.Hidden) {
                f { showState(c()) }
            }
            else -> f_2.b(this, source)
        }

    /**
     * Every failure or cancellation returns to Content for the same card, while CardDeleted and
     * Loading leave the card screen states.
     */
    private fun ContactlessState.Progress.handleProgress(
        action: ContactlessEvent
    ): f_2<ContactlessState, ContactlessEvent> = when (action) {
        is ContactlessEvent.CardDeleted -> f_2.a(
            ContactlessState.CardRemoved(
                action.cardNumber
            )
        ) {
            f { showState(c()) }
        }

        is ContactlessEvent.Loading -> f_2.a(ContactlessState.Hidden) {
            f { showState(c()) }
        }

        is ContactlessEvent.Failed -> f_2.a(ContactlessState.Content(card)) {
            f { showState(c()) }
            // Here Content is rendered before the failure effect, while the three branches below
            // run their effect first.
            i { showEffect(ContactlessEffect.Failed(action.failure)) }
        }

        is ContactlessEvent.ShowChangePinScreen -> f_2.a(
            ContactlessState.Content(
                card,
                action.pinRequest
            )
        ) {
            i { showEffect(ContactlessEffect.Completed) }
            f { showState(c()) }
        }

        is ContactlessEvent.Dismissed -> f_2.a(ContactlessState.Content(card)) {
            i { showEffect(ContactlessEffect.Cancelled) }
            f { showState(c()) }
        }

        is ContactlessEvent.ChangePinFail -> f_2.a(ContactlessState.Content(card)) {
            i { showEffect(ContactlessEffect.Failed(action.failure)) }
            f { showState(c()) }
        }

        else -> f_2.b(this, source)
    }

    /**
     * Only Idle, Content and Progress react to events; any other state, such as CardRemoved or
     * Hidden, keeps itself for every event.
     */
    override fun invoke(
        state: ContactlessState,
        action: ContactlessEvent
    ): f_2<ContactlessState, ContactlessEvent> = when (state) {
        is ContactlessState.Idle -> state.handleEmpty(action)
        is ContactlessState.Content -> state.handleContent(action)
        is ContactlessState.Progress -> state.handleProgress(action)
        else -> f_2.b(state, source)
    }
}
