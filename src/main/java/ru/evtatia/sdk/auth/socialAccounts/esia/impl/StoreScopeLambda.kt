/*
 * Takes a reducer scope whose state is Empty and passes scope.input an EffectHandlerLambda, which
 * later returns the store's showState result for that scope's state.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext
import ru.evtatia.sdk.march.input

internal class StoreScopeLambda(
    private val store: RuntimeViewModelContext<Esia.State, Esia.Action, Esia.Effect>,
) : (Reducer.ReducerScope<Esia.State.Empty, Esia.Action>) -> Unit {
    override fun invoke(scope: Reducer.ReducerScope<Esia.State.Empty, Esia.Action>) {
        scope.input(EffectHandlerLambda(store, scope))
    }
}
