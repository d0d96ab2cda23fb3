/*
 * Calls the logic's interactor refresh and returns its action unchanged; the body is the same as
 * ErrorRefresh.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction

internal class LoadingRefresh(
    private val logic: InformerEntryPointBusinessLogic,
) {

    suspend operator fun invoke(): InformerAction {
        return logic.interactor.refresh()
    }
}
