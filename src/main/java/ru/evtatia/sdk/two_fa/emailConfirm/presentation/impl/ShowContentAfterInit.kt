/*
 * Passes the scope's current Content state to showState unchanged; the body matches
 * showContentAfterError, and only the name differs.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer.ReducerScope
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun EmailConfirmBusinessLogic.showContentAfterInit(
    scope: ReducerScope<EmailConfirmState.Content, EmailConfirmAction>
) = showState(scope.state)
