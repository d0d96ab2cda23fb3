package ru.quasano.money.visa_alias.impl

import app.resources.second.BrabeNorAction
import app.resources.second.BrabeNorEffect

/**
 * Emits the OpenUrl effect with the url of [BrabeNorAction.OpenWebManager].
 *
 * @property state [BrabeNorAction.OpenWebManager]
 */
internal class HandleDisabledStateOpenUrl(
    private val logic: BrabeNorBusinessLogic,
    private val state: BrabeNorAction
) {

    /**
     * Casts state to BrabeNorAction.OpenWebManager, so any other state throws
     * ClassCastException; callers must pass only that state.
     */
    suspend operator fun invoke() {
        logic.run {
            showEffect(
                BrabeNorEffect.OpenUrl((state as BrabeNorAction.OpenWebManager).url)
            )
        }
    }
}
