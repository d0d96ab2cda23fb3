/*
 * Builds the cards list ViewModel for a ViewModelProvider by passing e the name "CardsList", an
 * initial-state lambda and a logic lambda. modelClass is never consulted, and the result is cast
 * to T without a check.
 */
package ru.quasano.money.cards.cardsList.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.actions.CardsAction
import app.cards.actions.CardsEffect
import app.cards.actions.CardsScreenState
import app.cards.navigation.CardNavigator
import app.cards.presentation.ContactlessPaymentStatus
import cards.domain.state.CardsDomain
import cards.list.CardsAnalyticsLogic
import cards.list.CardsListSource
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

internal class CardsListViewModelFactory(
    private val interactor: CardsListSource,
    private val analyticsSender: AnalyticsListener,
    private val integration: CardNavigator
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e<CardsScreenState, CardsAction, CardsEffect>(
            "CardsList",
            {
                // The initial screen state is Progress, holding a new empty CardsDomain and a
                // Pending contactless payment status.
                f_2.c.a(CardsScreenState.Progress(CardsDomain(), ContactlessPaymentStatus.Pending)) {
                    f { this@e.b()(c()) }
                }
            },
            {
                // The business logic built around the interactor is wrapped in
                // CardsAnalyticsLogic, which also gets the analytics sender and the navigator.
                CardsAnalyticsLogic(
                    analyticsSender,
                    integration,
                    CardsListBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            },
        ) as T
    }

    companion object
}
