package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

/**
 * Processing in [CardDialogState.DisableDialog].
 *
 * @property scope builder holding [CardDialogState.DisableDialog]
 */
internal class HandleEnabledStateDisableDialog(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.DisableDialog, BrabeNorAction>
) {

    /**
     * Action of [HandleEnabledStateDisableDialog] - Show state.
     */
    suspend operator fun invoke(): BrabeNorAction = logic.showState(scope.c())
}
