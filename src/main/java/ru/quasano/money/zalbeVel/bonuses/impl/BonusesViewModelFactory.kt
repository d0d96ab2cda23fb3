/*
 * Supplies the bonuses screen's view model. create ignores modelClass and casts a RuntimeViewModel
 * named "Bonuses" to T. That model starts from BonusesViewState.Loading and builds
 * BonusesBusinessLogic around the same ProfileLoader.
 */
package ru.quasano.money.zalbeVel.bonuses.impl

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bonuses.BonusesViewState
import profile.ProfileLoader
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

@StabilityInferred(parameters = 0)
class BonusesViewModelFactory(
    private val interactor: ProfileLoader
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            "Bonuses",
            {
                // Two inputs are registered in this order: show the current state, then call
                // interactor.load().
                Out(BonusesViewState.Loading) {
                    input { showState(state) }
                    input { interactor.load() }
                }
            },
            { BonusesBusinessLogic(showState, showEffect, source, interactor) }
        ) as T
    }
}
