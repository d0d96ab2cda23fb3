/*
 * Declares the Moxy view contract for the fines list screen, where each method's StateStrategyType
 * decides whether and how the call is replayed when a view reattaches. OneExecution calls run once
 * and are not kept, and AddToEndSingle keeps only the latest call of that method.
 */
package fines.presentation.list

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import fines.finesdata.FinesData
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate.MoneyTokenView
import yoo.fines.di.BaseView

interface BrariVex : BaseView, MoneyTokenView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSwipeRefresh(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    /**
     * showLoadError, showFines and showFailure share the "STATE" tag, so whichever was called last
     * replaces the other two in the replayed state.
     */
    @StateStrategyType(tag = "STATE", value = AddToEndSingleTagStrategy::class)
    fun showLoadError(throwable: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(show: Boolean)

    @StateStrategyType(tag = "STATE", value = AddToEndSingleTagStrategy::class)
    fun showFines(fines: FinesData)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyState()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAuthorization(show: Boolean, hasAuthorization: Boolean)

    /**
     * This override runs once, so a recreated view does not open authorization again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun openAuthorization(
        url: String,
        parameters: ByteArray,
        redirectUrl: String
    )

    @StateStrategyType(tag = "STATE", value = AddToEndSingleTagStrategy::class)
    fun showFailure(throwable: Throwable)
}
