/*
 * Reads the Content state held by the reducer scope and hands it, unmodified, to the logic's
 * showState for rendering.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.march.Reducer

suspend fun ShowContentStateLatest(
        logic: PasswordEnterBusinessLogic,
        context: Reducer.ReducerScope<PasswordEnter.State.Content, PasswordEnter.Action>
) =
        with(logic) {
            showState(context.state)
        }
