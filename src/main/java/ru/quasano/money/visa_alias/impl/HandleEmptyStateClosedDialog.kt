package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

/**
 * Processing in [CardDialogState.ClosedDialog].
 *
 * @property scope builder holding [CardDialogState.ClosedDialog]
 */
internal class HandleEmptyStateClosedDialog(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.ClosedDialog, BrabeNorAction>
) {

    /**
     * Action of [HandleEmptyStateClosedDialog] - Show state.
     */
    suspend operator fun invoke(): BrabeNorAction = logic.showState(scope.c())
}
