package ru.quasano.money.visa_alias.impl

import app.resources.second.CardsScreenState
import app.resources.second.BrabeNorEffect

/**
 * The unchecked cast throws ClassCastException unless state is CardsScreenState.ShowEnableError.
 */
internal suspend fun BrabeNorBusinessLogic.loadingShowFailureEffect(
    state: CardsScreenState,
) {
    showEffect(
        BrabeNorEffect.ShowError((state as CardsScreenState.ShowEnableError).failure)
    )
}
