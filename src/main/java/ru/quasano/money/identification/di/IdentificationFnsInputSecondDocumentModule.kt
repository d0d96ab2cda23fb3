/*
 * Builds the pieces for the second-document input step of FNS identification: an effects object
 * that joins the FNS repository with rate-me callbacks, and a RuntimeViewModel registered under a
 * fixed name. The effects object returned by provideInteractor is meant to be passed back as the
 * interactor of provideViewModel. The view model receives two blocks: one sets up the hidden
 * starting state and triggers the first load, and the other builds the business logic wrapped in
 * AnalyticsMiddleware with the given sender.
 */
package ru.quasano.money.identification.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import app.showcase.state.ErrorActionState
import app.showcase.state.ShowcaseViewAction
import app.showcase.state.ShowcaseViewState
import identification.data.FnsRepository
import identification.logic.AnalyticsMiddleware
import identification.logic.IdentificationEffects
import identification.logic.IdentificationEffectsImpl
import ru.quasano.money.identification.fns.inputSecondDocument.impl.IdentificationFnsInputSecondDocumentBusinessLogic
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class IdentificationFnsInputSecondDocumentModule {

    fun provideInteractor(
        identificationFnsRepository: FnsRepository): IdentificationEffects  {
        // The rate callbacks are read at call time from the component stored in
        // RateMeFeatureComponentHolder. They are not injected, so that holder must already hold
        // its component when this runs.
        val rateMeController = RateMeFeatureComponentHolder.component.getRateCallbacks()
        return IdentificationEffectsImpl(
            identificationFnsRepository,
            rateMeController
        )
    }

    fun provideViewModel(
        interactor: IdentificationEffects,
        analyticsSender: AnalyticsListener,
    ): ViewModel {
        return RuntimeViewModel<ShowcaseViewState, ShowcaseViewAction, ErrorActionState>(
            "IdentificationFnsInputSecondDocument",
            {
                // Starts hidden: hands the initial state to the runtime, then asks the interactor for the first action
                f_2(ShowcaseViewState.Hidden) {
                    f { this@RuntimeViewModel.b()(c()) }
                    f { interactor.loadIdentificationState() }
                }
            },
            {
                // The business logic gets the same interactor that the start-up block uses to load
                // the identification state. As a result, the first load and all later actions go
                // through one effects instance.
                AnalyticsMiddleware(
                    analyticsSender,
                    IdentificationFnsInputSecondDocumentBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            }
        )
    }

    companion object
}
