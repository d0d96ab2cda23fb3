/*
 * Builds the informer entry-point screen model, whatever class is requested. It returns a
 * RuntimeViewModel named "InformerEntryPoint" over InformerContent, InformerAction and
 * InformerEffect, starting from InformerContent.Empty. Its reducer is
 * InformerEntryPointBusinessLogic, which uses the interactor and is wrapped in
 * InformerAnalyticsReducer together with analyticsSender.
 */
package ru.quasano.money.informer.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import informer.flow.InformerActions
import informer.flow.InformerAnalyticsReducer
import informer.action.InformerAction
import informer.action.InformerContent
import informer.action.InformerEffect
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

internal class InformerEntryPointViewModelFactory(
    private val analyticsSender: AnalyticsListener,
    private val interactor: InformerActions,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = RuntimeViewModel<InformerContent, InformerAction, InformerEffect>(
            "InformerEntryPoint",
            {
                f_2(InformerContent.Empty) {
                    f {
                        val flow = this@RuntimeViewModel.b()
                        flow(c())
                    }
                }
            },
            {
                // The two constructor dependencies reach the model only through this lambda, which
                // builds a fresh business-logic instance inside the analytics reducer.
                InformerAnalyticsReducer(
                    analyticsSender,
                    InformerEntryPointBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            },
        )
        // modelClass is never consulted and the cast is unchecked, so callers must ask for a type
        // that RuntimeViewModel satisfies.
        @Suppress("UNCHECKED_CAST")
        return model as T
    }

    companion object
}
