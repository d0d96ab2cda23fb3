/*
 * Reduces the controller's current input (Contacts or Recipients) and an incoming action to an f_2
 * built from the next input and the suspend steps tied to it. invoke dispatches first on the kind
 * of input and then on the kind of action. The steps use the injected showState, showEffect and
 * source functions and the RecipientLookup interactor. The class holds no mutable state of its
 * own, so every result depends only on the two arguments.
 */
package ru.quasano.money.transfers.recipientByPhoneController.impl

import transfers.recipientbyphone.RecipientLookup
import ru.quasano.money.transfers.recipientByPhoneController.ControllerInput
import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerAction
import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerEffect
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Instances are used as a plain two-argument function, so callers hand over the current input and
 * an action and receive the result.
 */
internal class RecipientByPhoneControllerBusinessLogic(
    private val showState: suspend (ControllerInput) -> RecipientByPhoneControllerAction,
    private val showEffect: suspend (RecipientByPhoneControllerEffect) -> Unit,
    private val source: suspend () -> RecipientByPhoneControllerAction,
    private val interactor: RecipientLookup
) : (ControllerInput, RecipientByPhoneControllerAction) -> f_2<ControllerInput, RecipientByPhoneControllerAction> {

    /**
     * The when has no else branch, so it must cover every ControllerInput subtype, and a new
     * subtype will not compile until it is handled here.
     */
    override fun invoke(
        state: ControllerInput,
        action: RecipientByPhoneControllerAction
    ): f_2<ControllerInput, RecipientByPhoneControllerAction> {
        return when (state) {
            is ControllerInput.Contacts -> {
                handleContactsState(state, action)
            }

            is ControllerInput.Recipients -> {
                handleRecipientsState(state, action)
            }
        }
    }

    /**
     * All four action kinds are matched here without an else branch, so a new action type must
     * also be added to this when.
     */
    private fun handleContactsState(
        state: ControllerInput.Contacts,
        action: RecipientByPhoneControllerAction
    ): f_2<ControllerInput, RecipientByPhoneControllerAction> {
        return when (action) {
            is RecipientByPhoneControllerAction.ValidateQuery -> {
                f_2.c.a(state) {
                    f {
                        // The lookup gets the typed text as query and the state's own query and
                        // contact name as prevQuery and contactName; the state stays unchanged.
                        interactor.lookup(
                            query = action.query,
                            prevQuery = state.query,
                            contactName = state.contactName
                        )
                    }
                    // source is passed on as a function value after the lookup step and is not
                    // invoked here.
                    f(source)
                }
            }

            is RecipientByPhoneControllerAction.FilterContacts -> {
                // Only the query is passed, so the previous contact name is not carried into the
                // new Contacts input.
                f_2.c.a(ControllerInput.Contacts(action.query)) {
                    // c() is the state being transitioned to
                    f { showState(c()) }
                }
            }

            is RecipientByPhoneControllerAction.ValidPhoneEntered -> {
                // The phone number and contact name come from the action's params, not from the
                // current state.
                f_2.c.a(ControllerInput.Recipients(action.recipientByPhoneParams.phoneNumber, action.recipientByPhoneParams.contactName)) {
                    f { showState(c()) }
                }
            }

            is RecipientByPhoneControllerAction.ContactSelected -> {
                // The phone number becomes the new query, and the UpdateInputQuery effect below
                // carries that same number.
                f_2.c.a(ControllerInput.Contacts(action.recipientByPhoneParams.phoneNumber, action.recipientByPhoneParams.contactName)) {
                    i {
                        showEffect(RecipientByPhoneControllerEffect.UpdateInputQuery(action.recipientByPhoneParams.phoneNumber))
                    }
                    f(source)
                }
            }
        }
    }

    private fun handleRecipientsState(
        state: ControllerInput.Recipients,
        action: RecipientByPhoneControllerAction
    ): f_2<ControllerInput, RecipientByPhoneControllerAction> {
        return when (action) {
            is RecipientByPhoneControllerAction.ValidateQuery -> {
                // keeps the query, drops the contact name
                f_2.c.a(state.copy(contactName = null)) {
                    f {
                        // state still refers to the input before the copy, so the lookup receives
                        // the old contact name even though the next state drops it.
                        interactor.lookup(
                            query = action.query,
                            prevQuery = state.query,
                            contactName = state.contactName
                        )
                    }
                    f(source)
                }
            }

            is RecipientByPhoneControllerAction.FilterContacts -> {
                f_2.c.a(ControllerInput.Contacts(action.query)) {
                    f { showState(c()) }
                }
            }

            is RecipientByPhoneControllerAction.ValidPhoneEntered -> {
                f_2.c.a(ControllerInput.Recipients(action.recipientByPhoneParams.phoneNumber, action.recipientByPhoneParams.contactName)) {
                    f { showState(c()) }
                }
            }

            else -> {
                // ContactSelected lands here, so selecting a contact while in Recipients keeps the
                // state unchanged and hands over source.
                f_2.c.b(state, source)
            }
        }
    }
}
