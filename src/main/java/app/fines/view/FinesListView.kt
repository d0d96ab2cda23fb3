/*
 * Moxy view contract for the fines list. Loading and empty-state commands run once and are not
 * replayed, while showItems replaces earlier item commands so a reattached view gets only the
 * latest list.
 */
package app.fines.view

import wallet.WalletState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate.MoneyTokenView
import yoo.fines.di.BaseView

interface FinesListView : BaseView, MoneyTokenView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<WalletState>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyState()
}
