package ru.quasano.money.informer.impl

import informer.action.InformerAction

internal class HandleSingleContent19(private val logic: InformerEntryPointBusinessLogic,) {
    suspend operator fun invoke(): InformerAction {
        // Returns the refresh result as the next action.
        return logic.interactor.refresh()
    }
}
