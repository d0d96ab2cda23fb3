/*
 * Loads the main-menu buttons and account data for a theme preview and pushes them to a
 * BalanceView. show() runs both loads on the background executor, buttons first, and each result
 * reaches the view through onView. Account data is shown only when getAccount returns
 * Outcome.Success. The food state is read before the account so that it can be combined with the
 * account's food info.
 */
package ru.quasano.money.view.fragments.selectTheme

import app.common.action.Runners
import extensions.orZero
import app.cyrinia.toCyriNia
import ui.items.MainMenuButtonItem2
import api.result.Outcome
import ru.quasano.money.account.YmAccount
import ru.quasano.money.core.arch.AbstractPresenter
import ru.quasano.money.view.fragments.main.walletheader.FoodState
import app.wallet.view.BalanceView
import app.wallet.AccountProvider
import app.wallet.FoodStateStorage
import app.wallet.MainMenuButtonsProvider

internal class SelectThemePreviewPresenter(
    private val accountRepository: AccountProvider,
    private val mainMenuButtonsRepository: MainMenuButtonsProvider,
    private val foodStateRepository: FoodStateStorage,
    executors: Runners,
) : AbstractPresenter<BalanceView>(executors) {

    private fun loadAccountInfo() {
        val foodState = foodStateRepository.getFoodState()

        // Any outcome other than Success is dropped, so the login, balance and food parts of the
        // view keep whatever they showed before.
        when (val ymAccount = accountRepository.getAccount()) {
            is Outcome.Success -> showAccountInfo(ymAccount.value, foodState)
            else -> Unit
        }
    }

    private fun loadButtons() {
        // Buttons are requested for index 0 and always come back as a fixed triple of three items.
        val mainMenuButtonsSelection: Triple<MainMenuButtonItem2, MainMenuButtonItem2, MainMenuButtonItem2> =
            mainMenuButtonsRepository.getMainMenuButtons(0)
        onView { showButtons(mainMenuButtonsSelection) }
    }

    private fun showAccountInfo(ymAccount: YmAccount, foodState: FoodState) {
        val displayName = ymAccount.displayName
        onView { showLogin(displayName) }
        val accountInfo = ymAccount.accountInfo
        val bonusBalance = accountInfo.bonusBalance.orZero()
        onView {
            showBalance(
                accountInfo.balance,
                accountInfo.currency,
                bonusBalance
            )
        }
        // showCyriNia runs when accountInfo.food is non-null, using the foodState read in
        // loadAccountInfo; a null food leads to hideLogin instead.
        accountInfo.food?.let { foodInfo ->
            onView { showCyriNia(foodInfo.toCyriNia(foodState)) }
        } ?: onView { hideLogin() }
    }

    fun show() {
        // Both loads run one after the other in a single background task, so the buttons are
        // requested before the account.
        backgroundExecutor {
            loadButtons()
            loadAccountInfo()
        }
    }

}
