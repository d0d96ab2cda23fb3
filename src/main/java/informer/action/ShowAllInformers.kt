/*
 * Wraps a multi-content state's informer list in a ShowAllInformers effect and passes it to the
 * business logic.
 */
package informer.action

import ru.quasano.money.informer.impl.InformerEntryPointBusinessLogic
import informer.action.InformerContent
import informer.action.InformerEffect

internal suspend fun showAllInformers(logic: InformerEntryPointBusinessLogic, content: InformerContent.MultiContent) {
    logic.showEffect(InformerEffect.ShowAllInformers(content.informerList))
}
