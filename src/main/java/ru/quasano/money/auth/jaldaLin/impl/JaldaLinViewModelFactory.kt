/*
 * Builds the JaldaLin RuntimeViewModel over its state, action and effect types, whatever model
 * class the provider asks for. The three constructor dependencies are kept until create runs. The
 * analytics sender is used twice: by the first lambda and inside the reducer chain that the second
 * lambda builds.
 */
package ru.quasano.money.auth.jaldaLin.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import jaldaLin.contract.JaldaLinAction
import jaldaLin.contract.JaldaLinEffect
import jaldaLin.contract.JaldaLinState
import flags.FlagHolder
import app.auth.jaldalin.JaldaLinAnalyticsReducer
import app.auth.jaldalin.JaldaLinStateMapper
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f

class JaldaLinViewModelFactory internal constructor(
    private val analyticsSender: AnalyticsListener,
    private val interactor: JaldaLinStateMapper,
    private val analyticsEntryMethodRepository: FlagHolder
):  ViewModelProvider.NewInstanceFactory() {

    /**
     * create ignores modelClass and returns the same view model type for every request, so the
     * cast to T is unchecked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<JaldaLinState, JaldaLinAction, JaldaLinEffect>(
            "jaldaLin",
            {
                // Sent before the f.a call, so the event is recorded even if that call throws.
                analyticsSender.onEvent(AnalyticsEvent("NoLoginScreen"))
                f.a(JaldaLinState.Finished) { f(this@RuntimeViewModel.c()) }
            },
            {
                // JaldaLinBusinessLogic is wrapped by JaldaLinAnalyticsReducer, which also
                // gets the analytics sender and the flag holder.
                JaldaLinAnalyticsReducer(
                    analyticsSender,
                    JaldaLinBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    ),
                    analyticsEntryMethodRepository
                )
            }
        ) as T
    }

    companion object
}
