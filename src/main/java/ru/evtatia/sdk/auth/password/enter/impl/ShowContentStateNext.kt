/*
 * Passes the reducer scope's current Content state directly to the logic's showState, so the
 * content screen is shown.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.march.Reducer

suspend fun ShowContentStateNext(
        logic: PasswordEnterBusinessLogic,
        context: Reducer.ReducerScope<PasswordEnter.State.Content, PasswordEnter.Action>
) =
        with(logic) {
            showState(context.state)
        }
