/*
 * Builds a view model tagged "PartnerCashbacksLauncher" whose startup begins from State.Empty and
 * asks the interactor for an action. Its partner cashback business logic is passed inside an
 * AnalyticsActionMiddleware together with the analytics sender.
 */
package ru.quasano.money.cashback.launcher.partnerCahbacks.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import cashback2.PartnerCashbacksAction as Action
import cashback2.Effect
import cashback2.State
import profit.cashback.ActionProvider
import analytics2.AnalyticsActionMiddleware
import ru.quasano.money.cashback.partnerCashbacks.impl.PartnerCashbacksBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class PartnerCashbacksLauncherViewModelFactory(
    private val interactor: ActionProvider,
    private val analyticsSender: AnalyticsListener
    ) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never inspected, so every requested class gets this same construction, cast
     * unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e<State, Action, Effect>(
            "PartnerCashbacksLauncher",
            {
                f_2.c.a(State.Empty) {
                    // show the initial state, then request the first action from the interactor
                    f { this@e.b()(c()) }
                    f { interactor.fetchAction() }
                }
            },
            {
                // The business logic shares the interactor that the startup block calls
                // fetchAction on.
                AnalyticsActionMiddleware(analyticsSender,
                    PartnerCashbacksBusinessLogic(b(), a(), c(), interactor))
            }
        ) as T
    }

    companion object
}
