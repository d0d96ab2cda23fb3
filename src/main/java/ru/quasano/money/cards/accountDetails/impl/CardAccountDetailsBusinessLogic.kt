/*
 * Drives the card account details screen as a state machine: each call takes the current view
 * state and one event, and returns an f_2 built from the next state plus a block of suspend steps.
 * The state picks the handler and the event picks the branch. A branch either calls f_2.c.a with a
 * new or unchanged state and steps that call showState, showEffect, the interactor or source, or,
 * for events that state does not handle, calls f_2.c.b with the unchanged state and source.
 * Screens move from Empty to Content or Error, and from Error back to Empty on Retry.
 */
package ru.quasano.money.cards.accountDetails.impl

import app.accountdetails.AccountDetailsUseCase
import accountdetails.selectByType
import cards.accountDetails.state.AccountDetailsEffect
import cards.accountDetails.state.AccountDetailsEvent
import cards.accountDetails.state.AccountDetailsViewState
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Business logic of a card account details screen.
 * Maps the current [AccountDetailsViewState] and an incoming [AccountDetailsEvent] to the next state.
 *
 * @property showState Shows current UI state [AccountDetailsViewState] on a screen.
 * @property showEffect Shows an effect [AccountDetailsEffect] on a screen.
 * @property source A provider of [AccountDetailsEvent] from outside [CardAccountDetailsBusinessLogic].
 * @property interactor A provider of interaction with account details use case.
 *
 * @see [AccountDetailsViewState]
 * @see [AccountDetailsEvent]
 */
class CardAccountDetailsBusinessLogic(
    val showState: suspend (AccountDetailsViewState) -> AccountDetailsEvent,
    val showEffect: suspend (AccountDetailsEffect) -> Unit,
    val source: suspend () -> AccountDetailsEvent,
    val interactor: AccountDetailsUseCase
) : (AccountDetailsViewState, AccountDetailsEvent) -> f_2<AccountDetailsViewState, AccountDetailsEvent> {

    override fun invoke(
        state: AccountDetailsViewState,
        event: AccountDetailsEvent
    ): f_2<AccountDetailsViewState, AccountDetailsEvent> {
        // This when has no else branch, so it must cover every view state subtype; adding a
        // subtype stops compilation until a handler is added here.
        return when (state) {
            is AccountDetailsViewState.Empty -> handleLoading(state, event)
            is AccountDetailsViewState.Content -> handleContent(state, event)
            is AccountDetailsViewState.Error -> handleError(state, event)
        }
    }

    /**
     * Handles the Empty state. Only SuccessGetData and Fail change the state; any other event
     * leaves it Empty.
     */
    private fun handleLoading(
        state: AccountDetailsViewState.Empty,
        event: AccountDetailsEvent
    ): f_2<AccountDetailsViewState, AccountDetailsEvent> {
        return when (event) {
            is AccountDetailsEvent.SuccessGetData -> {
                // New content always starts on the PERSONAL type and keeps the event's account id,
                // which the share and copy branches of handleContent later read.
                f_2.c.a(
                    AccountDetailsViewState.Content(
                        event.content,
                        AccountDetailsType.PERSONAL,
                        event.accountId
                    )
                ) {
                    f { showState(c()) }
                }
            }
            is AccountDetailsEvent.Fail -> {
                f_2.c.a(AccountDetailsViewState.Error(event.failure)) {
                    // The shown state is a separate Error built from the same failure, not c().
                    f { showState(AccountDetailsViewState.Error(event.failure)) }
                }
            }
            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Handles the Content state. Every branch except GetAccountDetails keeps the state unchanged
     * and only runs side steps, ending with f(source) to take the next outside event.
     */
    private fun handleContent(
        state: AccountDetailsViewState.Content,
        event: AccountDetailsEvent
    ): f_2<AccountDetailsViewState, AccountDetailsEvent> {
        return when (event) {
            is AccountDetailsEvent.GetAccountDetails -> {
                // Only currentType is replaced; content and accountId carry over, and showState
                // redraws with the new type.
                f_2.c.a(state.copy(currentType = event.type)) {
                    f { showState(c()) }
                }
            }
            is AccountDetailsEvent.Close -> {
                f_2.c.a(state) {
                    i {
                        // The effect is built from the result of selectByType for currentType, so
                        // a type chosen earlier through GetAccountDetails decides which entry is
                        // used.
                        showEffect(
                            AccountDetailsEffect.ShareAccountDetails(
                                state.content.selectByType(state.currentType), state.accountId
                            )
                        )
                    }
                    f(source)
                }
            }
            is AccountDetailsEvent.Refresh -> {
                f_2.c.a(state) {
                    i {
                        showEffect(
                            AccountDetailsEffect.OpenLink(
                                state.content.selectByType(state.currentType).renreMexInfoLink
                            )
                        )
                    }
                    f(source)
                }
            }
            is AccountDetailsEvent.CopyValue -> {
                f_2.c.a(state) {
                    // Copying goes through the interactor with the full content, current type,
                    // account id and the event's parameter type; the screen state stays as it is.
                    f { interactor.copyToClipboard(state.content, state.currentType, state.accountId, event.parameterType) }
                    f(source)
                }
            }
            is AccountDetailsEvent.Dismiss -> {
                f_2.c.a(state) {
                    i { showEffect(AccountDetailsEffect.Dismiss) }
                    f(source)
                }
            }
            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Handles the Error state; Retry is the only event that leaves it.
     */
    private fun handleError(
        state: AccountDetailsViewState.Error,
        event: AccountDetailsEvent
    ): f_2<AccountDetailsViewState, AccountDetailsEvent> {
        return when (event) {
            is AccountDetailsEvent.Retry -> {
                // Retry switches to Empty and shows it before asking the interactor to load again,
                // so SuccessGetData or Fail events that follow are handled by handleLoading.
                f_2.c.a(AccountDetailsViewState.Empty) {
                    f { showState(c()) }
                    f { interactor.loadAccountDetails() }
                }
            }
            else -> f_2.c.b(state, source)
        }
    }
}
