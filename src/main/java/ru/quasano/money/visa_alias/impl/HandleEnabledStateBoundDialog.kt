package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

/**
 * Processing in [CardDialogState.BoundCardDialog].
 *
 * @property scope builder holding [CardDialogState.BoundCardDialog]
 */
internal class HandleEnabledStateBoundDialog(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.BoundCardDialog, BrabeNorAction>
) {

    /**
     * Action of [HandleEnabledStateBoundDialog] - Show state.
     */
    suspend operator fun invoke(): BrabeNorAction = logic.showState(scope.c())
}
