package ru.quasano.money.visa_alias.impl

import app.resources.second.CardsScreenState
import app.resources.second.BrabeNorEffect

/**
 * The unchecked cast throws ClassCastException unless state is CardsScreenState.OpenWebManager.
 */
internal suspend fun BrabeNorBusinessLogic.enabledOpenWebEffect(state: CardsScreenState) {
    showEffect(
        BrabeNorEffect.OpenUrl((state as CardsScreenState.OpenWebManager).url)
    )
}
