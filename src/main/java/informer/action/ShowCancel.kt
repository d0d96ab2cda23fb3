/*
 * Emits the Cancel effect through the business logic; it carries no data.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerEffect

internal suspend fun showCancel(logic: InformerEntryPointBusinessLogic) {
    logic.showEffect(InformerEffect.Cancel)
}
