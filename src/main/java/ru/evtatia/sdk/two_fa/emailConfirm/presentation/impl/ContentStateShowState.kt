/*
 * Passes the Content state held by the scope to logic.showState and returns the action that call
 * produces.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun contentStateShowState(
    logic: EmailConfirmBusinessLogic,
    scope: Reducer.ReducerScope<EmailConfirmState.Content, EmailConfirmAction>,
): EmailConfirmAction {
    return logic.showState(scope.state)
}
