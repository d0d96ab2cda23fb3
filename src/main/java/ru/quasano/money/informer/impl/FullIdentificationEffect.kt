/*
 * Unpacks the url and params of an OpenFullIdentification action into the matching effect and
 * hands it to the business logic when invoked.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerEffect

internal class FullIdentificationEffect(
    private val logic: InformerEntryPointBusinessLogic,
    private val informerAction: InformerAction,
) {

    suspend operator fun invoke() {
        logic.showEffect(
            InformerEffect.OpenFullIdentification(
                url = (informerAction as InformerAction.OpenFullIdentification).url,
                params = informerAction.params
            )
        )
    }
}
