/*
 * Builds the screen's view model as a RuntimeViewModel for one card id and passes the same
 * interactor to both the startup block and the business logic.
 */
package ru.quasano.money.cards.belbeTia.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fennemex.BelbeTiaAction
import fennemex.BelbeTiaEffect
import fennemex.BelbeTiaState
import app.cards.requisites.BelbeTiaRepository
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class BelbeTiaViewModelFactory(
    private val interactor: BelbeTiaRepository,
    private val cardId: String
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The modelClass is ignored, so every request gets the same RuntimeViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<BelbeTiaState, BelbeTiaAction, BelbeTiaEffect>(
            "BelbeTia",
            {
                // Start in the loading state: show it and load the card data
                Out(BelbeTiaState.Loading) {
                    input { showState(state) }
                    // loadRequisites turns a Failure outcome into FailLoadData instead of
                    // throwing, so either result comes back as an action.
                    input { interactor.loadRequisites(cardId) }
                }
            },
            {
                // Gets the interactor given to this factory, along with the runtime's showState,
                // showEffect and source.
                BelbeTiaBusinessLogic(showState, showEffect, source, interactor)
            }
        ).let { it as T }

    companion object
}
