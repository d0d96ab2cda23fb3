/*
 * Builds the Fns personal-data input screen. provideInteractor wraps an FnsRepository in
 * IdentificationFnsInputPersonalDataInteractorImpl, and provideViewModel takes that interactor and
 * an analytics sender. Its first block starts from ShowcaseState.Empty and calls
 * interactor.loadShowcase(). Its second block builds the business logic from three receiver values
 * plus the same interactor, then wraps it in FnsInputPersonalDataAnalyticsReducer.
 */
package ru.quasano.money.identification.di

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import identification.data.FnsRepository
import showcase4.ShowcaseEffect
import showcase4.ShowcaseAction
import showcase4.ShowcaseState
import app.identification.presentation.FnsInputPersonalDataAnalyticsReducer
import identification.personaldata.FnsInputPersonalDataInteractor
import ru.quasano.money.identification.fns.inputPersonalData.impl.IdentificationFnsInputPersonalDataBusinessLogic
import ru.quasano.money.identification.fns.inputPersonalData.impl.IdentificationFnsInputPersonalDataInteractorImpl
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class IdentificationFnsInputPersonalDataModule {

    fun provideInteractor(
        repository: FnsRepository,
    ): FnsInputPersonalDataInteractor = IdentificationFnsInputPersonalDataInteractorImpl(
        repository
    )

    fun provideViewModel(
        interactor: FnsInputPersonalDataInteractor,
        analyticsSender: AnalyticsSender
    ): ViewModel = e<ShowcaseState, ShowcaseAction, ShowcaseEffect>(
        "IdentificationFnsInputPersonalData",
        {
            // shows the initial state and starts loading the data
            f_2.c.a(ShowcaseState.Empty) {
                f { this@e.b().invoke(c()) }
                // Listed after the action hand-off, so loading is the second step of the initial
                // block.
                f { interactor.loadShowcase() }
            }
        },
        {
            val businessLogic = IdentificationFnsInputPersonalDataBusinessLogic(
                b(),
                a(),
                c(),
                interactor
            )

            FnsInputPersonalDataAnalyticsReducer(analyticsSender, businessLogic)
        }
    )

    companion object
}
