/*
 * Forwards the pending confirmation held by an OpenOperationAuthentication action as an
 * OpenOperationAuthentication effect, emitted through the business logic.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction
import informer.action.InformerEffect

internal suspend fun showOpenOperationAuthentication(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenOperationAuthentication
) {
    logic.showEffect(InformerEffect.OpenOperationAuthentication(action.pendingConfirmation))
}
