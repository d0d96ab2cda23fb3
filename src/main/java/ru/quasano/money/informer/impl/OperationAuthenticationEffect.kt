/*
 * Extracts the pending confirmation from an OpenOperationAuthentication action and shows it
 * through the business logic; any other action type makes the cast throw.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerEffect

internal class OperationAuthenticationEffect(
    private val logic: InformerEntryPointBusinessLogic,
    private val informerAction: InformerAction,
) {

    suspend operator fun invoke() {
        logic.showEffect(InformerEffect.OpenOperationAuthentication((informerAction as InformerAction.OpenOperationAuthentication).pendingConfirmation))
    }
}
