/*
 * Passes the reducer scope's Init state to logic.showState and returns the action that call
 * yields.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal class ShowInitStateStep(
    private val logic: PhoneCallBusinessLogic,
    private val scope: Reducer.ReducerScope<PhoneCallState.Init, PhoneCallAction>
) {

    suspend operator fun invoke(): PhoneCallAction {
        // The state is read from the scope at call time, not when the step is constructed.
        return logic.showState.invoke(scope.state)
    }
}
