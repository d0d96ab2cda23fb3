/*
 * Passes the scope's current single-content state to the logic's showState and returns the action
 * that showState yields.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerContent
import ru.evtatia.sdk.march.f_2

internal class SingleToSingleContentShowState(private val logic: InformerEntryPointBusinessLogic, private val scope: f_2.a_2<InformerContent.SingleContent, InformerAction>) {
    suspend operator fun invoke(): InformerAction {
        // c() yields the current state of the scope
        return logic.showState(scope.c())
    }
}
