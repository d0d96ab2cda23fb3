/*
 * Sends the Error state held by the reducer scope to logic.showState and returns that call's
 * action.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun confirmStateShowState(
    logic: EmailConfirmBusinessLogic,
    scope: Reducer.ReducerScope<EmailConfirmState.Error, EmailConfirmAction>,
): EmailConfirmAction {
    return logic.showState(scope.state)
}
