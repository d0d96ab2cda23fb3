/*
 * Passes the reducer scope's Content state to logic.showState and returns the action that call
 * yields.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal class ShowContentStateStep(
    private val logic: PhoneCallBusinessLogic,
    private val scope: Reducer.ReducerScope<PhoneCallState.Content, PhoneCallAction>
) {

    suspend operator fun invoke(): PhoneCallAction {
        // The scope's state is read at invocation time, not captured in the constructor.
        return logic.showState.invoke(scope.state)
    }
}
