/*
 * Picks the card screen's next state and follow-up steps for each incoming action, branching on
 * whether the screen is in progress or showing content. The class is itself a two-argument
 * function, so callers pass the current state and the latest action and get back an f_2 value
 * built around the chosen next state. In content, most actions keep the state, queue an output
 * step and then read the next action from source. CloseCard, CardActionConfirm, ChangePin,
 * CardActionReset and CardActionClose switch to Progress and queue input steps whose answers
 * handleProgress later turns back into Content. A standalone function maps each DetailsCardType to
 * the effect shown for it.
 */
package ru.quasano.money.cards.info.impl

import app.cards.flow.CardActions
import cards.action.CardScreenAction
import cards.action.CardScreenEffect
import cards.action.CardScreenState
import ru.quasano.money.cards.entity.DetailsCardType
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Extending the function type means invoke is the only entry point, so an instance can be passed
 * anywhere a plain (state, action) function is expected.
 */
class CardInfoBusinessLogic(
    val showState: suspend (state: CardScreenState) -> CardScreenAction,
    val showEffect: suspend (effect: CardScreenEffect) -> Unit,
    val source: suspend () -> CardScreenAction,
    val interactor: CardActions
) : (CardScreenState, CardScreenAction) -> f_2<CardScreenState, CardScreenAction> {

    /**
     * The when is an expression with no else, so it compiles only while Progress and Content cover
     * every CardScreenState; a new state kind must get its own branch here.
     */
    override fun invoke(state: CardScreenState, action: CardScreenAction): f_2<CardScreenState, CardScreenAction> {
        return when (state) {
            is CardScreenState.Progress -> handleProgress(state, action)
            is CardScreenState.Content -> handleContent(state, action)
        }
    }

    private fun handleProgress(
        state: CardScreenState.Progress,
        action: CardScreenAction
    ): f_2<CardScreenState, CardScreenAction> {
        // Every handled action is the answer of an interactor call and moves the screen from
        // progress back to content. The effect is emitted before showState, so it is queued ahead
        // of the new state being rendered.
        return when (action) {
            is CardScreenAction.ShowSetCardPinScreen -> f_2.a(CardScreenState.Content(state.card, action.pinRequest)) {
                // Both pin-screen answers keep the held card but take the pin request from the
                // action. The request then sits in Content, where a later ChangePin reads it.
                output { showRenameEffect() }
                input { showContentState(this) }
            }
            is CardScreenAction.ShowChangeCardPinScreen -> f_2.a(CardScreenState.Content(state.card, action.pinRequest)) {
                output { showUnblockEffect() }
                input { showContentState(this) }
            }
            is CardScreenAction.ChangePinSuccess -> f_2.a(CardScreenState.Content(action.card)) {
                output { showStatementEffect() }
                input { showContentState(this) }
            }
            is CardScreenAction.ChangePinFail -> f_2.a(CardScreenState.Content(state.card)) {
                output { showFailureEffect(action) }
                input { showContentState(this) }
            }
            is CardScreenAction.ShowMultiCurrencyPackageDetails -> f_2.a(CardScreenState.Content(state.card)) {
                output { packageDetailsEffect(action) }
                input { packageDetailsState(this) }
            }
            is CardScreenAction.FinishAfterCardClosed -> f_2.a(CardScreenState.Content(state.card)) {
                output { finishEffect(action) }
                input { finishState(this) }
            }
            is CardScreenAction.CardActionLoad -> f_2.a(CardScreenState.Content(state.card)) {
                output { emptyEffect() }
                input { emptyState(this) }
            }
            is CardScreenAction.BlockCardSuccess -> f_2.a(CardScreenState.Content(action.card)) {
                // Unlike the other answers, a successful block queues no output step, only the
                // state display. The card from the action replaces the held one.
                input { cardContentState(this) }
            }
            is CardScreenAction.ShowFailure -> f_2.a(CardScreenState.Content(state.card)) {
                output { failureEffect(action) }
                input { failureState(this) }
            }
            else -> f_2.skip(state, source)
        }
    }

    private fun handleContent(
        state: CardScreenState.Content,
        action: CardScreenAction
    ): f_2<CardScreenState, CardScreenAction> {
        // Branches from AttachCard through CardActionStart stay in Content and wait on source
        // after their output step. Branches from CloseCard onward switch to Progress with the same
        // card but no pin request.
        return when (action) {
            is CardScreenAction.AttachCard -> f_2.a(CardScreenState.Content(action.card, state.pinRequest)) {
                // This is the only branch here that builds a new Content; it swaps in the card
                // from the action and explicitly carries the current pin request over.
                output { showAttachCardSuccessMessage(action) }
                input { showAttachedCardState(this) }
            }
            is CardScreenAction.CardActionShowDetails -> f_2.a(state) {
                output { showLimitsStep(state.card) }
                input(source)
            }
            is CardScreenAction.CardActionNone -> f_2.a(state) {
                output { showVacationsStep(state.card) }
                input(source)
            }
            is CardScreenAction.CardActionBack -> f_2.a(state) {
                output { showRequisitesStep(state.card) }
                input(source)
            }
            is CardScreenAction.CardActionRetry -> f_2.a(state) {
                output { showCloseConfirmationStep(state.card) }
                input(source)
            }
            is CardScreenAction.CardActionCancel -> f_2.a(state) {
                output { showReissueStep() }
                input(source)
            }
            is CardScreenAction.CardActionSkip -> f_2.a(state) {
                output { showBlockedEffect() }
                input(source)
            }
            is CardScreenAction.CardActionSubmit -> f_2.a(state) {
                output { showLoadingStep() }
                input(source)
            }
            is CardScreenAction.CardActionOpen -> f_2.a(state) {
                output { sendCardTypeStep(state.card) }
                input(source)
            }
            is CardScreenAction.CardActionRefresh -> f_2.a(state) {
                output { showCardTypeEffect(state) }
                input(source)
            }
            is CardScreenAction.CardActionDismiss -> f_2.a(state) {
                output { showCardOrderEffect() }
                input(source)
            }
            is CardScreenAction.CardActionStart -> f_2.a(state) {
                output { showCardNotFoundEffect() }
                input(source)
            }
            is CardScreenAction.CloseCard -> f_2.a(CardScreenState.Progress(state.card)) {
                // The progress state is shown before the interactor call starts, so the spinner
                // appears while the request runs.
                input { showCloseCardProgressState(this) }
                // The step receives the Content value captured before the switch, so it still sees
                // the pin request that the Progress state drops.
                input { reopenCardStep(state, action) }
            }
            is CardScreenAction.CardActionConfirm -> f_2.a(CardScreenState.Progress(state.card)) {
                input { showSuspendCardProgressState(this) }
                input { suspendShownCard(state) }
            }
            is CardScreenAction.ChangePin -> f_2.a(CardScreenState.Progress(state.card)) {
                input { showChangePinProgressState(this) }
                // The pin request is read from the old Content state because Progress(state.card)
                // does not hold one.
                input { setPinStep(state.card, action, state.pinRequest) }
            }
            is CardScreenAction.CardActionReset -> f_2.a(CardScreenState.Progress(state.card)) {
                input { showProgressState(this) }
                // The interactor result is used directly as the next input, so loadCardStatus must
                // answer with an action that handleProgress matches. Any other action falls to its
                // else branch with the Progress state unchanged.
                input { interactor.loadCardStatus(state.card) }
            }
            is CardScreenAction.CardActionClose -> f_2.a(CardScreenState.Progress(state.card)) {
                input { runCardActionStep(this) }
                input { loadCardPackage() }
            }
            else -> f_2.skip(state, source)
        }
    }
}

/**
 * Effect to show for the given card type. The when has no else branch, so adding a DetailsCardType
 * value breaks compilation until it is given an effect here. YM_CARD and STICKER share one effect.
 */
internal fun resolveCardType(cardType: DetailsCardType): CardScreenEffect {
    // YM_CARD and STICKER both resolve to ShowCardDeleted, so a caller cannot tell those two types
    // apart from the effect alone.
    return when (cardType) {
        DetailsCardType.VIRTUAL -> CardScreenEffect.ShowCardSettings
        DetailsCardType.YM_CARD -> CardScreenEffect.ShowCardDeleted
        DetailsCardType.STICKER -> CardScreenEffect.ShowCardDeleted
    }
}
