/*
 * Forwards the scope's Init state to showState unchanged; the body matches showInitAfterError, and
 * only the name differs.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer.ReducerScope
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun EmailConfirmBusinessLogic.showInitAfterInitialError(
    scope: ReducerScope<EmailConfirmState.Init, EmailConfirmAction>
) = showState(scope.state)
