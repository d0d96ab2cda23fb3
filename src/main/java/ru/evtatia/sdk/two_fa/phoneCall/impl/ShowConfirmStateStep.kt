/*
 * Passes the reducer scope's Confirm state to logic.showState and returns whatever action that
 * call yields.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal class ShowConfirmStateStep(
    private val logic: PhoneCallBusinessLogic,
    private val scope: Reducer.ReducerScope<PhoneCallState.Confirm, PhoneCallAction>
) {

    suspend operator fun invoke(): PhoneCallAction {
        // The state is read from the scope when the step runs, not when it is built.
        return logic.showState.invoke(scope.state)
    }
}
