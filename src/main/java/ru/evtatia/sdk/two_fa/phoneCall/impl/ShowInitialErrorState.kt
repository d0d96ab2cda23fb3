/*
 * Renders the scope's current InitialError state through showState and returns the action that
 * call produces for the reducer.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.ShowInitialErrorState(scope: Reducer.ReducerScope<PhoneCallState.InitialError, PhoneCallAction>): PhoneCallAction =
    showState(scope.state)
