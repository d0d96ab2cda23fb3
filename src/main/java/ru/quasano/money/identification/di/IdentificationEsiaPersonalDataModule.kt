/*
 * Builds the effect handler and view model for the ESIA personal-data identification step.
 * createInteractor pairs a ServiceRepository with rate callbacks from RateMeFeatureComponentHolder
 * inside RemoteIdentificationEffects. createViewModel takes such a handler and an analytics
 * listener and builds a RuntimeViewModel whose business logic sits inside
 * IdentificationAnalyticsReducer.
 */
package ru.quasano.money.identification.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import identification.data.ServiceRepository
import app.identification.presentation.IdentificationAnalyticsReducer
import app.identification.presentation.IdentificationEffectHandler
import app.identification.presentation.RemoteIdentificationEffects
import ru.quasano.money.identification.esia.personaldata.impl.IdentificationEsiaPersonalDataBusinessLogic
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import showcase3.ShowcaseContentState
import showcase3.ShowcaseState
import showcase3.ShowcaseValidationState

internal class IdentificationEsiaPersonalDataModule {

    fun createInteractor(
        repository: ServiceRepository
    ): IdentificationEffectHandler {
        // Each call builds a new handler and reads the rate callbacks from the holder's component
        // at that moment, since nothing is cached here.
        return RemoteIdentificationEffects(
            repository = repository,
            rateMePrefs = RateMeFeatureComponentHolder.component.getRateCallbacks(),
        )
    }

    fun createViewModel(
        interactor: IdentificationEffectHandler,
        analyticsSender: AnalyticsListener
    ): ViewModel = RuntimeViewModel<ShowcaseContentState, ShowcaseState, ShowcaseValidationState>(
        BUSINESS_LOGIC_NAME,
        // initial state, shown as soon as the view model starts
        { f_2(ShowcaseContentState.Empty) { f { this@RuntimeViewModel.b()(c()) } } },
        {
            // Only this wrapper gets the analytics listener, while the interactor goes straight
            // into the personal-data business logic.
            IdentificationAnalyticsReducer(
                analyticsSender = analyticsSender,
                businessLogic = IdentificationEsiaPersonalDataBusinessLogic(b(), a(), c(), interactor)
            )
        }
    )

    companion object {

        internal const val BUSINESS_LOGIC_NAME = "IdentificationEsiaPersonalData"
    }
}
