package ru.quasano.money.identification.di

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import app.datacheck.DataCheckAnalyticsReducer
import fnsconfirm.FnsConfirmAction
import fnsconfirm.FnsConfirmEffect
import fnsconfirm.FnsConfirmState
import ru.quasano.money.identification.fns.quickcheck.confirm.impl.IdentificationFnsConfirmBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * Builds the view model for the FNS confirm screen; it has no dependencies besides the analytics
 * sender.
 */
class IdentificationFnsConfirmModule {

    fun provideViewModel(
        analyticsSender: AnalyticsSender
    ): ViewModel = e<FnsConfirmState, FnsConfirmAction, FnsConfirmEffect>(
        "IdentificationFnsConfirm",
        {
            // shows the initial state and passes the resulting action on
            f_2.c.a(FnsConfirmState.Initial) {
                f { this@e.b().invoke(c()) }
            }
        },
        {
            // The business logic gets the three handlers from the enclosing builder scope, in the
            // order b, a, c.
            val businessLogic = IdentificationFnsConfirmBusinessLogic(
                b(),
                a(),
                c(),
            )

            // Analytics wraps the business logic, so every action passes through the analytics
            // reducer first.
            DataCheckAnalyticsReducer(analyticsSender, businessLogic)
        }
    )

    companion object
}
