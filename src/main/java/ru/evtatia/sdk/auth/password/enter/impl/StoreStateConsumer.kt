/*
 * Forwards the reducer scope's current Content state straight to the store's showState handler,
 * with no business-logic object in between.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext

suspend fun StoreStateConsumer(
        store: RuntimeViewModelContext<PasswordEnter.State, PasswordEnter.Action, PasswordEnter.Effect>,
        action: Reducer.ReducerScope<PasswordEnter.State.Content, PasswordEnter.Action>
) =
        store
                .showState
                .invoke(action.state)
