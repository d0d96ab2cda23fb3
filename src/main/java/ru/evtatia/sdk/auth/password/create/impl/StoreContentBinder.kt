/*
 * Adapts renderContentState into a function over a reducer scope, wiring that scope's input to
 * publish its content state to the feature.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreate
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext
import ru.evtatia.sdk.march.input

/** Registers rendering of the content state with the feature's state handler. */
internal class StoreContentBinder(
    private val feature: RuntimeViewModelContext<PasswordCreate.State, PasswordCreate.Action, PasswordCreate.Effect>,
) : (Reducer.ReducerScope<PasswordCreate.State.Content, PasswordCreate.Action>) -> Unit {
    override fun invoke(
        scope: Reducer.ReducerScope<PasswordCreate.State.Content, PasswordCreate.Action>,
    ) {
        // Every scope passed in renders into the same feature captured at construction.
        scope.input { renderContentState(feature, scope) }
    }
}
