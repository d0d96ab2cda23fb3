/*
 * Asks the interactor to dismiss the informer held by the given single content and returns the
 * action the interactor produces.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerContent

internal class SingleContentDismissAction(private val logic: InformerEntryPointBusinessLogic, private val singleContent: InformerContent.SingleContent) {
    suspend operator fun invoke(): InformerAction {
        return logic.interactor.dismissAction(singleContent.informer)
    }
}
