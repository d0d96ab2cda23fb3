/*
 * Hands the SingleContent state held by the reducer scope to showState and returns the action it
 * yields.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerContent
import ru.evtatia.sdk.march.Reducer

internal suspend fun InformerEntryPointBusinessLogic.showSingleContentState(
    scope: Reducer.ReducerScope<InformerContent.SingleContent, InformerAction>
): InformerAction = showState(scope.state)
