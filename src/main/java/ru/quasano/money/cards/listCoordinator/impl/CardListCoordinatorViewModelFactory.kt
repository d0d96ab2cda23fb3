/*
 * Supplies a ViewModelProvider.Factory that builds a RuntimeViewModel named CardListCoordinator.
 * Its reducer starts in CardListState.Closed and forwards input to showState, and its business
 * logic receives showState, showEffect, source and the injected DeeplinkResolver.
 */
package ru.quasano.money.cards.listCoordinator.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink2.DeeplinkResolver
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class CardListCoordinatorViewModelFactory(
    private val interactor: DeeplinkResolver
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, the same RuntimeViewModel is built and cast unchecked to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel(
        "CardListCoordinator",
        {
            Reducer(CardListState.Closed) {
                input {
                    showState(state)
                }
            }
        },
        {
            CardListCoordinatorBusinessLogic(
                showState,
                showEffect,
                source,
                interactor
            )
        }
    ) as T

    companion object
}
