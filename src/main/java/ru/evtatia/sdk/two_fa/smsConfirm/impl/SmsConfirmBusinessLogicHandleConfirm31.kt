/*
 * Passes the reducer scope's current Error state unchanged to showState and returns whatever
 * action showState yields.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun SmsConfirmBusinessLogic.showCurrentErrorState(scope: Reducer.ReducerScope<SmsConfirmState.Error,
        SmsConfirmAction>): SmsConfirmAction {
    return showState(scope.state)
}
