package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

/**
 * The dialog only supplies the card id; isDefault is always true here, whatever card was bound.
 */
private suspend fun BrabeNorBusinessLogic.linkBoundCard(dialog: CardDialogState.BoundCardDialog): BrabeNorAction =
    interactor.linkCard(dialog.cardId, isDefault = true)
