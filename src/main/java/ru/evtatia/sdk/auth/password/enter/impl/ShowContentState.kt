/*
 * Hands the reducer scope's current Content state, unchanged, to the logic's showState so the
 * content screen is rendered.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.march.Reducer

suspend fun ShowContentState(
        logic: PasswordEnterBusinessLogic,
        context: Reducer.ReducerScope<PasswordEnter.State.Content, PasswordEnter.Action>
) =
        with(logic) {
            showState(context.state)
        }
