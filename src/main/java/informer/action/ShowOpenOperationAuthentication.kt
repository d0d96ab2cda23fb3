package informer.action

import informer.action.InformerAction
import informer.InformerEffect

/**
 * Forwards the pending confirmation unchanged into the effect; nothing else is read from the
 * action.
 */
internal suspend fun showOpenOperationAuthentication(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenOperationAuthentication
) {
    logic.showEffect(InformerEffect.OpenOperationAuthentication(action.pendingConfirmation))
}
