/*
 * Hands the reducer scope's current Init state to the business logic's showState and returns the
 * action it produces.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState

internal suspend fun showStateAfterInitialError(
    logic: SmsConfirmBusinessLogic,
    scope: Reducer.ReducerScope<SmsConfirmState.Init, SmsConfirmAction>
): SmsConfirmAction = logic.showState(scope.state)
