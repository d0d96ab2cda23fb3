package informer.action

import informer.action.InformerAction
import informer.InformerEffect

/**
 * Builds the same ShowError effect as showError, here for the single-content flow.
 */
internal suspend fun showSingleError(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenInformerError
) {
    logic.showEffect(InformerEffect.ShowError(action.failure))
}
