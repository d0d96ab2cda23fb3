/*
 * Delegates a refresh to the logic's interactor and returns whatever action the interactor
 * produces.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction

internal class SingleContentRefresh(private val logic: InformerEntryPointBusinessLogic,) {
    suspend operator fun invoke(): InformerAction {
        return logic.interactor.refresh()
    }
}
