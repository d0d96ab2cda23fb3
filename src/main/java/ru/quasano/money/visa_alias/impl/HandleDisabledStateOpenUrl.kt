package ru.quasano.money.visa_alias.impl

import app.resources.second.CardsScreenState
import app.resources.second.BrabeNorEffect

/**
 * Emits the OpenUrl effect with the url of [CardsScreenState.OpenWebManager].
 *
 * @property state [CardsScreenState.OpenWebManager]
 */
internal class HandleDisabledStateOpenUrl(
    private val logic: BrabeNorBusinessLogic,
    private val state: CardsScreenState
) {

    /**
     * Casts state to CardsScreenState.OpenWebManager, so any other state throws
     * ClassCastException; callers must pass only that state.
     */
    suspend operator fun invoke() {
        logic.run {
            showEffect(
                BrabeNorEffect.OpenUrl((state as CardsScreenState.OpenWebManager).url)
            )
        }
    }
}
