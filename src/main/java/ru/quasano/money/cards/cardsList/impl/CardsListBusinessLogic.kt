/*
 * Acts as the reducer for the cards screen: given the current screen state and an incoming action,
 * it picks the screen state to pass to f_2.a together with a block of follow-up steps. Those steps
 * draw on four constructor members: showState renders a state, showEffect sends one-off effects,
 * interactor calls start card or rate loading, and source waits for the next action. Progress and
 * Content each accept their own set of actions. Any other pairing returns f_2.b with the unchanged
 * state and source.
 */
package ru.quasano.money.cards.cardsList.impl

import app.cards.actions.CardsAction
import app.cards.actions.CardsEffect
import app.cards.actions.CardsScreenState
import cards.list.CardsListSource
import ru.quasano.money.cards.cardsList.domain.CurrencyPackageInformerType
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * showState and source are suspend functions that return the next CardsAction, while showEffect
 * returns nothing.
 */
internal class CardsListBusinessLogic(
    val showState: suspend (state: CardsScreenState) -> CardsAction,
    val showEffect: suspend (effect: CardsEffect) -> Unit,
    val source: suspend () -> CardsAction,
    val interactor: CardsListSource
) : (CardsScreenState, CardsAction) -> f_2<CardsScreenState, CardsAction> {

    override fun invoke(
        state: CardsScreenState,
        action: CardsAction
    ): f_2<CardsScreenState, CardsAction> {
        // The when has no else branch, so adding a new CardsScreenState subtype requires a new
        // branch here.
        return when (state) {
            is CardsScreenState.Progress ->
                handleProgress(state, action)

            is CardsScreenState.Content ->
                handleContent(state, action)
        }
    }

    private fun handleProgress(
        state: CardsScreenState.Progress,
        action: CardsAction
    ): f_2<CardsScreenState, CardsAction> {
        // While in Progress, UpdateCards keeps the current cards and stays in Progress, whereas
        // ShowCards and ReloadCardsFail both move the screen to Content.
        return when (action) {
            is CardsAction.UpdateCards ->
                f_2.a(CardsScreenState.Progress(state.cards, state.appContaclessPaymentStatus)) {
                    f { showState(c()) }
                    // In this block showState comes before the interactor call, and the action's
                    // showPromo flag is passed to updateCards unchanged.
                    f { interactor.updateCards(action.showPromo) }
                }
            is CardsAction.ShowCards ->
                f_2.a(CardsScreenState.Content(action.cards, action.appContaclessPaymentStatus)) {
                    // the currency package effect is only sent when the action asks for it
                    if (action.showPromo) {
                        // The informer type maps to an effect: AVAILABLE sends Dismiss,
                        // UNAVAILABLE sends Hide, and any other value, such as NONE, sends
                        // nothing.
                        when (action.cards.informerType) {
                            CurrencyPackageInformerType.AVAILABLE ->
                                i { showEffect(CardsEffect.Dismiss) }
                            CurrencyPackageInformerType.UNAVAILABLE ->
                                i { showEffect(CardsEffect.Hide) }
                            else -> Unit
                        }
                    }
                    // Inside this block, the optional effect comes before the Content state is
                    // rendered.
                    f { showState(c()) }
                }
            is CardsAction.ReloadCardsFail ->
                // on failure the current cards stay, with the currency package informer reset
                f_2.a(
                    CardsScreenState.Content(
                        state.cards.copy(CurrencyPackageInformerType.NONE),
                        state.appContaclessPaymentStatus
                    )
                ) {
                    // The error effect comes before the showState step.
                    i { showEffect(CardsEffect.ShowError(action.failure)) }
                    f { showState(c()) }
                }
            else -> f_2.b(state, source)
        }
    }

    private fun handleContent(
        state: CardsScreenState.Content,
        action: CardsAction
    ): f_2<CardsScreenState, CardsAction> {
        // UpdateCards and Resume switch back to Progress and keep the current cards. Every other
        // matched action keeps the Content state unchanged.
        return when (action) {
            is CardsAction.UpdateCards ->
                f_2.a(CardsScreenState.Progress(state.cards, state.appContaclessPaymentStatus)) {
                    f { showState(c()) }
                    f { interactor.updateCards(action.showPromo) }
                }
            is CardsAction.Resume ->
                f_2.a(CardsScreenState.Progress(state.cards, state.appContaclessPaymentStatus)) {
                    f { showState(c()) }
                    // Resume calls loadCards, while UpdateCards calls updateCards.
                    f { interactor.loadCards() }
                }
            is CardsAction.OpenCardById -> f_2.a(state) {
                // Here source is listed before the selectCard call, the reverse of the
                // effect-first order used in the branches below.
                f(source)
                f { interactor.selectCard(action.cardId) }
            }
            is CardsAction.ShowCardDetails -> f_2.a(state) {
                i { showEffect(CardsEffect.ShowCardDetails(action.cardId)) }
                f(source)
            }
            is CardsAction.OpenCardByIdFail -> f_2.a(state) {
                i { showEffect(CardsEffect.ShowError(action.failure)) }
                f(source)
            }
            is CardsAction.ReloadCards -> f_2.a(state) {
                f(source)
                // ReloadCards calls loadExchangeRates and does not reload the cards themselves.
                f { interactor.loadExchangeRates() }
            }
            is CardsAction.ShowCurrencyPackagePromo -> f_2.a(state) {
                i { showEffect(CardsEffect.ShowCurrencyPackagePromo(action.url)) }
                f(source)
            }
            is CardsAction.ShowCurrencyPackagePromoExternal -> f_2.a(state) {
                i { showEffect(CardsEffect.ShowCurrencyPackagePromoExternal(action.url)) }
                f(source)
            }
            is CardsAction.OpenCurrencyPaymentScreen -> f_2.a(state) {
                i { showEffect(CardsEffect.OpenCurrencyPaymentScreen(action.url)) }
                f(source)
            }
            is CardsAction.ActivateCard -> f_2.a(state) {
                // ActivateCard sends the Close effect and does not change the state.
                i { showEffect(CardsEffect.Close) }
                f(source)
            }
            else -> f_2.b(state, source)
        }
    }
}
