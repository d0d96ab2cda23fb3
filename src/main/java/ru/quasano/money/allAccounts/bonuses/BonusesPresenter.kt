/*
 * Shows the bonus balance and the cashback status on a CashbackViewCallbacks view. reset runs
 * loadBalance and then loadLoyaltyProgram inside the base class's asyncWithLoadingHandler. The
 * balance reaches the view as text. The use case's boolean is written both to the CashbackSettings
 * state and to the SettingsStore before the view is updated. close only hides the keyboard.
 */
package ru.quasano.money.allAccounts.bonuses

import androidx.compose.runtime.internal.StabilityInferred
import api.result.Outcome
import app.bonuses.di.CashbackScreen
import app.bonuses.di.CashbackSettings
import app.bonuses.di.CashbackViewCallbacks
import app.common.action.Runners
import account.AccountProvider
import loading.LoadingHandler
import ru.quasano.money.allAccounts.AllAccountsAbstractPresenter
import settings3.SettingsStore
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
class BonusesPresenter(
    view: CashbackViewCallbacks,
    private val accountProvider: AccountProvider,
    private val isCashbackEnabledUseCase: (Unit) -> Outcome<Boolean>,
    private val allAccountsRepository: SettingsStore,
    private val state: CashbackSettings,
    loadingHandler: LoadingHandler,
    executors: Runners,
) : AllAccountsAbstractPresenter<CashbackViewCallbacks>(executors, view, loadingHandler, "BonusesPresenter"),
    CashbackScreen {

    private fun loadBalance() {
        // A null account throws at the !!. A missing bonus balance falls back to BigDecimal.ZERO,
        // so the view shows "0".
        val text = (accountProvider.account!!.accountInfo.bonusBalance ?: BigDecimal.ZERO).toString()
        onView {
            setInputText(text)
            showCashbackEnabled()
        }
    }

    private fun loadLoyaltyProgram() {
        // Only the success callback is given; the failure callback keeps its default
        isCashbackEnabledUseCase(Unit).onSuccess({ isEnabled ->
            state.setCashbackEnabled(isEnabled)
            allAccountsRepository.pinEnabled = isEnabled
            // showLoading is called on every successful result. The flag then chooses
            // showEmptyState for true or showError for false.
            onView {
                showLoading()
            }
            if (isEnabled) {
                onView {
                    showEmptyState()
                }
            } else {
                onView {
                    showError()
                }
            }
        })
    }

    override fun close() {
        onView {
            hideKeyboard()
        }
    }

    override fun reset() {
        asyncWithLoadingHandler {
            loadBalance()
            loadLoyaltyProgram()
        }
    }
}
