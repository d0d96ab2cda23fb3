package ru.quasano.money.visa_alias.impl

import app.resources.second.BrabeNorAction
import app.resources.second.BrabeNorEffect

/**
 * Emits the AnchorHint effect for [BrabeNorAction.ShowDefaultCardHint].
 *
 * @property state [BrabeNorAction.ShowDefaultCardHint]
 */
internal class HandleEnabledStateAnchorHint(
    private val logic: BrabeNorBusinessLogic,
    private val state: BrabeNorAction,
) {

    /**
     * Casts state to BrabeNorAction.ShowDefaultCardHint, so any other state throws
     * ClassCastException before any effect is shown; the hint uses its anchorViewPosition.
     */
    suspend operator fun invoke() {
        logic.run {
            showEffect(
                BrabeNorEffect.ShowDefaultCardHint(
                    (state as BrabeNorAction.ShowDefaultCardHint).anchorViewPosition
                )
            )
        }
    }
}
