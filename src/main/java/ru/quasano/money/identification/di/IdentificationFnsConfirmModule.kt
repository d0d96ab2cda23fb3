/*
 * Supplies the ViewModel for the Fns quick-check confirm screen, typed by its State, Action and
 * Effect. The first block starts from State.Empty; the second builds
 * IdentificationFnsConfirmBusinessLogic from three values read off its receiver and wraps it, with
 * the analytics sender, in DataCheckAnalyticsReducer.
 */
package ru.quasano.money.identification.di

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import app.datacheck.DataCheckAnalyticsReducer
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.Action
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.Effect
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.State
import ru.quasano.money.identification.fns.quickcheck.confirm.impl.IdentificationFnsConfirmBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class IdentificationFnsConfirmModule {

    fun provideViewModel(
        analyticsSender: AnalyticsSender
    ): ViewModel = e<State, Action, Effect>(
        "IdentificationFnsConfirm",
        {
            // shows the initial state and passes the resulting action on
            f_2.c.a(State.Empty) {
                // The @e label makes b() resolve on the outer receiver, not on the inner lambda's.
                f { this@e.b().invoke(c()) }
            }
        },
        {
            val businessLogic = IdentificationFnsConfirmBusinessLogic(
                b(),
                a(),
                c(),
            )

            DataCheckAnalyticsReducer(analyticsSender, businessLogic)
        }
    )

    companion object
}
