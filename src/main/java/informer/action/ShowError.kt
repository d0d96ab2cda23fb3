/*
 * Turns an OpenInformerError action into a ShowError effect that carries only its failure, and
 * sends it through the business logic.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction
import informer.action.InformerEffect

internal suspend fun showError(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenInformerError
) {
    logic.showEffect(InformerEffect.ShowError(action.failure))
}
