/*
 * Turns an OpenInformerError action into a ShowError effect with its failure, the same effect that
 * showError builds for this action.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction
import informer.action.InformerEffect

internal suspend fun showSingleError(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenInformerError
) {
    logic.showEffect(InformerEffect.ShowError(action.failure))
}
