package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.CardsScreenState

/**
 * Processing in [CardDialogState.SetDefaultCardDialog].
 *
 * @property scope builder holding [CardDialogState.SetDefaultCardDialog]
 */
internal class HandleEnabledStateSetDefaultDialog(
    private val logic: BrabeNorBusinessLogic,
    private val scope: f_2.a_2<CardDialogState.SetDefaultCardDialog, CardsScreenState>
) {

    /**
     * Action of [HandleEnabledStateSetDefaultDialog] - Show state.
     */
    suspend operator fun invoke(): CardsScreenState = logic.showState(scope.c())
}
