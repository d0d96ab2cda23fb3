package informer.action

import informer.action.InformerAction
import informer.InformerEffect

/**
 * Passes url and params through as given, without checking or rewriting either.
 */
internal suspend fun showOpenFullIdentification(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenFullIdentification
) {
    logic.showEffect(InformerEffect.OpenFullIdentification(action.url, action.params))
}
