/*
 * Builds the view model for the successful FNS identification screen, which needs only an
 * analytics sender and no effects or repository. The RuntimeViewModel starts from
 * FnsIdentificationSuccessState.Finish and, unlike the second-document module, starts no load when
 * it opens. Its business logic is wrapped in IdentificationAnalyticsMiddleware with the given
 * sender.
 */
package ru.quasano.money.identification.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import app.identification.IdentificationAnalyticsMiddleware
import identification.state.FnsIdentificationSuccessState
import identification.state.FnsIdentificationSuccessAction
import identification.state.FnsIdentificationSuccessEffect
import ru.quasano.money.identification.fns.identificationSuccess.impl.IdentificationFnsSuccessBusinessLogic
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class IdentificationFnsSuccessModule {

    fun provideViewModel(
        analyticsSender: AnalyticsListener,
    ): ViewModel {
        return RuntimeViewModel<FnsIdentificationSuccessState, FnsIdentificationSuccessAction, FnsIdentificationSuccessEffect>(
            "IdentificationFnsSuccess",
            {
                // Starts in the finish state and hands it to the runtime
                f_2(FnsIdentificationSuccessState.Finish) {
                    f { this@RuntimeViewModel.b()(c()) }
                }
            },
            {
                // The business logic is built with only the three values available in the runtime
                // block and takes no interactor argument.
                IdentificationAnalyticsMiddleware(
                    analyticsSender,
                    IdentificationFnsSuccessBusinessLogic(
                        b(),
                        a(),
                        c()))
            }
        )
    }

    companion object
}
