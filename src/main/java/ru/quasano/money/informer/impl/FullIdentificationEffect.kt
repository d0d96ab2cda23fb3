package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerAction2

internal class FullIdentificationEffect(
    private val logic: InformerEntryPointBusinessLogic,
    private val informerAction: InformerAction,
) {

    suspend operator fun invoke() {
        logic.showEffect(
            InformerAction2.OpenFullIdentification(
                url = (informerAction as InformerAction.OpenFullIdentification).url,
                params = informerAction.params
            )
        )
    }
}
