/*
 * Builds the single credit entry of the all-accounts list from the state held by the
 * StateProvider. loadContentItems and onItemAction start a refresh in the background through
 * asyncWithLoadingHandler. refreshMiteRo checks the account, and fetchMiteRoInfo turns the outcome
 * into a progress item, an error item or no item. Every result goes through showMiteRoItem, which
 * records isMiteRoShown and forwards the result to the view. The store flag is written on each
 * refresh path except the failure path, so it follows the latest outcome.
 */
package ru.quasano.money.allAccounts.credit

import account.AccountProvider
import settings3.SettingsStore
import creditlist.CreditItemListener
import creditlist.toCreditItem
import app.credit.CreditItem
import app.credit.CreditListItem
import app.credit.IconItem
import app.credit.SuccessMiteRoItem
import app.credit.ToggleState
import mitero.MiteRoTextSource
import api.error.Failure
import app.common.action.Runners
import app.datetime.format.MoneyFormatter
import loading.LoadingHandler
import app.common.messages.FailureMessageProvider
import miteRo.MiteRoInfo
import api.result.Outcome
import ru.quasano.money.allAccounts.AllAccountsAbstractPresenter
import ui.providers.StateProvider
import ru.quasano.money.core.model.YmCurrency
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Presenter of the POS credit item in the all-accounts list. It shows:
 *
 * - an error item that can be retried
 * - a loading item
 * - the credit with its repayment progress, or no item at all
 */
class CreditsPresenter(
    view: CreditItemListener,
    executors: Runners,
    loadingHandler: LoadingHandler,
    private val miteRoResourceManager: MiteRoTextSource,
    private val accountProvider: AccountProvider,
    private val currencyFormatter: MoneyFormatter,
    private val miteRoRepository: StateProvider,
    private val allAccountsRepository: SettingsStore,
    private val errorMessageRepository: FailureMessageProvider,
) : AllAccountsAbstractPresenter<CreditItemListener>(
    executors,
    view,
    loadingHandler,
    "CreditsPresenter",
) {

    /**
     * True only while the last item passed to showMiteRoItem was an IconItem, the error item. Any
     * other item or null resets it.
     */
    private var isMiteRoShown: Boolean = false

    private fun buildMiteRoTitle(miteRoInfo: MiteRoInfo): String {
        // The account must be present here, because the !! throws a NullPointerException
        // otherwise.
        val accountInfo = accountProvider.account!!.accountInfo
        val info = toCreditItem(miteRoInfo, accountInfo)
        return miteRoResourceManager.formatMessage(info)
    }

    private fun fetchMiteRoInfo() {
        // The state is read again on every refresh. Success and Failure are the two branches
        // handled.
        when (val outcome = miteRoRepository.refreshState) {
            is Outcome.Success -> {
                val value = outcome.value
                // Both conditions must hold. A zero or negative amount, or a missing next payment,
                // clears the item just as a missing credit does.
                if (
                    value.nextPayment != null &&
                    value.amount.value > BigDecimal.ZERO
                ) {
                    // The store flag is set here and cleared whenever the item is cleared, so it
                    // follows whether the active credit is shown.
                    allAccountsRepository.fingerprintEnabled = true
                    showMiteRoInfo(value)
                } else {
                    allAccountsRepository.fingerprintEnabled = false
                    showMiteRoItem(null)
                }
            }
            is Outcome.Failure -> {
                showMiteRoError(outcome.error)
            }
        }
    }

    private fun refreshMiteRo() {
        if (accountProvider.account!!.accountInfo.hasMiteRo()) {
            fetchMiteRoInfo()
        } else {
            allAccountsRepository.fingerprintEnabled = false
            showMiteRoItem(null)
        }
    }

    private fun reloadMiteRo() {
        mainExecutor {
            showMiteRoItem(ToggleState())
            asyncWithLoadingHandler {
                refreshMiteRo()
            }
        }
    }

    private fun showMiteRoError(failure: Failure) {
        val message = errorMessageRepository.getFailureMessage(failure)
        showMiteRoItem(
            IconItem(
                title = miteRoResourceManager.title,
                subTitle = message.toString()
            )
        )
    }

    private fun showMiteRoInfo(miteRoInfo: MiteRoInfo) {
        val title = miteRoResourceManager.activeTitle
        val subTitle = buildMiteRoTitle(miteRoInfo)
        // The currency is rebuilt from the enum name of the debt's currency so the formatter can
        // take it.
        val amountTitle = currencyFormatter.formatTwoDigits(
            amount = miteRoInfo.currentDebt.value,
            currency = YmCurrency(miteRoInfo.currentDebt.currency.name)
        ).toString()
        // compareTo is used so that a total of 0.00 also counts as zero and the division is
        // skipped. For example, a debt of 2500 over a total of 10000 gives 250000 / 10000 = 25. A
        // debt of 1 over a total of 3 gives 100 / 3, rounded half-even at scale 0, which is 33.
        val progress =
            if (BigDecimal.ZERO.compareTo(miteRoInfo.paymentsTotal.value) == 0) {
                0
            } else {
                miteRoInfo.currentDebt.value
                    .multiply(BigDecimal(100))
                    .divide(miteRoInfo.paymentsTotal.value, RoundingMode.HALF_EVEN)
                    .toInt()
            }
        showMiteRoItem(SuccessMiteRoItem(title, subTitle, amountTitle, progress))
    }

    /**
     * A non-null item calls onRetryClick and then onCreditItemClick with the item, in that order.
     * Null calls only onPayClick.
     */
    private fun showMiteRoItem(item: CreditItem?) {
        isMiteRoShown = item is IconItem
        if (item != null) {
            onView { onRetryClick() }
            onView { onCreditItemClick(item) }
        } else {
            onView { onPayClick() }
        }
    }

    /**
     * Runs on the main executor. Tapping the error item reloads, tapping the progress item calls
     * onCloseClick, and any other item type is ignored.
     */
    fun onItemAction(item: CreditListItem) {
        mainExecutor {
            when (item) {
                is IconItem -> reloadMiteRo()
                is SuccessMiteRoItem -> onView { onCloseClick() }
            }
        }
    }

    /**
     * If the error item is showing, it is replaced by a ToggleState placeholder before the
     * background refresh starts.
     */
    fun loadContentItems() {
        if (isMiteRoShown) {
            showMiteRoItem(ToggleState())
        }

        asyncWithLoadingHandler {
            refreshMiteRo()
        }
    }
}
