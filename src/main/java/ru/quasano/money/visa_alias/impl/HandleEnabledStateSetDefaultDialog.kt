package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

/**
 * Processing in [CardDialogState.SetDefaultCardDialog].
 *
 * @property scope builder holding [CardDialogState.SetDefaultCardDialog]
 */
internal class HandleEnabledStateSetDefaultDialog(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.SetDefaultCardDialog, BrabeNorAction>
) {

    /**
     * Action of [HandleEnabledStateSetDefaultDialog] - Show state.
     */
    suspend operator fun invoke(): BrabeNorAction = logic.showState(scope.c())
}
