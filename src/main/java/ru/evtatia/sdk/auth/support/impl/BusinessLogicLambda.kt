/*
 * Builds a TechnicalSupportBusinessLogic for a runtime by handing it the runtime's showState,
 * showEffect and source, so the logic reaches the view model only through those three.
 */
package ru.evtatia.sdk.auth.support.impl

import ru.evtatia.sdk.auth.support.TechnicalSupport
import ru.evtatia.sdk.march.RuntimeViewModelContext

internal object BusinessLogicLambda :
    (RuntimeViewModelContext<TechnicalSupport.State, TechnicalSupport.Action, TechnicalSupport.Effect>) -> TechnicalSupportBusinessLogic {
    override fun invoke(
        runtime: RuntimeViewModelContext<TechnicalSupport.State, TechnicalSupport.Action, TechnicalSupport.Effect>,
    ): TechnicalSupportBusinessLogic =
        TechnicalSupportBusinessLogic(runtime.showState, runtime.showEffect, runtime.source)
}
