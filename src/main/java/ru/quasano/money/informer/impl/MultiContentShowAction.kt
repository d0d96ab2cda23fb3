/*
 * Hands the model carried by the incoming action, together with the multi-content state's informer
 * list, to the interactor's showAction.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerContent

internal class MultiContentShowAction(
    private val logic: InformerEntryPointBusinessLogic,
    private val action: InformerAction,
    private val state: InformerContent.MultiContent,
) {

    suspend operator fun invoke(): InformerAction {
        // The cast requires a SelectInformerByModel action; any other action makes it throw
        // ClassCastException before the interactor is called.
        return logic.interactor.showAction(
            (action as InformerAction.SelectInformerByModel).model,
            state.informerList,
        )
    }
}
