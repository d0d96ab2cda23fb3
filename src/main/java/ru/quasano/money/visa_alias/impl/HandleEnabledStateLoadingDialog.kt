package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

/**
 * Processing in [CardDialogState.Loading].
 *
 * @property scope builder holding [CardDialogState.Loading]
 */
internal class HandleEnabledStateLoadingDialog(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.Loading, BrabeNorAction>
) {

    /**
     * Action of [HandleEnabledStateLoadingDialog] - Show state.
     */
    suspend operator fun invoke(): BrabeNorAction = logic.showState(scope.c())
}
