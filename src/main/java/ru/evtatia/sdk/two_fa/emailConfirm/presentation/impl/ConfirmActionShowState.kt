/*
 * Reads the Confirm state from the reducer scope, passes it to logic.showState, and returns the
 * action that call yields.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun confirmActionShowState(
    logic: EmailConfirmBusinessLogic,
    scope: Reducer.ReducerScope<EmailConfirmState.Confirm, EmailConfirmAction>,
): EmailConfirmAction {
    return logic.showState(scope.state)
}
