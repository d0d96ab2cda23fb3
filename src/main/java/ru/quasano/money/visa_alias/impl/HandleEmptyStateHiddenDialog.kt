package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

/**
 * Processing in [CardDialogState.HiddenDialog].
 *
 * @property scope builder holding [CardDialogState.HiddenDialog]
 */
internal class HandleEmptyStateHiddenDialog(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.HiddenDialog, BrabeNorAction>
) {

    /**
     * Action of [HandleEmptyStateHiddenDialog] - Show state.
     */
    suspend operator fun invoke(): BrabeNorAction = logic.showState(scope.c())
}
