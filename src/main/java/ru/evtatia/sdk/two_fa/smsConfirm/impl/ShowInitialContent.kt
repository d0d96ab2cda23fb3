/*
 * Shows the Content state taken from its reducer scope through showState and returns that call's
 * action unchanged.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.showInitialContent(
    scope: Reducer.ReducerScope<SmsConfirmState.Content, SmsConfirmAction>
): SmsConfirmAction {
    return showState(scope.state)
}
