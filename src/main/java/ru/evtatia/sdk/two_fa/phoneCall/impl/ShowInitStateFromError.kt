/*
 * Renders the scope's current Init state through showState and returns the resulting action for
 * the reducer to process.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.ShowInitStateFromError(scope: Reducer.ReducerScope<PhoneCallState.Init, PhoneCallAction>): PhoneCallAction =
    showState(scope.state)
