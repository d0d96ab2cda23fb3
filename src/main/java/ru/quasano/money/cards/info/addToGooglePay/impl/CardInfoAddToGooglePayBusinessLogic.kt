/*
 * Reduces card tokenization actions against the add-to-Google-Pay screen state, returning the next
 * state, an optional command and an optional effect as a Triple. Commands carry
 * FinishCardOrderMappers transforms, so their results return as new actions and pass through
 * reduce again. Idle, then a cryptogram result, is the loop that sets and clears the in-progress
 * flag.
 */
package ru.quasano.money.cards.info.addToGooglePay.impl

import cards.finish.FinishCardOrderMappers
import cards.tokenization.CardInfoAddToGooglePayEffect
import cards.tokenization.CardTokenizationAction
import ru.quasano.money.cards.info.addToGooglePay.CardInfoAddToGooglePayState
import ru.quasano.money.cards.order.finish.command.Command
import ru.evtatia.sdk.march.b_2
import ru.evtatia.sdk.march.i_2

class CardInfoAddToGooglePayBusinessLogic {
    /**
     * The when over state has no else branch, so adding a state subtype fails to compile until it
     * gets a branch here.
     */
    fun reduce(
        state: CardInfoAddToGooglePayState,
        action: CardTokenizationAction
    ): Triple<CardInfoAddToGooglePayState, b_2<*, CardTokenizationAction>?, CardInfoAddToGooglePayEffect?> {
        return when (state) {
            is CardInfoAddToGooglePayState.Content -> processStateContentAction(state, action)
        }
    }

    private fun processStateContentAction(
        state: CardInfoAddToGooglePayState.Content,
        action: CardTokenizationAction
    ): Triple<CardInfoAddToGooglePayState, b_2<*, CardTokenizationAction>?, CardInfoAddToGooglePayEffect?> {
        return when (action) {
            is CardTokenizationAction.Idle -> {
                // If tokenizationInfo is null, the safe call keeps it null and no in-progress flag
                // is set, yet the cryptogram command is still issued for state.cardId.
                i_2.c(
                    state.copy(tokenizationInfo = state.tokenizationInfo?.copy(isInProgress = true)),
                    Command.GetCardCryptogramCommand(
                        transform = FinishCardOrderMappers::toProcessAction,
                        cardId = state.cardId
                    )
                )
            }

            is CardTokenizationAction.CryptogramSuccess -> {
                // Clears the in-progress flag set on Idle; a null tokenizationInfo stays null.
                i_2.b(
                    state.copy(tokenizationInfo = state.tokenizationInfo?.copy(isInProgress = false)),
                    CardInfoAddToGooglePayEffect.ShowErrorEffect(action.cardCryptogram)
                )
            }

            is CardTokenizationAction.CryptogramFailure -> {
                i_2.b(
                    state.copy(tokenizationInfo = state.tokenizationInfo?.copy(isInProgress = false)),
                    CardInfoAddToGooglePayEffect.ShowMessageEffect(action.failure)
                )
            }

            is CardTokenizationAction.Completed -> {
                // State is kept as is. The response comes back as an action through
                // FinishCardOrderMappers.toHandledAction, for the same cardId.
                i_2.c(
                    state.copy(),
                    Command.UpdateCardTokenizationStateCommand(
                        transform = FinishCardOrderMappers::toHandledAction,
                        cardId = state.cardId
                    )
                )
            }

            is CardTokenizationAction.TokenizationStateUpdated -> {
                // Replaces the whole tokenizationInfo with the incoming value, including
                // isInProgress, rather than merging fields.
                i_2.a(state.copy(tokenizationInfo = action.tokenizationInfo))
            }

            else -> i_2.a(state)
        }
    }
}
