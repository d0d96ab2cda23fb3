/*
 * Passes the current Loading state from the reducer scope to showState and returns the resulting
 * action.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerContent
import ru.evtatia.sdk.march.Reducer

internal suspend fun InformerEntryPointBusinessLogic.showLoadingState(
    scope: Reducer.ReducerScope<InformerContent.Loading, InformerAction>
): InformerAction = showState(scope.state)
