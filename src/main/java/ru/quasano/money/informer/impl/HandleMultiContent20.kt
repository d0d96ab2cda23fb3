/*
 * Hands the MultiContent state held by the reducer scope to showState and returns the action it
 * produces.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerContent
import ru.evtatia.sdk.march.Reducer

internal suspend fun InformerEntryPointBusinessLogic.showMultiContentState(
    scope: Reducer.ReducerScope<InformerContent.MultiContent, InformerAction>
): InformerAction = showState(scope.state)
