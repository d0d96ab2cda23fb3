/*
 * Forwards the url and params of an OpenFullIdentification action, unchanged and in that order, as
 * an OpenFullIdentification effect through the business logic.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerAction
import informer.action.InformerEffect

internal suspend fun showOpenFullIdentification(
    logic: InformerEntryPointBusinessLogic,
    action: InformerAction.OpenFullIdentification
) {
    logic.showEffect(InformerEffect.OpenFullIdentification(action.url, action.params))
}
