/*
 * Creates the card info screen's view model, a RuntimeViewModel tagged "CardInfo". Its start block
 * seeds Content state from the given card and, when tokenizationSuccess is true, also emits the
 * ShowCardPin effect. Actions are handled by CardInfoBusinessLogic inside a CardAnalyticsReducer,
 * which also receives analyticsSender.
 */
package ru.quasano.money.cards.info.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.cards.flow.CardActions
import app.cards.flow.CardAnalyticsReducer
import cards.action.CardScreenAction
import cards.action.CardScreenEffect
import cards.action.CardScreenState
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * The constructor values are captured once, so every view model this factory creates uses the same
 * card, tokenization flag, interactor and analytics sender.
 */
internal class CardInfoViewModelFactory(
    private val card: CardInfoEntity,
    private val tokenizationSuccess: Boolean,
    private val interactor: CardActions,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so this factory only fits requests for this view model, and the
     * cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<CardScreenState, CardScreenAction, CardScreenEffect>(
        "CardInfo",
        {
            // The screen starts from CardScreenState.Content built from the card passed in.
            f_2(CardScreenState.Content(card)) {
                // Only right after the card was tokenized
                if (tokenizationSuccess) {
                    // The effect goes to the function that a() returns, wrapped in the i block.
                    i { this@RuntimeViewModel.a()(CardScreenEffect.ShowCardPin) }
                }
                f { this@RuntimeViewModel.b()(c()) }
            }
        },
        { CardAnalyticsReducer(
            analyticsSender,
            CardInfoBusinessLogic(
                this.b(),
                this.a(),
                this.c(),
                interactor
            )
        ) }) as T

    companion object
}
