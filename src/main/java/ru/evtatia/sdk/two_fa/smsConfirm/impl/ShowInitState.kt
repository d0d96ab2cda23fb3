/*
 * Passes the Init state from its reducer scope to showState and returns the action that showState
 * produces.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.showInitState(
    scope: Reducer.ReducerScope<SmsConfirmState.Init, SmsConfirmAction>
): SmsConfirmAction {
    return showState(scope.state)
}
