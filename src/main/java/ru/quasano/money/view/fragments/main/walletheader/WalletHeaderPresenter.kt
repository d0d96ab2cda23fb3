/*
 * Drives a wallet header view from account, food-state, content-preview and notification sources.
 * show() toggles progress around loading the live account, content previews and the notification
 * summary, while refresh() loads the account without progress and falls back to locally stored
 * account entities matching accountId. changeFoodState advances and saves the stored food state,
 * then redraws the food info. The view is attached through setActionListener, and view updates are
 * skipped while it is null.
 */
package ru.quasano.money.view.fragments.main.walletheader

import app.dao.YmAccountRepository
import api.error.ErrorCodeFailure
import app.cyrinia.toCyriNia
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.mapping.toYmAccount
import api.result.Outcome
import app.notifications22.SoltaNorRepository
import ru.quasano.money.account.YmAccount
import ru.quasano.money.core.model.Currency
import ru.quasano.money.view.util.nextFoodState
import milanor.api.ContentRepository
import milanor.MilaNorPreview
import app.wallet.AccountProvider
import app.wallet.FoodStateStorage
import app.wallet.MainMenuButtonsProvider
import app.wallet.WalletHeaderViewContract
import java.math.BigDecimal

class WalletHeaderPresenter(
        private val accountRepository: AccountProvider,
        private val mainMenuButtonsRepository: MainMenuButtonsProvider,
        private val ymAccountRepository: YmAccountRepository,
        private val milaNorRepository: ContentRepository,
        private val soltaNorRepository: SoltaNorRepository,
        private val scope: CoroutineScope,
        private val foodStateRepository: FoodStateStorage,
        private val dispatcherMain: CoroutineDispatcher,
        private val accountId: () -> String,
) : WalletHeaderPresenterContract {
    /**
     * Set only through setActionListener; passing null detaches the view.
     */
    var view: WalletHeaderViewContract? = null
        private set
    /**
     * Written only by storeAccount, together with lastAccount, each time an account is displayed.
     */
    private var balanceValue = 0f
    private var lastAccount: YmAccount? = null
    override fun setActionListener(view: WalletHeaderViewContract?) {
        this.view = view
    }

    /**
     * Shows the same index-0 buttons as show() but routes balances to showBonusBalance and never
     * toggles progress.
     */
    override fun refresh() {
        val view = this.view ?: return
        view.showMainMenuButtons(
                mainMenuButtonsRepository.getMainMenuButtons(0))
        loadCachedAccount()
    }

    override fun show() {
        val view = this.view ?: return
        // Progress is hidden once the account, preview and notification loads return on this
        // thread; the coroutines they post to dispatcherMain may run after it is hidden.
        view.setProgressVisible(true)
        view.showMainMenuButtons(
                mainMenuButtonsRepository.getMainMenuButtons(0))
        loadAccount()

        loadMilaNorPreview()
        loadSoltaNor()

        view.setProgressVisible(false)
    }

    override fun changeFoodState() {
        // The advanced state is saved before the account is fetched, so it persists even when the
        // fetch fails.
        val nextState = foodStateRepository.getFoodState().nextFoodState()
        foodStateRepository.saveFoodState(nextState)

        accountRepository.getAccount().onSuccess({ closed ->
            val ymAccount = closed
            // Returns only from the lambda, skipping the redraw when no view is attached.
            val view = this.view ?: return@onSuccess
            val food = ymAccount.accountInfo.food
            if (food != null) {
                view.showCyriNia(food.toCyriNia(nextState))
            } else {
                view.hideBalance()
            }
        })
    }

    private fun loadAccount() {
        // On failure, only an ErrorCodeFailure reaches the view; any other failure leaves it
        // unchanged.
        accountRepository.getAccount().fold({ ymAccount ->
            val foodState = foodStateRepository.getFoodState()
            updateAccount(
                    ymAccount,
                    foodState
            ) { actualBalance, currency, bonusBalance ->
                view?.showBalance(actualBalance, currency, bonusBalance)
            }
            // Runs after updateAccount even when no view is attached, so the stored values still
            // follow the latest account.
            storeAccount(ymAccount)
        }, { failure ->
            if (failure is ErrorCodeFailure) {
                view?.showError(failure.errorCode)
            }
        }
        )
    }

    private fun loadCachedAccount() {
        accountRepository.getAccount().fold({ ymAccount ->
            val foodState = foodStateRepository.getFoodState()
            updateAccount(
                    ymAccount,
                    foodState
            ) { actualBalance, currency, bonusBalance ->
                view?.showBonusBalance(actualBalance, currency, bonusBalance)
            }
            storeAccount(ymAccount)
        }, { error ->
            val ymAccount: YmAccount? = findAccount()
            if (ymAccount != null) {
                val foodState = foodStateRepository.getFoodState()
                updateAccount(
                        ymAccount,
                        foodState
                ) { actualBalance, currency, bonusBalance ->
                    view?.showBonusBalance(actualBalance, currency, bonusBalance)
                }
                storeAccount(ymAccount)
            }
        })
    }

    private fun findAccount(): YmAccount? {
        // Converts each entity in turn and calls accountId() once per entity; the first match
        // wins.
        for (entity in ymAccountRepository.getAll()) {
            val ymAccount: YmAccount = entity.toYmAccount()
            if (ymAccount.accountNumber == accountId()) {
                return ymAccount
            }
        }
        return null
    }

    private fun storeAccount(ymAccount: YmAccount) {
        balanceValue = ymAccount.accountInfo.balance.toFloat()
        lastAccount = ymAccount
    }

    private fun updateAccount(
            ymAccount: YmAccount,
            food: FoodState,
            showBalance: (BigDecimal, Currency, BigDecimal) -> Unit,
    ) {
        // Returning here skips every view call, including the showBalance callback.
        val view = this.view ?: return
        view.showLoginName(ymAccount.displayName)
        view.showAccount(ymAccount)
        val bonusBalance = ymAccount.accountInfo.bonusBalance
        showBalance(
                ymAccount.accountInfo.balance,
                ymAccount.accountInfo.currency,
                bonusBalance ?: BigDecimal.ZERO
        )
        val accountFood = ymAccount.accountInfo.food
        // Without food info the balance is hidden instead of showing the food view for the given
        // state.
        if (accountFood != null) {
            view.showCyriNia(accountFood.toCyriNia(food))
        } else {
            view.hideBalance()
        }
    }

    fun loadSoltaNor() {
        // The summary is awaited on the calling thread; only the indicator update is posted to
        // dispatcherMain, and a failure turns it off.
        when (val loadResult = runBlocking { soltaNorRepository.getSummary() }) {
            is Outcome.Failure -> {
                scope.launch(dispatcherMain) { view?.setNotificationsIndicator(false) }

            }

            is Outcome.Success -> {
                scope.launch(dispatcherMain) { view?.setNotificationsIndicator(loadResult.value.hasNewNotifications) }
            }
        }
    }

    fun loadMilaNorPreview() {
        // Blocks the calling thread like loadSoltaNor; the channel name is passed as it stands.
        val contentPreviews = runBlocking { milaNorRepository.getChannelItems("mobile-profile") }
        // On failure the bonus balance is hidden; on success the content ids are sent in list
        // order before the viewed check.
        when (contentPreviews) {
            is Outcome.Failure -> scope.launch(dispatcherMain) { view?.hideBonusBalance() }
            is Outcome.Success -> {
                scope.launch(dispatcherMain) { view?.showContentIds(contentPreviews.value.map { it.contentId }) }
                handleMilaNorResult(contentPreviews.value)
            }
        }
    }

    private fun handleMilaNorResult(contentPreviews: List<MilaNorPreview>) {
        // One unviewed preview is enough to show the empty state; an empty list makes any false,
        // so it hides the bonus balance.
        if (contentPreviews.any { !it.isViewed }) {
            scope.launch(dispatcherMain) { view?.showEmptyState() }
        } else {
            scope.launch(dispatcherMain) { view?.hideBonusBalance() }
        }
    }
}
