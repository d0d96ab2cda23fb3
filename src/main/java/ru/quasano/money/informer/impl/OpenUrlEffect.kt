/*
 * Passes the stored url unchanged to the business logic as an OpenUrl effect when invoked.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerEffect

internal class OpenUrlEffect(
    private val logic: InformerEntryPointBusinessLogic,
    private val url: String,
) {

    suspend operator fun invoke() {
        logic.showEffect(InformerEffect.OpenUrl(url))
    }
}
