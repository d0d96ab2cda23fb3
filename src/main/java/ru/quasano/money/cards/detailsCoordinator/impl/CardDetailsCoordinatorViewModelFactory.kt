/*
 * Builds the view model for one card's details coordinator. create wraps a RuntimeViewModel named
 * "cardDetailsCoordinator": its first block starts from ProgressState and loads the card by
 * cardId, and its second builds CardDetailsCoordinatorBusinessLogic, which can reload any id it
 * passes.
 */
package ru.quasano.money.cards.detailsCoordinator.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.agreements.AgreementSource
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import app.screen.state4.CardDetailsState

class CardDetailsCoordinatorViewModelFactory(
    private val repository: AgreementSource,
    private val cardId: String
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // One command instance serves both the initial load and the business logic's reloads, so
        // both fetch through the same repository.
        val stateCommand = CardStateCommand(repository)
        return RuntimeViewModel(
            "cardDetailsCoordinator",
            {
                f_2.a(CardDetailsState.ProgressState) {
                    f {
                        this@RuntimeViewModel.b()(c())
                    }
                    f {
                        stateCommand.invoke(cardId)
                    }
                }
            },
            {
                CardDetailsCoordinatorBusinessLogic(b(), a(), c()) {
                    stateCommand.invoke(it)
                }
            }
        ) as T
    }

    companion object
}
