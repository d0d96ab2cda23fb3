/*
 * Shows the scope's content state through showState for an update, passing the state through
 * unchanged.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreate
import ru.evtatia.sdk.march.Reducer

internal suspend fun PasswordCreateBusinessLogic.showContentStateUpdate(
    scope: Reducer.ReducerScope<PasswordCreate.State.Content, PasswordCreate.Action>,
) = showState(scope.state)
