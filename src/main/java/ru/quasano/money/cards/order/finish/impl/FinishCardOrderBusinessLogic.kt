/*
 * Reduces the card-tokenization screen: given the current view state (Loading, Empty or Content)
 * and an incoming action, it returns a triple of the next state, an optional command and an
 * optional one-shot effect. The public reduce picks a per-state private reducer. Each reducer
 * matches the action in a when and falls back to the unchanged state for actions it does not
 * handle. Commands are typed to yield CardTokenizationAction and carry a mapper from
 * FinishCardOrderMappers, which is how the Idle, cryptogram, Completed and Cancelled steps link
 * up. Nothing is mutated: every change goes through copy or a new state instance.
 */
package ru.quasano.money.cards.order.finish.impl

import cards.finish.FinishCardOrderMappers
import cards.tokenization.CardInfoAddToGooglePayEffect
import cards.tokenization.CardTokenizationAction
import cards.tokenization.CardTokenizationAction.Cancelled
import cards.tokenization.CardTokenizationAction.Completed
import cards.tokenization.CardTokenizationAction.CryptogramFailure
import cards.tokenization.CardTokenizationAction.CryptogramSuccess
import cards.tokenization.CardTokenizationAction.FinishDataFailure
import cards.tokenization.CardTokenizationAction.FinishDataSuccess
import cards.tokenization.CardTokenizationAction.Idle
import cards.tokenization.CardTokenizationAction.RecommendationSelected
import cards.tokenization.CardTokenizationAction.TokenizationStateUpdated
import cards.tokenization.CardTokenizationViewState
import cards.tokenization.CardTokenizationViewState.Content
import cards.tokenization.CardTokenizationViewState.Empty
import cards.tokenization.CardTokenizationViewState.Loading
import ru.quasano.money.cards.order.finish.command.Command as FinishCardOrderCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

/**
 * Holds no fields, so the reducers' output depends only on the state and action passed in, and one
 * instance can serve any number of calls.
 */
class FinishCardOrderBusinessLogic {

    /**
     * Loading reacts only to the two finish-data results and to TokenizationStateUpdated. Idle,
     * Cancelled, the cryptogram actions, Completed and RecommendationSelected leave the state as
     * is and start nothing. FinishDataSuccess moves to Content and FinishDataFailure to Empty, and
     * in both cases tokenizationInfo comes from the action. The Empty and Content reducers instead
     * keep their own tokenizationInfo on those actions.
     */
    private fun reduceLoadingState(
        state: Loading,
        action: CardTokenizationAction
    ): Triple<CardTokenizationViewState, Command<*, CardTokenizationAction>?, CardInfoAddToGooglePayEffect?> {
        // The card fields are taken from additionalCardInfo even when it is null, so a null
        // additionalCardInfo clears expiryDate, maskedPan, paymentSystemType, stateType and
        // isVirtual rather than keeping the loaded values.
        return when (action) {
            is FinishDataSuccess -> i_2.a(
                CardTokenizationViewState.Content(
                    cardInfo = state.cardInfo.copy(
                        expiryDate = action.additionalCardInfo?.expiryDate,
                        maskedPan = action.additionalCardInfo?.maskedPan,
                        paymentSystemType = action.additionalCardInfo?.paymentSystemType,
                        stateType = action.additionalCardInfo?.cardState,
                        isVirtual = action.additionalCardInfo?.isVirtual
                    ),
                    tokenizationInfo = action.tokenizationInfo,
                    recommendationsInfo = action.data
                )
            )
            is FinishDataFailure -> i_2.a(
                CardTokenizationViewState.Empty(
                    cardInfo = state.cardInfo.copy(
                        expiryDate = action.additionalCardInfo?.expiryDate,
                        maskedPan = action.additionalCardInfo?.maskedPan,
                        paymentSystemType = action.additionalCardInfo?.paymentSystemType,
                        stateType = action.additionalCardInfo?.cardState,
                        isVirtual = action.additionalCardInfo?.isVirtual
                    ),
                    tokenizationInfo = action.tokenizationInfo
                )
            )
            is TokenizationStateUpdated -> i_2.a(
                state.copy(
                    tokenizationInfo = action.tokenizationInfo
                )
            )
            else -> i_2.a(state)
        }
    }

    /**
     * Handles the tokenization flow the same way as the Content reducer, but it does not react to
     * RecommendationSelected. A FinishDataFailure keeps the screen in Empty with refreshed card
     * fields and no effect. Cancelled sets needRefreshing to true and asks for recommendations
     * again using the card's cardId and issuanceRequestId. Either finish-data result sets
     * needRefreshing back to false.
     */
    private fun reduceEmptyState(
        state: Empty,
        action: CardTokenizationAction
    ): Triple<CardTokenizationViewState, Command<*, CardTokenizationAction>?, CardInfoAddToGooglePayEffect?> {
        // Example: an Empty state whose tokenizationInfo has isInProgress false receives Idle and
        // becomes Empty with isInProgress true, plus a GetCardCryptogramCommand for the cardId. A
        // following CryptogramSuccess or CryptogramFailure sets isInProgress back to false and
        // pairs the state with ShowErrorEffect or ShowMessageEffect respectively. When
        // tokenizationInfo is null, the safe calls leave it null, so the command and effects are
        // still produced but there is no progress flag. Completed sends
        // UpdateCardTokenizationStateCommand together with an unchanged copy of the state.
        return when (action) {
            is Cancelled -> i_2.c(
                state.copy(
                    needRefreshing = true
                ),
                FinishCardOrderCommand.LoadRecommendationsCommand(
                    FinishCardOrderMappers::toAction,
                    state.cardInfo.cardId,
                    state.cardInfo.issuanceRequestId
                )
            )
            is Idle -> i_2.c(
                state.copy(
                    tokenizationInfo = state.tokenizationInfo?.copy(
                        isInProgress = true
                    )
                ),
                FinishCardOrderCommand.GetCardCryptogramCommand(
                    FinishCardOrderMappers::toProcessAction,
                    state.cardInfo.cardId
                )
            )
            is CryptogramSuccess -> i_2.b(
                state.copy(
                    tokenizationInfo = state.tokenizationInfo?.copy(
                        isInProgress = false
                    )
                ),
                CardInfoAddToGooglePayEffect.ShowErrorEffect(action.cardCryptogram)
            )
            is CryptogramFailure -> i_2.b(
                state.copy(
                    tokenizationInfo = state.tokenizationInfo?.copy(
                        isInProgress = false
                    )
                ),
                CardInfoAddToGooglePayEffect.ShowMessageEffect(action.failure)
            )
            is Completed -> i_2.c(
                state.copy(),
                FinishCardOrderCommand.UpdateCardTokenizationStateCommand(
                    FinishCardOrderMappers::toHandledAction,
                    state.cardInfo.cardId
                )
            )
            is TokenizationStateUpdated -> i_2.a(
                state.copy(
                    tokenizationInfo = action.tokenizationInfo
                )
            )
            is FinishDataSuccess -> i_2.a(
                Content(
                    cardInfo = state.cardInfo.copy(
                        expiryDate = action.additionalCardInfo?.expiryDate,
                        maskedPan = action.additionalCardInfo?.maskedPan,
                        paymentSystemType = action.additionalCardInfo?.paymentSystemType,
                        stateType = action.additionalCardInfo?.cardState,
                        isVirtual = action.additionalCardInfo?.isVirtual
                    ),
                    tokenizationInfo = state.tokenizationInfo,
                    recommendationsInfo = action.data,
                    needRefreshing = false
                )
            )
            is FinishDataFailure -> i_2.a(
                Empty(
                    cardInfo = state.cardInfo.copy(
                        expiryDate = action.additionalCardInfo?.expiryDate,
                        maskedPan = action.additionalCardInfo?.maskedPan,
                        paymentSystemType = action.additionalCardInfo?.paymentSystemType,
                        stateType = action.additionalCardInfo?.cardState,
                        isVirtual = action.additionalCardInfo?.isVirtual
                    ),
                    tokenizationInfo = state.tokenizationInfo,
                    needRefreshing = false
                )
            )
            else -> i_2.a(state)
        }
    }

    /**
     * Shares its Cancelled, Idle, cryptogram, Completed and TokenizationStateUpdated branches with
     * the Empty reducer, so any change to that flow has to be made in both places. On
     * FinishDataSuccess the recommendationsInfo is replaced by the action's data, while
     * tokenizationInfo is kept from the current state. RecommendationSelected leaves the state
     * untouched and passes the selected recommendation's linkUrl to OpenUrlEffect.
     */
    private fun reduceContentState(
        state: Content,
        action: CardTokenizationAction
    ): Triple<CardTokenizationViewState, Command<*, CardTokenizationAction>?, CardInfoAddToGooglePayEffect?> {
        // Content is the only state that reacts to RecommendationSelected. Unlike Empty, a
        // FinishDataFailure here keeps the screen in Content with its old recommendationsInfo and reports
        // the failure through ShowNoticeEffect.
        return when (action) {
            is Cancelled -> i_2.c(
                state.copy(
                    needRefreshing = true
                ),
                FinishCardOrderCommand.LoadRecommendationsCommand(
                    FinishCardOrderMappers::toAction,
                    state.cardInfo.cardId,
                    state.cardInfo.issuanceRequestId
                )
            )
            is Idle -> i_2.c(
                state.copy(
                    tokenizationInfo = state.tokenizationInfo?.copy(
                        isInProgress = true
                    )
                ),
                FinishCardOrderCommand.GetCardCryptogramCommand(
                    FinishCardOrderMappers::toProcessAction,
                    state.cardInfo.cardId
                )
            )
            is CryptogramSuccess -> i_2.b(
                state.copy(
                    tokenizationInfo = state.tokenizationInfo?.copy(
                        isInProgress = false
                    )
                ),
                CardInfoAddToGooglePayEffect.ShowErrorEffect(action.cardCryptogram)
            )
            is CryptogramFailure -> i_2.b(
                state.copy(
                    tokenizationInfo = state.tokenizationInfo?.copy(
                        isInProgress = false
                    )
                ),
                CardInfoAddToGooglePayEffect.ShowMessageEffect(action.failure)
            )
            is Completed -> i_2.c(
                state.copy(),
                FinishCardOrderCommand.UpdateCardTokenizationStateCommand(
                    FinishCardOrderMappers::toHandledAction,
                    state.cardInfo.cardId
                )
            )
            is TokenizationStateUpdated -> i_2.a(
                state.copy(
                    tokenizationInfo = action.tokenizationInfo
                )
            )
            is RecommendationSelected -> i_2.b(
                state,
                CardInfoAddToGooglePayEffect.OpenUrlEffect(
                    url = action.recommendation.linkUrl
                )
            )
            is FinishDataSuccess -> i_2.a(
                Content(
                    cardInfo = state.cardInfo.copy(
                        expiryDate = action.additionalCardInfo?.expiryDate,
                        maskedPan = action.additionalCardInfo?.maskedPan,
                        paymentSystemType = action.additionalCardInfo?.paymentSystemType,
                        stateType = action.additionalCardInfo?.cardState,
                        isVirtual = action.additionalCardInfo?.isVirtual
                    ),
                    tokenizationInfo = state.tokenizationInfo,
                    recommendationsInfo = action.data,
                    needRefreshing = false
                )
            )
            is FinishDataFailure -> i_2.b(
                state.copy(
                    cardInfo = state.cardInfo.copy(
                        expiryDate = action.additionalCardInfo?.expiryDate,
                        maskedPan = action.additionalCardInfo?.maskedPan,
                        paymentSystemType = action.additionalCardInfo?.paymentSystemType,
                        stateType = action.additionalCardInfo?.cardState,
                        isVirtual = action.additionalCardInfo?.isVirtual
                    ),
                    needRefreshing = false
                ),
                CardInfoAddToGooglePayEffect.ShowNoticeEffect(action.failure)
            )
            else -> i_2.a(state)
        }
    }

    // Dispatches the action to the reducer of the current screen state.
    fun reduce(
        state: CardTokenizationViewState,
        action: CardTokenizationAction
    ): Triple<CardTokenizationViewState, Command<*, CardTokenizationAction>?, CardInfoAddToGooglePayEffect?> {
        // The when has no else branch, so it compiles only while it covers every subtype of
        // CardTokenizationViewState. Adding a new state breaks compilation here until a branch and
        // its reducer are added. The action is passed through unchanged, and each reducer decides
        // for itself which actions to ignore.
        return when (state) {
            is Loading -> reduceLoadingState(state, action)
            is Content -> reduceContentState(state, action)
            is Empty -> reduceEmptyState(state, action)
        }
    }
}
