/*
 * Passes the reducer scope's state, typed as InformerContent.Empty, to the logic's showState and
 * returns the action it yields.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerContent
import ru.evtatia.sdk.march.Reducer

internal class ErrorShowState(
    private val logic: InformerEntryPointBusinessLogic,
    private val scope: Reducer.ReducerScope<InformerContent.Empty, InformerAction>,
) {

    suspend operator fun invoke(): InformerAction {
        // The state is read from the scope on each call, not captured at construction.
        return logic.showState(scope.state)
    }
}
