/*
 * Computes the next ContactsState of a contacts screen from the current state and an incoming
 * ContactsAction. It returns that state wrapped in f_2, together with a block of suspend calls.
 * invoke picks a handler by state variant, and each handler picks a branch by action type. The
 * blocks use the four constructor callbacks: showState, showEffect, source and the ContactSearch
 * interactor, which searches and loads contacts. Actions a handler does not match fall back to
 * f_2.b with the unchanged state and source.
 */
package ru.quasano.money.contacts.impl

import app.contacts.search.ContactSearch
import contacts.presentation.ContactsAction
import contacts.presentation.ContactsEffect
import contacts.presentation.ContactsState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Every field is a val, so the class keeps no mutable state of its own; each result is built only
 * from the state and action passed in.
 */
internal class ContactsBusinessLogic(
    val showState: suspend (ContactsState) -> ContactsAction,
    val showEffect: suspend (ContactsEffect) -> Unit,
    val source: suspend () -> ContactsAction,
    val interactor: ContactSearch
) : (ContactsState, ContactsAction) -> f_2<ContactsState, ContactsAction> {

    override fun invoke(
        state: ContactsState,
        action: ContactsAction
    ): f_2<ContactsState, ContactsAction> {
        // This when has no else branch, so it must cover every ContactsState variant; adding a
        // variant breaks compilation until a handler is added here.
        return when (state) {
            is ContactsState.Loading -> {
                handleLoadingState(state, action)
            }
            is ContactsState.Content -> {
                handleContentState(state, action)
            }
            is ContactsState.Error -> {
                handleErrorState(state, action)
            }
        }
    }

    private fun handleLoadingState(
        state: ContactsState.Loading,
        action: ContactsAction
    ): f_2<ContactsState, ContactsAction> {
        return when {
            // The search reruns with the filter held by the Loading state, so a filter entered
            // before the contacts arrived still applies to the new rawData.
            action is ContactsAction.ContactsLoaded -> {
                f_2.a(
                    ContactsState.Content(
                        data = action.data,
                        rawData = action.rawData
                    )
                ) {
                    f { interactor.search(state.filter, action.rawData) }
                    f(source)
                }
            }
            action is ContactsAction.PermissionDenied -> {
                f_2.a(
                    ContactsState.Error(action.isDeniedPermanently)
                ) {
                    f { showState(c()) }
                }
            }
            // While loading there is no rawData to search, so the filter is only stored in a fresh
            // Loading state, where the ContactsLoaded branch picks it up.
            action is ContactsAction.FilterContacts -> {
                f_2.a(
                    ContactsState.Loading(
                        filter = action.filter
                    )
                ) {
                    f { showState(c()) }
                }
            }
            // The state and its filter stay as they are while contacts are requested again.
            action is ContactsAction.Retry -> {
                f_2.a(state) {
                    f { interactor.loadContacts() }
                    f(source)
                }
            }
            action is ContactsAction.Refresh -> {
                f_2.a(state) {
                    i { showEffect(ContactsEffect.Dismissed) }
                    f(source)
                }
            }
            else -> {
                f_2.b(state, source)
            }
        }
    }

    private fun handleContentState(
        state: ContactsState.Content,
        action: ContactsAction
    ): f_2<ContactsState, ContactsAction> {
        return when {
            action is ContactsAction.ShowFilteredContacts -> {
                f_2.a(
                    state.copy(filteredData = action.filteredData)
                ) {
                    f { showState(c()) }
                }
            }
            action is ContactsAction.FilterContacts -> {
                f_2.a(state) {
                    // The search runs over the full rawData rather than the current filteredData,
                    // so both narrowing and widening the filter start from the whole list.
                    f { interactor.search(action.filter, state.rawData) }
                    f(source)
                }
            }
            action is ContactsAction.ProceedContactCallback -> {
                f_2.a(state) {
                    i { showEffect(ContactsEffect.InvokeProceedContactCallback(action.contact)) }
                    f(source)
                }
            }
            action is ContactsAction.ShowNumberChooser -> {
                f_2.a(state) {
                    i { showEffect(ContactsEffect.NumberChooser(action.numbers)) }
                    f(source)
                }
            }
            else -> {
                f_2.b(state, source)
            }
        }
    }

    private fun handleErrorState(
        state: ContactsState.Error,
        action: ContactsAction
    ): f_2<ContactsState, ContactsAction> {
        return when {
            action is ContactsAction.Retry -> {
                // The new Loading state gets an empty filter, so a filter entered before the error
                // is not carried over.
                f_2.a(
                    ContactsState.Loading(
                        filter = ""
                    )
                ) {
                    f { showState(c()) }
                    f { interactor.loadContacts() }
                }
            }
            action is ContactsAction.PermissionDenied -> {
                // Only isDeniedPermanently changes; for example, a first denial with false
                // followed by one with true leaves Error with true.
                f_2.a(
                    state.copy(isDeniedPermanently = action.isDeniedPermanently)
                ) {
                    f { showState(c()) }
                }
            }
            action is ContactsAction.Refresh -> {
                f_2.a(state) {
                    i { showEffect(ContactsEffect.Dismissed) }
                    f(source)
                }
            }
            else -> {
                f_2.b(state, source)
            }
        }
    }
}
