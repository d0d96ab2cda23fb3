package ru.quasano.money.informer.impl

import informer.action.InformerAction2

internal class SingleContentRefreshEffect(private val logic: InformerEntryPointBusinessLogic,) {
    suspend operator fun invoke(): Unit {
        // Emits the Refresh effect without calling the interactor.
        return logic.showEffect(InformerAction2.Refresh)
    }
}
