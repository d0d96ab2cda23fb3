/*
 * Calls the logic's interactor refresh and returns the action it produces unchanged.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction

internal class ErrorRefresh(
    private val logic: InformerEntryPointBusinessLogic,
) {

    suspend operator fun invoke(): InformerAction {
        return logic.interactor.refresh()
    }
}
