/*
 * Renders the scope's current Content state through showState and returns the action that call
 * yields to the reducer.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.ShowInitState(scope: Reducer.ReducerScope<PhoneCallState.Content, PhoneCallAction>): PhoneCallAction =
    showState(scope.state)
