/*
 * Moxy view contract: progress visibility keeps only its latest call in the view state, while the
 * save error and file path are one-shot commands that are not replayed.
 */
package app.invoice.di

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

interface FileViewCallbacks: BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSaveError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFilePath(filePath: String)
}
