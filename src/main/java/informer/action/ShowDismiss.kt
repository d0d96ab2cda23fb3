/*
 * Emits the Dismiss effect, which carries no data, through the business logic's showEffect.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerEffect

internal suspend fun showDismiss(logic: InformerEntryPointBusinessLogic) {
    logic.showEffect(InformerEffect.Dismiss)
}
