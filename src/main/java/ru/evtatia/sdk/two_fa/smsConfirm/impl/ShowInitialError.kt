/*
 * Passes the InitialError state from its reducer scope to showState and returns the action it
 * yields.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.showInitialError(
    scope: Reducer.ReducerScope<SmsConfirmState.InitialError, SmsConfirmAction>
): SmsConfirmAction {
    return showState(scope.state)
}
