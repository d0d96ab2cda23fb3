package ru.evtatia.sdk.auth.support.impl

import ru.evtatia.sdk.auth.support.TechnicalSupport
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext
import ru.evtatia.sdk.march.input

/**
 * First step of the technical support screen: shows the content and waits for the user's choice.
 */
internal class ShowContentState(
    private val runtime: RuntimeViewModelContext<TechnicalSupport.State, TechnicalSupport.Action, TechnicalSupport.Effect>,
) : (Reducer.ReducerScope<TechnicalSupport.State.Content, TechnicalSupport.Action>) -> Unit {

    override fun invoke(scope: Reducer.ReducerScope<TechnicalSupport.State.Content, TechnicalSupport.Action>) {
        // The scope is read when the command runs, so the state shown is the step's own
        scope.input { runtime.showState(scope.state) }
    }
}
