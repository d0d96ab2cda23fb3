/*
 * Emits a ShowSupportPopupDialog effect built from an OpenSupportDialog action's hint, the same
 * effect that showSingleSupportPopupDialog produces.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction
import informer.action.InformerEffect

internal suspend fun showSupportPopupDialog(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenSupportDialog
) {
    logic.showEffect(InformerEffect.ShowSupportPopupDialog(action.hint))
}
