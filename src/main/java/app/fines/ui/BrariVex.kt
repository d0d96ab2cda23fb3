/*
 * Declares the commands a presenter sends to a save screen that needs a money token. The commands
 * cover error, loading, success, checkbox, submit and dialog state, plus a retry hook once a token
 * arrives. Each command carries a Moxy strategy that decides whether it is replayed to a
 * re-attached view.
 */
package app.fines.ui

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import yoo.fines.di.BaseView

interface BrariVex : BaseView, MoneyTokenDelegate.MoneyTokenView {

    /**
     * AddToEndSingle keeps only the latest call of this command in the view state, so a
     * re-attached view sees the error again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError()

    /**
     * OneExecution commands run once and are not replayed, so a recreated view does not repeat
     * them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoadingIndicator()

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun showSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setButtonHidden(hide: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCheckboxChecked(checked: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSubmitEnabled(enable: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDialog()

    /**
     * Repeats the save once a money token has been received.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun repeatSaveClick()

    /**
     * Reports that no money token could be received.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGetTokenError()
}
