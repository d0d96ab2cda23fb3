package ru.quasano.money.visa_alias.impl

import app.resources.second.BrabeNorAction
import app.resources.second.BrabeNorEffect

/**
 * The unchecked cast throws ClassCastException unless state is BrabeNorAction.ShowEnableError.
 */
internal suspend fun BrabeNorBusinessLogic.loadingShowFailureEffect(
    state: BrabeNorAction,
) {
    showEffect(
        BrabeNorEffect.ShowError((state as BrabeNorAction.ShowEnableError).failure)
    )
}
