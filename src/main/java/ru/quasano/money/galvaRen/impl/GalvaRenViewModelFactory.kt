/*
 * Builds the galvaRen view model as a generic RuntimeViewModel over unlinked-card state, updates
 * and effects. The first lambda sets the initial state and its action, and the second builds
 * GalvaRenBusinessLogic around the injected interactor.
 */
package ru.quasano.money.galvaRen.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cardupdate.UnlinkedCardsState
import app.cardupdate.UnlinkedCardsUpdate
import app.cardupdate.UnlinkedCardsEffect
import galvaren.GalvaRenInteractor
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

internal class GalvaRenViewModelFactory(private val interactor : GalvaRenInteractor) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never consulted: the unchecked cast returns this RuntimeViewModel whatever T
     * was requested, so asking for another class fails only where the caller uses it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<UnlinkedCardsState, UnlinkedCardsUpdate, UnlinkedCardsEffect>(
            "GalvaRenFeature",
            {
                // Starts in the loading state; the first action comes from the dependencies' handler for that state
                f_2(UnlinkedCardsState.Loading) {
                    f { this@RuntimeViewModel.b()(c()) }
                }
            },
            {
                GalvaRenBusinessLogic(b(), a(), c(), interactor)
            }).let { it as T }
    }

    companion object
}
