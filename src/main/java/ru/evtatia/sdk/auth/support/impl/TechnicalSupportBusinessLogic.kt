package ru.evtatia.sdk.auth.support.impl

import ru.evtatia.sdk.auth.support.TechnicalSupport
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the technical support screen: each choice of the user opens the matching way to reach support and
 * leaves the screen as it is.
 */
class TechnicalSupportBusinessLogic(
    val showState: suspend (TechnicalSupport.State) -> TechnicalSupport.Action,
    val showEffect: suspend (TechnicalSupport.Effect) -> Unit,
    val source: suspend () -> TechnicalSupport.Action,
) : (TechnicalSupport.State, TechnicalSupport.Action) -> Reducer<TechnicalSupport.State, TechnicalSupport.Action> {

    override fun invoke(
        state: TechnicalSupport.State,
        action: TechnicalSupport.Action,
    ): Reducer<TechnicalSupport.State, TechnicalSupport.Action> = when (action) {
        is TechnicalSupport.Action.WriteEmail -> Reducer(state) {
            output { showEffect(TechnicalSupport.Effect.SendEmail) }
            input(source)
        }

        is TechnicalSupport.Action.Call -> Reducer(state) {
            output { showEffect(TechnicalSupport.Effect.MakeCall) }
            input(source)
        }
    }
}
