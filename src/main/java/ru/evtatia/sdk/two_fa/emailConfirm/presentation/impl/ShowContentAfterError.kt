/*
 * Passes the reducer scope's current Content state to showState unchanged; the scope's type
 * parameter only admits Content states.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer.ReducerScope
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun EmailConfirmBusinessLogic.showContentAfterError(
    scope: ReducerScope<EmailConfirmState.Content, EmailConfirmAction>
) = showState(scope.state)
