/*
 * Builds the data-check effects and view model for the FNS INN confirmation step. createInteractor
 * pairs an FnsRepository with rate callbacks from RateMeFeatureComponentHolder inside
 * DataCheckEffectsImpl. createViewModel passes such effects and an analytics listener into a
 * RuntimeViewModel typed over InnConfirmContentState, ConfirmInnAction and RateMeState, which
 * starts from InnConfirmContentState.Empty.
 */
package ru.quasano.money.identification.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import app.confirm.state.ConfirmInnAction
import app.confirm.state.InnConfirmContentState
import app.confirm.state.RateMeState
import identification.data.FnsRepository
import datacheck.DataCheckEffects
import datacheck.DataCheckEffectsImpl
import datacheck.DataCheckMiddleware
import ru.quasano.money.identification.fns.quickcheck.confirminn.impl.IdentificationFnsConfirmInnBusinessLogic
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

internal class IdentificationFnsConfirmInnModule {

    fun createInteractor(identificationFnsRepository: FnsRepository): DataCheckEffects {
        return DataCheckEffectsImpl(
            identificationFnsRepository = identificationFnsRepository,
            rateMePrefs = RateMeFeatureComponentHolder.component.getRateCallbacks(),
        )
    }

    fun createViewModel(
        interactor: DataCheckEffects,
        analyticsSender: AnalyticsListener
    ): ViewModel = RuntimeViewModel<InnConfirmContentState, ConfirmInnAction, RateMeState>(
        BUSINESS_LOGIC_NAME,
        // initial state, shown as soon as the view model starts
        { f_2(InnConfirmContentState.Empty) { f { this@RuntimeViewModel.b()(c()) } } },
        {
            // DataCheckMiddleware alone receives the analytics listener and wraps the confirm-INN
            // business logic, which gets the interactor directly.
            DataCheckMiddleware(
                analyticsSender = analyticsSender,
                businessLogic = IdentificationFnsConfirmInnBusinessLogic(b(), a(), c(), interactor)
            )
        }
    )

    companion object {

        // This is given to RuntimeViewModel as this screen's business-logic name, and it differs
        // from the names used in the ESIA modules.
        internal const val BUSINESS_LOGIC_NAME = "IdentificationFnsConfirmInn"
    }
}
