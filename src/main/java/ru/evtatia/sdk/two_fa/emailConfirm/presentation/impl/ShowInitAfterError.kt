/*
 * Shows the reducer scope's current Init state via showState without changing it; the scope's type
 * guarantees it is Init.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Reducer.ReducerScope
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

internal suspend fun EmailConfirmBusinessLogic.showInitAfterError(
    scope: ReducerScope<EmailConfirmState.Init, EmailConfirmAction>
) = showState(scope.state)
