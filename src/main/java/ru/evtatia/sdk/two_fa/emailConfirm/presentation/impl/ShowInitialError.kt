/*
 * Shows the InitialError state held by the reducer scope via showState; the scope's type parameter
 * admits only InitialError states.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer.ReducerScope
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun EmailConfirmBusinessLogic.showInitialError(
    scope: ReducerScope<EmailConfirmState.InitialError, EmailConfirmAction>
) = showState(scope.state)
