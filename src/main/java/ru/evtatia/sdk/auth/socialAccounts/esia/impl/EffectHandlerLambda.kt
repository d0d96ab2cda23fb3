package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext

/**
 * Runs as a command, so the state is read when the command executes, not when it is built.
 */
internal class EffectHandlerLambda(
    private val store: RuntimeViewModelContext<Esia.State, Esia.Action, Esia.Effect>,
    private val scope: Reducer.ReducerScope<Esia.State.Empty, Esia.Action>,
) : suspend () -> Esia.Action {
    // Passes the scope's current state to the store's showState function and returns its result
    override suspend fun invoke(): Esia.Action {
        return store.showState(scope.state)
    }
}
