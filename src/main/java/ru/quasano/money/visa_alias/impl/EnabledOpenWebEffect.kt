package ru.quasano.money.visa_alias.impl

import app.resources.second.BrabeNorAction
import app.resources.second.BrabeNorEffect

/**
 * The unchecked cast throws ClassCastException unless state is BrabeNorAction.OpenWebManager.
 */
internal suspend fun BrabeNorBusinessLogic.enabledOpenWebEffect(state: BrabeNorAction) {
    showEffect(
        BrabeNorEffect.OpenUrl((state as BrabeNorAction.OpenWebManager).url)
    )
}
