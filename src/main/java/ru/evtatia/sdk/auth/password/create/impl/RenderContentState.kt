/*
 * Pushes the reducer scope's current content state to the feature's view state, and
 * StoreContentBinder calls it inside scope.input.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreate
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext

internal suspend fun renderContentState(
    feature: RuntimeViewModelContext<PasswordCreate.State, PasswordCreate.Action, PasswordCreate.Effect>,
    scope: Reducer.ReducerScope<PasswordCreate.State.Content, PasswordCreate.Action>,
) = feature.showState(scope.state)
