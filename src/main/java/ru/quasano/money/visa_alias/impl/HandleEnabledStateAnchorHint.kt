package ru.quasano.money.visa_alias.impl

import app.resources.second.CardsScreenState
import app.resources.second.BrabeNorEffect

/**
 * Emits the AnchorHint effect for [CardsScreenState.ShowDefaultCardHint].
 *
 * @property state [CardsScreenState.ShowDefaultCardHint]
 */
internal class HandleEnabledStateAnchorHint(
    private val logic: BrabeNorBusinessLogic,
    private val state: CardsScreenState,
) {

    /**
     * Casts state to CardsScreenState.ShowDefaultCardHint, so any other state throws
     * ClassCastException before any effect is shown; the hint uses its anchorViewPosition.
     */
    suspend operator fun invoke() {
        logic.run {
            showEffect(
                BrabeNorEffect.ShowDefaultCardHint(
                    (state as CardsScreenState.ShowDefaultCardHint).anchorViewPosition
                )
            )
        }
    }
}
