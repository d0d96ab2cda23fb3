/*
 * Passes the Content state held by its reducer scope to showState and returns whatever action
 * showState produces.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.showContentState(
    scope: Reducer.ReducerScope<SmsConfirmState.Content, SmsConfirmAction>
): SmsConfirmAction {
    return showState(scope.state)
}
