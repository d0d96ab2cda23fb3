/*
 * Moxy view contract for the fine detail screen, covering loading, content, error and empty
 * states, cards, payer data and informers. AddToEndSingleStrategy commands keep only the latest
 * call of each method in the view state and replay it when a view attaches.
 * OneExecutionStateStrategy commands run once and are not replayed.
 */
package fines.detailmoney

import androidx.annotation.StringRes
import fines.di2.AdditionalInfo
import fines.di2.RequestTemplateRule
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine
import yoo.fines.di.BaseView

interface FineDetailMoneyView : BaseView, MoneyTokenDelegate.MoneyTokenView {

    /**
     * E.g. setLoadingVisible(true) followed by setLoadingVisible(false) leaves only false to
     * replay on a recreated view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoadingVisible(show: Boolean)

    /**
     * Runs once, so after recreation the cards are not shown again unless the presenter sends them
     * anew.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCards(cards: Set<RequestTemplateRule>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserName(userName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonVisible(show: Boolean)

    /**
     * message and date default to null, so hiding needs only showInformer(false).
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInformer(
        showInformer: Boolean,
        @StringRes message: Int? = null,
        date: String? = null,
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSubmitEnabled(enable: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContentVisible(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFineDetails(fine: Fine?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPayerName(payerName: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPaymentVisible(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAlertInformer(showAlertInformer: Boolean, @StringRes message: Int? = null)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInfo(info: AdditionalInfo)

    /**
     * Unlike showAlertInformer, message has no default here and must be given even when show is
     * false.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAlertMessage(show: Boolean, @StringRes message: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoInternetErrorNoExit()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError()

    /**
     * The last requestPayer call is kept in the view state and replayed on reattach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun requestPayer()
}
