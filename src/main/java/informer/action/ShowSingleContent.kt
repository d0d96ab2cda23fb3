/*
 * Passes the Loading state from a reducer scope to the business logic's showState and returns the
 * action that call yields.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction
import informer.action.InformerContent
import ru.evtatia.sdk.march.Reducer

internal suspend fun showSingleContent(logic: InformerEntryPointBusinessLogic, scope: Reducer.ReducerScope<InformerContent.Loading, InformerAction>): InformerAction {
    return logic.showState(scope.state)
}
