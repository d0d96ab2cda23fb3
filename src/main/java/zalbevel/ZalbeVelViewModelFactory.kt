/*
 * An Android ViewModel factory for ZalbeVelViewModel that assembles ZalbeVelViewModelImpl from a
 * connection check, runners, account and settings, analytics, resource config, five child
 * ViewModel providers and two callbacks. Each create call invokes every child provider once. It
 * casts the loosely typed RuntimeViewModel results to MarchViewModel with concrete state, action
 * and effect types. The connection check, the loyalty-change callback and the offers-config getter
 * are passed on as functions, not called here.
 */
package zalbevel

import account.AccountProvider
import accountsettings.AccountSettings
import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.action.Runners
import ru.quasano.money.zalbeVel.ZalbeVelViewModel
import ru.quasano.money.zalbeVel.ZalbeVelViewModelImpl
import app.cashback.MonthCategoriesAction
import app.cashback.SeldaDor
import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect
import cashback2.PartnerCashbacksAction
import cashback2.Effect
import cashback2.State
import offers.launcher.contract.OffersEffect
import offers.launcher.contract.OffersState
import offers.launcher.contract.OffersViewAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.MarchViewModel
import ru.quasano.money.remoteconfig.model.OffersConfig
import ru.quasano.money.remoteconfig.model.ResourcesConfig
import ru.evtatia.sdk.march.RuntimeViewModel
import app.viewmodel.SelriLiaViewModel

/**
 * Builds ZalbeVelViewModelImpl from injected dependencies; child ViewModels come from providers
 * and are cast to concrete types.
 */
class ZalbeVelViewModelFactory(
    private val hasConnection: () -> Boolean,
    private val executors: Runners,
    private val accountProvider: AccountProvider,
    private val accountsPrefsRepository: AccountSettings,
    private val analyticsSender: AnalyticsListener,
    private val resourcesConfig: ResourcesConfig,
    private val cashbackViewModelProvider: () -> RuntimeViewModel<*, *, *>,
    private val partnerCashbacksViewModelProvider: () -> RuntimeViewModel<*, *, *>,
    private val partnerViewModelProvider: () -> SelriLiaViewModel,
    private val offersViewModelProvider: () -> RuntimeViewModel<*, *, *>,
    private val loyaltyProgramViewModelProvider: () -> RuntimeViewModel<*, *, *>,
    private val onLoyalityProgramChanged: () -> Unit,
    private val getOffersConfig: () -> OffersConfig,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Arguments are passed by position, so their order must match the ZalbeVelViewModelImpl
     * constructor. Here resourcesConfig comes before accountsPrefsRepository, unlike the factory's
     * own parameter order. Only the MarchViewModel type is checked at runtime, because the generic
     * arguments are erased. A provider that returns a model with other state, action or effect
     * types therefore fails only later, where those types are used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): ZalbeVelViewModelImpl {
        return ZalbeVelViewModelImpl(
            hasConnection,
            executors,
            accountProvider,
            resourcesConfig,
            accountsPrefsRepository,
            analyticsSender,
            cashbackViewModelProvider() as MarchViewModel<CategoriesState, MonthCategoriesAction, SeldaDor>,
            partnerCashbacksViewModelProvider() as MarchViewModel<State, PartnerCashbacksAction, Effect>,
            partnerViewModelProvider(),
            offersViewModelProvider() as MarchViewModel<OffersState, OffersViewAction, OffersEffect>,
            loyaltyProgramViewModelProvider() as MarchViewModel<LoyaltyProgramLauncherState, LoyaltyProgramAction, LoyaltyProgramEffect>,
            onLoyalityProgramChanged,
            getOffersConfig,
        )
    }

    /**
     * Only the ZalbeVelViewModel interface is accepted; the implementation class itself is
     * rejected.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == ZalbeVelViewModel::class.java) {
            // Unchecked cast; safe only because the class match above ensures T is
            // ZalbeVelViewModel.
            return createViewModel() as T
        }
        // Because this override never calls the parent, any other class throws instead of falling
        // back to reflective no-argument construction.
        throw IllegalStateException("not find ViewModel")
    }
}
