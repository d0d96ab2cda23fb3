package ru.quasano.money.cards.info.impl

import app.cards.flow.CardActions
import cards.action.CardActionState
import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.quasano.money.cards.entity.DetailsCardType
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i

/**
 * Reducer for the card screen: takes the current screen state and an incoming action, and returns
 * the next state together with the work to run after it. Unhandled pairs keep the state and wait
 * on source.
 */
class CardInfoBusinessLogic(
    val showState: suspend (state: CardScreenState) -> CardActionState,
    val showEffect: suspend (effect: CardScreenAction) -> Unit,
    val source: suspend () -> CardActionState,
    val interactor: CardActions
) : (CardScreenState, CardActionState) -> f<out CardScreenState, out CardActionState> {

    // Effect to show for the given card type
    private fun mapCardType(cardType: DetailsCardType): CardScreenAction {
        // The when has no else branch, so adding a DetailsCardType value breaks compilation until
        // it is given an effect here. YM_CARD and STICKER share one effect.
        return when (cardType) {
            DetailsCardType.VIRTUAL -> CardScreenAction.ShowCardSettings
            DetailsCardType.YM_CARD -> CardScreenAction.ShowCardDeleted
            DetailsCardType.STICKER -> CardScreenAction.ShowCardDeleted
        }
    }

    /**
     * Dispatch is by state first: a progress state and a content state accept different sets of
     * actions, and any other action falls through to the else branch of each handler.
     */
    override fun invoke(state: CardScreenState, action: CardActionState): f<CardScreenState, CardActionState> {
        return when (state) {
            is CardScreenState.Progress -> handleProgress(state, action)
            is CardScreenState.Content -> handleContent(state, action)
        }
    }

    private fun handleProgress(
        state: CardScreenState.Progress,
        action: CardActionState
    ): f<CardScreenState, CardActionState> {
        // Most handled actions move the screen from progress to content. The effect is emitted
        // before showState, so it is queued ahead of the new state being rendered.
        return when (action) {
            is CardActionState.ShowMultiCurrencyPackageDetails -> f.a(
                CardScreenState.Content(
                    card = state.card,
                    pinRequest = action.pinRequest
                )
            ) {
                i { showEffect(CardScreenAction.ShowCardSettings) }
                f { showState(this.a()) }
            }
            is CardActionState.ShowChangeCardPinScreen -> f.a(
                CardScreenState.Content(
                    card = state.card,
                    pinRequest = action.pinRequest
                )
            ) {
                i { showEffect(CardScreenAction.ShowCardSettings) }
                f { showState(this.a()) }
            }
            is CardActionState.ShowSetCardPinScreen -> f.a(CardScreenState.Content(action.card)) {
                i { showEffect(CardScreenAction.ShowCardSettings) }
                f { showState(this.a()) }
            }
            is CardActionState.ChangePinSuccess -> f.a(CardScreenState.Content(state.card)) {
                i { showEffect(mapCardType(action.cardType)) }
                f { showState(this.a()) }
            }
            is CardActionState.ChangePinFail -> f.a(CardScreenState.Content(state.card)) {
                i { showEffect(mapCardType(action.cardType)) }
                f { showState(this.a()) }
            }
            is CardActionState.CardActionLoad -> f.a(CardScreenState.Content(state.card)) {
                i { showEffect(mapCardType(action.cardType)) }
                f { showState(this.a()) }
            }
            is CardActionState.BlockCardSuccess -> f.a(CardScreenState.Content(state.card)) {
                i { showEffect(CardScreenAction.ShowCardDeleted) }
                f { showState(this.a()) }
            }
            is CardActionState.ShowFailure -> f.a(CardScreenState.Content(action.card)) {
                f { showState(this.a()) }
            }
            is CardActionState.FinishAfterCardClosed -> f.a(CardScreenState.Content(state.card)) {
                i { showEffect(mapCardType(action.cardType)) }
                f { showState(this.a()) }
            }
            else -> f.b(state, source)
        }
    }

    private fun handleContent(
        state: CardScreenState.Content,
        action: CardActionState
    ): f<CardScreenState, CardActionState> {
        // Content branches fall into two groups. Effect-only branches keep the state and continue
        // with source. Loading branches switch to a progress state, render it, and then run an
        // interactor call whose result becomes the next action.
        return when (action) {
            is CardActionState.CardActionSubmit -> f.a(CardScreenState.Content(action.card)) {
                i { showEffect(mapCardType(action.card.type)) }
                f { showState(this.a()) }
            }
            is CardActionState.CardActionRetry -> f.a(state) {
                i { showEffect(mapCardType(state.card.type)) }
                f(source)
            }
            is CardActionState.CardActionShowDetails -> f.a(state) {
                i { showEffect(CardScreenAction.ShowCardSettings) }
                f(source)
            }
            is CardActionState.CardActionRefresh -> f.a(state) {
                i { showEffect(mapCardType(state.card.type)) }
                f(source)
            }
            is CardActionState.CardActionStart -> f.a(state) {
                i { showEffect(mapCardType(state.card.type)) }
                f(source)
            }
            is CardActionState.CardActionDismiss -> f.a(state) {
                i { showEffect(CardScreenAction.ShowCardDeleted) }
                f(source)
            }
            is CardActionState.CardActionSkip -> f.a(CardScreenState.Progress(state.card)) {
                // The progress state is shown before the interactor call starts, so the spinner
                // appears while the card is loading.
                f { showState(this.a()) }
                f { interactor.loadCard(state.card) }
            }
            is CardActionState.CardActionCancel -> f.a(CardScreenState.Progress(state.card)) {
                f { showState(this.a()) }
                f { interactor.loadCards() }
            }
            is CardActionState.CardActionReset -> f.a(state) {
                i { showEffect(CardScreenAction.ShowCardSettings) }
                f(source)
            }
            is CardActionState.CardActionClose -> f.a(state) {
                i { showEffect(mapCardType(state.card.type)) }
                f(source)
            }
            is CardActionState.CardActionConfirm -> f.a(state) {
                i { showEffect(CardScreenAction.ShowCardDeleted) }
                f(source)
            }
            is CardActionState.AttachCard -> f.a(state) {
                i { showEffect(CardScreenAction.ShowCardSettings) }
                f(source)
            }
            is CardActionState.CardActionNone -> f.a(CardScreenState.Progress(state.card)) {
                f { showState(this.a()) }
                // The action itself is passed to the interactor. perform gets the same
                // CardActionNone or CardActionOpen instance that triggered this branch.
                f { interactor.perform(state.card, action) }
            }
            is CardActionState.CloseCard -> f.a(CardScreenState.Progress(state.card)) {
                f { showState(this.a()) }
                f { interactor.loadCard(state.card) }
            }
            is CardActionState.CardActionOpen -> f.a(CardScreenState.Progress(state.card)) {
                f { showState(this.a()) }
                f { interactor.perform(state.card, action) }
            }
            is CardActionState.CardActionBack -> f.a(state) {
                i { showEffect(mapCardType(state.card.type)) }
                f(source)
            }
            is CardActionState.CardActionProceed -> f.a(state) {
                i { showEffect(mapCardType(state.card.type)) }
                f(source)
            }
            else -> f.b(state, source)
        }
    }
}
