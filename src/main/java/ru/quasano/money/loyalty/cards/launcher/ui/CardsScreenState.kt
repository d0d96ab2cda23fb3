/*
 * Two states for the cards screen: loading, or content holding the loyalty card view entities to
 * show.
 */
package ru.quasano.money.loyalty.cards.launcher.ui

import ru.quasano.money.loyalty.cards.model.LoyaltyCardViewEntity

sealed class CardsScreenState {

    object Loading : CardsScreenState()

    data class Content(val data: List<LoyaltyCardViewEntity>) : CardsScreenState()
}
