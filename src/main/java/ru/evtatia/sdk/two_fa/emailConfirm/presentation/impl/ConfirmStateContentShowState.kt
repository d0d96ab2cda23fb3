/*
 * Passes the scope's current Content state to logic.showState and returns the resulting action, so
 * the reducer receives its next step.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun confirmStateContentShowState(
    logic: EmailConfirmBusinessLogic,
    scope: Reducer.ReducerScope<EmailConfirmState.Content, EmailConfirmAction>,
): EmailConfirmAction {
    return logic.showState(scope.state)
}
