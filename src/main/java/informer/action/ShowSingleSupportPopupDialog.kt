package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction
import informer.action.InformerAction2

/**
 * Builds the same effect as showSupportPopupDialog, here for the single-content flow.
 */
internal suspend fun showSingleSupportPopupDialog(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenSupportDialog
) {
    logic.showEffect(InformerAction2.ShowSupportPopupDialog(action.hint))
}
