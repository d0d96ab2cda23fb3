/*
 * Moxy view contract for showing a file by its path, with progress and empty states.
 */
package app.di.check

import yoo.fines.di.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FileView : BaseView
{
    // Runs once and is not replayed when the view reattaches.
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFile(path: String)
    
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProgressVisible(show: Boolean)
    
    // Only the latest call is kept and replayed to a reattached view.
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptyVisible(show: Boolean)
}
