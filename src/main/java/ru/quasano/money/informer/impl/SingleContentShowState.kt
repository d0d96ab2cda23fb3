/*
 * Passes the reducer scope's state, typed as InformerContent.SingleContent, to the logic's
 * showState and returns the action it yields.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerContent
import ru.evtatia.sdk.march.Reducer

internal class SingleContentShowState(
    private val logic: InformerEntryPointBusinessLogic,
    private val scope: Reducer.ReducerScope<InformerContent.SingleContent, InformerAction>,
) {

    suspend operator fun invoke(): InformerAction {
        return logic.showState(scope.state)
    }
}
