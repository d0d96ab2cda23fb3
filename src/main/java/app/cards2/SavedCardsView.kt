/*
 * Declares the commands a saved-cards screen receives, with Moxy strategies setting how each is
 * replayed when a view reattaches.
 */
package app.cards2

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import yoo.fines.di.BaseView

interface SavedCardsView : BaseView, MoneyTokenDelegate.MoneyTokenView {

    /**
     * Runs once and is not replayed to a reattached view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    /**
     * Only the latest list is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSavedCards(savedCards: List<CardSelection>)
}
