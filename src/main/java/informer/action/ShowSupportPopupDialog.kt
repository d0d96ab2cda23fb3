package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction
import informer.action.InformerAction2

/**
 * Only the hint travels into the effect; other action fields are ignored.
 */
internal suspend fun showSupportPopupDialog(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenSupportDialog
) {
    logic.showEffect(InformerAction2.ShowSupportPopupDialog(action.hint))
}
