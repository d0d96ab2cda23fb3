/*
 * Hands the Init state from the reducer scope to logic.showState and returns the action it yields.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun initStateShowState(
    logic: EmailConfirmBusinessLogic,
    scope: Reducer.ReducerScope<EmailConfirmState.Init, EmailConfirmAction>,
): EmailConfirmAction {
    return logic.showState(scope.state)
}
