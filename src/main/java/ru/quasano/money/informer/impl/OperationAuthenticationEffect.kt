package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerAction2

internal class OperationAuthenticationEffect(
    private val logic: InformerEntryPointBusinessLogic,
    private val informerAction: InformerAction,
) {

    suspend operator fun invoke() {
        // The unchecked cast requires an InformerAction.OpenOperationAuthentication; any other
        // action throws ClassCastException when invoked.
        logic.showEffect(InformerAction2.OpenOperationAuthentication((informerAction as InformerAction.OpenOperationAuthentication).pendingConfirmation))
    }
}
