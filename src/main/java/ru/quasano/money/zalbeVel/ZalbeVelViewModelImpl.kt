/*
 * Merges five launcher view models into one effect stream and turns screen actions into launcher
 * actions. Every launcher state feeds resolveState, which posts ScrollToTopEffect while any
 * launcher is busy and DismissOffersEffect otherwise, unless a ReloadOffersEffect from a missing
 * connection is showing. One-shot navigation actions go out through actions, wrapped in
 * ActionWrapper. A forever observer on the loyalty launcher reloads the cashback launchers when
 * the program changes.
 */
package ru.quasano.money.zalbeVel

import account.AccountProvider
import accountsettings.AccountSettings
import analytics4.AnalyticsListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.cashback.SeldaDor
import app.cashback.MonthCategoriesAction
import app.common.action.ActionWrapper
import app.common.action.Runners
import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect
import app.offers.OffersAction
import app.offers.OffersEffect
import app.viewmodel.SelriLiaViewModel
import offers.launcher.contract.OffersState
import offers.launcher.contract.OffersViewAction
import offers.launcher.contract.OffersEffect as OffersViewEffect
import offers.launcher.contract.isLoadingOrUpdating
import cashback2.PartnerCashbacksAction as BelsaTorAction
import cashback2.Effect as BelsaTorEffect
import cashback2.State as BelsaTorState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.BooleanParameter
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.quasano.money.remoteconfig.model.OffersConfig
import ru.quasano.money.remoteconfig.model.ResourcesConfig
import ru.evtatia.sdk.march.MarchViewModel

internal class ZalbeVelViewModelImpl(
    private val hasConnection: () -> Boolean,
    private val executors: Runners,
    private val accountProvider: AccountProvider,
    private val resourcesConfig: ResourcesConfig,
    accountsPrefsRepository: AccountSettings,
    analyticsSender: AnalyticsListener,
    private val cashbackLauncherViewModel: MarchViewModel<CategoriesState, MonthCategoriesAction, SeldaDor>,
    private val partnerCashbacksLauncherViewModel: MarchViewModel<BelsaTorState, BelsaTorAction, BelsaTorEffect>,
    private val selriLiaViewModel: SelriLiaViewModel,
    private val offersViewModel: MarchViewModel<OffersState, OffersViewAction, OffersViewEffect>,
    private val loyaltyProgramLauncherViewModel: MarchViewModel<LoyaltyProgramLauncherState, LoyaltyProgramAction, LoyaltyProgramEffect>,
    private val onLoyalityProgramChanged: () -> Unit,
    private val getOffersConfig: () -> OffersConfig
) : ZalbeVelViewModel() {

    /**
     * Assigned in init and kept so that onCleared can remove the same instance from the loyalty
     * launcher's states.
     */
    private val programObserver: Observer<LoyaltyProgramLauncherState>

    /**
     * MediatorLiveData only observes its sources while it has active observers, so launcher
     * changes reach resolveState only while the view observes state.
     */
    override val state: MediatorLiveData<OffersEffect> = MediatorLiveData()

    private val mutableActions = MutableLiveData<ActionWrapper<OffersAction>>()

    override val actions: LiveData<ActionWrapper<OffersAction>> = mutableActions

    init {
        // This uses setValue, not postValue, so the constructor must run on the main thread. The
        // effect also blocks resolveState until checkConnection finds a connection.
        if (!hasConnection()) {
            state.value = OffersEffect.ReloadOffersEffect
        }
        // Reads the offers config off the main thread, then hands the posting to the main runner.
        executors.backgroundRunner.invoke {
            val action = OffersAction.SetVisibleOffersAction(getOffersConfig().featureEnabled)
            executors.mainRunner.invoke { mutableActions.postValue(ActionWrapper(action)) }
        }
        // Each source ignores its value and recomputes from all five launchers, so the order of
        // updates does not matter.
        state.addSource(cashbackLauncherViewModel.states) { resolveState() }
        state.addSource(partnerCashbacksLauncherViewModel.states) { resolveState() }
        state.addSource(selriLiaViewModel.state) { resolveState() }
        state.addSource(offersViewModel.states) { resolveState() }
        state.addSource(loyaltyProgramLauncherViewModel.states) { resolveState() }

        programObserver = Observer { handleProgramState(it) }
        // Sent once per view model, from the constructor.
        analyticsSender.onEvent(AnalyticsEvent("profitSection.ViewScreen")
            .addParameter(BooleanParameter(accountsPrefsRepository.isPushEnabled, "hasLoyalty")))
        // observeForever keeps this observer active without a lifecycle owner. onCleared must
        // remove it, or the launcher keeps calling into this view model.
        loyaltyProgramLauncherViewModel.states.observeForever(programObserver)
    }

    private fun checkConnection() {
        // With no connection, the reload effect stays. With a connection, the effect is dismissed
        // and every launcher is asked to reload, all on the background runner.
        executors.backgroundRunner.invoke {
            if (!hasConnection()) {
                state.postValue(OffersEffect.ReloadOffersEffect)
            } else {
                state.postValue(OffersEffect.DismissOffersEffect)
                resetLaunchers()
            }
        }
    }

    private fun handleProgramState(programState: LoyaltyProgramLauncherState) {
        // Only a changed program matters: cashback categories are reset to Empty and partner
        // cashbacks are reloaded before the outer callback runs. Other states are ignored.
        when (programState) {
            is LoyaltyProgramLauncherState.LoyaltyProgramChanged -> {
                cashbackLauncherViewModel.handleAction(MonthCategoriesAction.Empty)
                partnerCashbacksLauncherViewModel.handleAction(BelsaTorAction.LoadPartnerCashbacks)
                onLoyalityProgramChanged()
            }
            else -> Unit
        }
    }

    /**
     * Listener registration runs on the background runner. The result goes out through postValue,
     * so it can be delivered from any thread.
     */
    private fun openHowSpendBonuses() {
        executors.backgroundRunner.invoke {
            // The account is handed over as soon as the provider has one.
            accountProvider.addOneShotListener { account ->
                mutableActions.postValue(
                    ActionWrapper(
                        OffersAction.ShowBonusSpendingAction(
                            resourcesConfig.paymentsWithPoints,
                            account
                        )
                    )
                )
            }
        }
    }


    /**
     * Sends each of the five launchers its refresh or dismiss action. Refresh calls this on the
     * caller's thread, and checkConnection calls it on the background runner.
     */
    private fun resetLaunchers() {
        cashbackLauncherViewModel.handleAction(MonthCategoriesAction.Dismissed)
        partnerCashbacksLauncherViewModel.handleAction(BelsaTorAction.Refresh)
        selriLiaViewModel.loadState()
        loyaltyProgramLauncherViewModel.handleAction(LoyaltyProgramAction.Refresh)
        offersViewModel.handleAction(OffersViewAction.Dismissed)
    }

    private fun resolveState() {
        executors.backgroundRunner.invoke {
            // Example: if only offersViewModel is loading or updating, loading is true and
            // ScrollToTopEffect is posted. Once all five report idle or have no value yet,
            // DismissOffersEffect follows.
            val loading = cashbackLauncherViewModel.states.value?.isProcessing == true
                    || partnerCashbacksLauncherViewModel.states.value?.isLoading == true
                    || loyaltyProgramLauncherViewModel.states.value?.isUpdating() == true
                    || selriLiaViewModel.state.value?.showsProgress() == true
                    || offersViewModel.states.value?.isLoadingOrUpdating() == true
            // While a reload effect is shown, busy or idle launchers never replace it. Only
            // checkConnection clears it.
            if ((state.value is OffersEffect.ReloadOffersEffect).not()) {
                if (loading) {
                    state.postValue(OffersEffect.ScrollToTopEffect)
                } else {
                    state.postValue(OffersEffect.DismissOffersEffect)
                }
            }
        }
    }

    /**
     * Refresh resets the launchers right away. CheckConnection first checks connectivity in the
     * background and resets only when connected.
     */
    override fun handleAction(action: ZalbeVelAction) {
        when (action) {
            ZalbeVelAction.Refresh -> {
                resetLaunchers()
            }

            ZalbeVelAction.CheckConnection -> {
                checkConnection()
            }

            ZalbeVelAction.HowSpendBonuses -> {
                openHowSpendBonuses()
            }

            // ProgramOpen sets the loyalty launcher to Idle. The ZalbeVel case below forwards its
            // type unchanged, null included.
            ZalbeVelAction.ProgramOpen -> loyaltyProgramLauncherViewModel.handleAction(LoyaltyProgramAction.Idle)

            is ZalbeVelAction.ZalbeVel -> loyaltyProgramLauncherViewModel.handleAction(LoyaltyProgramAction.ZalbeVelPrograms(action.type))


            ZalbeVelAction.OpenCashback -> {
                cashbackLauncherViewModel.handleAction(MonthCategoriesAction.Refresh)
            }
        }
    }

    /**
     * Removes the forever observer added in init before the base class clears.
     */
    override fun onCleared() {
        loyaltyProgramLauncherViewModel.states.removeObserver(programObserver)
        super.onCleared()
    }

}
