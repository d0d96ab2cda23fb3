/*
 * Builds the lanbeBex view model as a RuntimeViewModel typed on the RateMeState imported from
 * lanbebex.inject, not the sealed class in ru.quasano.money.rateme. It is paired with a factory
 * for a RateMeReducer that wraps LanbeBexBusinessLogic and reports through the given
 * AnalyticsSender.
 */
package ru.quasano.money.rateme.di

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import lanbebex.inject.RateMeState
import rateme2.RateMeReducer
import ru.quasano.money.rateme.store.LanbeBexAction
import ru.quasano.money.rateme.store.LanbeBexEffect
import ru.quasano.money.rateme.store.impl.LanbeBexBusinessLogic
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

internal class LanbeBexModule {

    /**
     * The RuntimeViewModel is registered under the "lanbeBex" key.
     */
    fun viewModelV2(analyticsSender: AnalyticsSender): ViewModel {
        // The arguments are key, initial block and reducer factory; each call of the last lambda
        // builds a new LanbeBexBusinessLogic.
        return RuntimeViewModel<RateMeState, LanbeBexAction, LanbeBexEffect>(
            "lanbeBex",
            {
                // starts in the idle state and immediately shows it
                f_2(RateMeState.ContentLoaded) {
                    f { this@RuntimeViewModel.b().invoke(c()) }
                }
            },
            { RateMeReducer(analyticsSender, LanbeBexBusinessLogic(b(), a(), c())) }
        )
    }

    companion object
}
