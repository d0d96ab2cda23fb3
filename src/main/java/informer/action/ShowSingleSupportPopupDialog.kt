/*
 * Wraps the hint of an OpenSupportDialog action in a ShowSupportPopupDialog effect and emits it
 * through the business logic.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction
import informer.action.InformerEffect

internal suspend fun showSingleSupportPopupDialog(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenSupportDialog
) {
    logic.showEffect(InformerEffect.ShowSupportPopupDialog(action.hint))
}
