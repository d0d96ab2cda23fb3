package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction2

/**
 * Emits the Cancel effect only; no state is returned or changed here.
 */
internal suspend fun showCancel(logic: InformerEntryPointBusinessLogic) {
    logic.showEffect(InformerAction2.Cancel)
}
