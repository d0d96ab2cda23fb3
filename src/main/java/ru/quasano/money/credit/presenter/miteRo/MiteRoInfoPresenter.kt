/*
 * Presents a credit's details and payment schedule on a view and handles taps that open a partial
 * repayment page. `show` runs on the background executor: it calls `showProgress`, reads the
 * current outcome from the state provider and the account, then renders the widget, the schedule
 * list and the button state, and finally calls `hideProgress`. On failure it shows an error
 * message instead. Every view update goes through `onView`, and all values are derived from one
 * `MiteRoExtendedInfo` snapshot together with the account's available balance.
 */
package ru.quasano.money.credit.presenter.miteRo

import account.AccountProvider
import api.error.Failure2
import api.result.Outcome
import app.common.action.Runners
import app.common.messages.FailureMessageProvider
import app.state3.UiState
import dp.CreditOfferListView
import dp.ScreenView
import miteRo.CreditHistoryItem
import miteRo.CreditTakenHistoryItem
import miteRo.MiteRoExtendedInfo
import miteRo.MiteRoInfoViewModel
import miteRo.MiteRoItemComparator
import analytics4.AnalyticsListener
import java.math.BigDecimal
import java.math.RoundingMode
import mitero.ui.MiteRoWidgetFormatter
import ui.providers.StateProvider
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.arch.AbstractPresenter
import ru.quasano.money.credit.model.miteRo.OverdueRank
import ru.quasano.money.credit.model.miteRo.MiteRoStatus
import ru.quasano.money.payments.api.model.Currency
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.remoteconfig.model.ResourcesConfig

internal class MiteRoInfoPresenter(
    private val resourceManager: MiteRoWidgetFormatter,
    private val miteRoRepository: StateProvider,
    private val accountProvider: AccountProvider,
    private val errorMessageRepository: FailureMessageProvider,
    private val resourcesConfig: ResourcesConfig,
    private val analyticsSender: AnalyticsListener,
    view: CreditOfferListView,
    executors: Runners
) : AbstractPresenter<CreditOfferListView>(executors, view), ScreenView {

    /**
     * Turns the failure into user-facing text through the message provider before passing it to
     * the view.
     */
    private fun handleFailure(failure: Failure2) {
        val message = errorMessageRepository.getFailureMessage(failure)
        onView { showError(message) }
    }

    private fun hideProgress() {
        onView { onDismiss() }
    }

    private fun setDepositButton(
        userBalance: MonetaryAmount,
        nextPaymentAmount: MonetaryAmount,
    ) {
        // Only the numeric values are compared; currency is ignored. A balance exactly equal to
        // the payment takes the `showLoading` branch.
        if (userBalance.value < nextPaymentAmount.value) {
            onView { onBack() }
        } else {
            onView { showLoading() }
        }
    }

    private fun showPaymentSchedule(info: MiteRoExtendedInfo) {
        // Merges upcoming payments, past payments and one entry for the issuance itself, then
        // orders them with the comparator, so the list always contains at least the issuance
        // entry.
        val items: List<CreditHistoryItem> = buildList {
            addAll(info.creditRepaymentSchedule)
            addAll(info.creditPaymentHistory)
            add(CreditTakenHistoryItem(info.issuedDate, info.amount))
        }.sortedWith(MiteRoItemComparator())
        val list = items.map { item -> resourceManager.createScheduleItem(item) }
        onView { showListItems(list) }
    }

    private fun showMiteRoInfo(accountInfo: AccountInfo, info: MiteRoExtendedInfo) {
        val textColor = if (info.overdueRank != null) resourceManager.getAlertColor() else null

        // `first()` throws if the repayment schedule is empty, so a non-empty schedule is a
        // precondition here and in `show`.
        val nextPayment = info.creditRepaymentSchedule.first()
        val nextPaymentAmount = nextPayment.amount.value
        val isPaymentPossible = accountInfo.balanceDetails.available >= nextPaymentAmount
        // An overdue credit without a reported rank is shown as first-rank overdue
        val overdueRank = info.overdueRank ?: if (info.status == MiteRoStatus.OVERDUE) {
            OverdueRank.FIRST
        } else null

        val formattedPaymentsTotal = resourceManager.formatPaymentAmount(info.paymentsTotal)
        val formattedCurrentDebt = resourceManager.formatAmount(info.currentDebt)
        val widgetTitle = resourceManager.getWidgetTitle(isPaymentPossible, info.overdueRank, textColor)
        // This reads the same first schedule entry as `nextPayment`; a missing penalty counts as
        // zero.
        val penalty = info.creditRepaymentSchedule.firstOrNull()?.penalty?.value ?: BigDecimal.ZERO
        // Positive when the balance falls short. For example, a 5000 payment with 3200 available
        // gives 1800. The result is negative when the balance covers the payment.
        val difference = nextPaymentAmount.subtract(accountInfo.balanceDetails.available)
        val widgetMessage = resourceManager.getWidgetMessage(
            isPaymentPossible,
            nextPaymentAmount,
            penalty,
            difference,
            overdueRank,
            nextPayment.dateTime
        )
        val widgetIcon = resourceManager.getWidgetIconRes(isPaymentPossible, overdueRank)
        // `compareTo` treats 0 and 0.00 alike and avoids division by zero. The quotient keeps the
        // scale of `currentDebt`: 30.00 / 100.00 gives 0.30, or 0.3f, while 30 / 100 at scale 0
        // rounds to 0.
        val debtProportion = if (BigDecimal.ZERO.compareTo(info.paymentsTotal.value) == 0) 0f
        else info.currentDebt.value.divide(info.paymentsTotal.value, RoundingMode.HALF_EVEN).toFloat()
        val overdue = info.status == MiteRoStatus.OVERDUE
        val viewModel = MiteRoInfoViewModel(
            formattedPaymentsTotal, formattedCurrentDebt, widgetTitle, widgetMessage, widgetIcon,
            debtProportion, overdue
        )
        onView { showMiteRoInfo(viewModel) }
    }

    private fun showProgress() {
        onView { onRetry() }
    }

    /**
     * Logs the analytics event before asking the view to open the configured partial-repayment
     * page.
     */
    override fun openPartialAction() = backgroundExecutor.invoke {
        val hideEvent = AnalyticsEvent("miteRo.TapOnEarlyRepayment")
        analyticsSender.onEvent(hideEvent)
        onView { openUrl(resourcesConfig.creditPartialPage) }
    }

    override fun show() = backgroundExecutor.invoke {
        showProgress()

        val result: Outcome<MiteRoExtendedInfo> = miteRoRepository.listState
        // `!!` throws if no account is loaded, which ends this background task before any
        // rendering.
        val account = accountProvider.account!!

        if (result is Outcome.Success<MiteRoExtendedInfo>) {
            showMiteRoInfo(account.accountInfo, result.value)
            showPaymentSchedule(result.value)
            // The balance is wrapped as RUB; `setDepositButton` compares only the values.
            setDepositButton(
                MonetaryAmount(account.accountInfo.balanceDetails.available, Currency.RUB),
                result.value.creditRepaymentSchedule[0].amount,
            )
            hideProgress()
        } else if (result is Outcome.Failure) {
            // A `Loading` error also dismisses the progress indicator before the error is shown;
            // other errors only show the message.
            if (result.error is UiState.Loading) {
                hideProgress()
                handleFailure(result.error)
            } else {
                handleFailure(result.error)
            }
        }
    }
}
