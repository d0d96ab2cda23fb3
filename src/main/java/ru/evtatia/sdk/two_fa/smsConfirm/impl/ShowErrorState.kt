/*
 * Passes the Content state held by its reducer scope to showState and returns the resulting action
 * unchanged.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.showErrorState(
    scope: Reducer.ReducerScope<SmsConfirmState.Content, SmsConfirmAction>
): SmsConfirmAction {
    return showState(scope.state)
}
