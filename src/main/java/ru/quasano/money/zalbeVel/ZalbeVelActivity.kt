/*
 * Hosts the loyalty screen. onCreate first registers an attach listener that hands hosted
 * fragments their factories. It then inflates the layout and places any missing launcher fragments
 * in one synchronous transaction. Only after that does it let the lazily built ZalbeVelViewModel
 * take each launcher's view model out of that fragment's store. The view model's state drives the
 * error/content flipper and the pull-to-refresh spinner, and its actions toggle the offers
 * container or open a link. On a fresh start, not after recreation, it reports the program opening
 * and opens the screen named in the intent. As the offers navigator, it opens the offers list, an
 * offer's details or an accept link.
 */
package ru.quasano.money.zalbeVel

import account.AccountProvider
import accountsettings.AccountSettingsImpl
import analytics4.AnalyticsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.binding3.ZalbeVelBinding
import app.common.action.ActionWrapper
import app.common.messages.ResourceFailureMessageProvider
import app.di4.BonusesModule
import app.datetime.format.DeviceUtils
import app.events.ButtonIds
import app.fragment.ViewModelFactoryAware
import app.offers.OffersAction
import app.offers.OffersEffect
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import app.session.SessionHolder
import app.viewmodel.SelriLiaViewModel
import io.you.money.R
import javax.inject.Inject
import offers.launcher.contract.OffersNavigator
import ru.quasano.money.cashback.CashbackApiServiceProvider
import ru.quasano.money.cashback.categoryList.view.CashbackActivity
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.cashback.launcher.categories.presentation.CashbackLauncherFragment
import ru.quasano.money.cashback.launcher.partnerCahbacks.presentation.PartnerCashbacksLauncherFragment
import ru.quasano.money.cashback.launcher.program.presentation.LoyaltyProgramLauncherFragment
import ru.quasano.money.cashback.partners.presentation.SelriLiaFragment
import ru.quasano.money.core.utils.Async
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.launchers.loyalty.LoyaltyOfferLauncherFragment
import ru.quasano.money.offers.launchers.loyalty.LoyaltyOfferLauncherViewModelFactory
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.zalbeVel.bonuses.presentation.BonusesFragment
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.march.RuntimeViewModel
import ui.theme.BaseThemedActivity
import wallet.api.services.ProfileRepository
import zalbevel.ComponentViewModelFactory
import zalbevel.ZalbeVelViewModelFactory

/**
 * Host of the cashback and loyalty screen: it places the bonus points and the launcher fragments (month categories,
 * loyalty program, partner cashbacks, partners and loyalty offers) into their containers and
 * combines their loading states through [ZalbeVelViewModel].
 *
 * The screen to open right away is passed with [createIntent]: "openCategoryCashback",
 * "openLoyaltyProgram" (its args may hold the program type) or "openChooseCategories".
 */
class ZalbeVelActivity : BaseThemedActivity(), OffersNavigator {

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var applicationConfig: RemoteConfigProvider

    @Inject
    lateinit var preferences: ProfileRepository

    @Inject
    lateinit var webManager: UrlOpener

    /**
     * Set in onCreate after super.onCreate. showState and handleAction only run after the
     * observers are registered there, so the binding is set by then.
     */
    private lateinit var binding: ZalbeVelBinding

    /**
     * One component per activity instance. It supplies the launcher fragments and three of the
     * launchers' view model factories.
     */
    private val cashbackComponent by lazy { CashbackFeatureComponentHolder.getComponent() }

    /**
     * Given to every hosted fragment that takes its view model factory from the host, including the
     * ones the fragment manager restores after recreation.
     */
    private val partnersViewModelFactory by lazy {
        // This can first be read inside the attach listener during super.onCreate. For that reason
        // it depends only on static holders, not on injected fields or the binding.
        ComponentViewModelFactory(Async.getScheduler(), CashbackApiServiceProvider.getService())
    }

    /**
     * Created once the launcher fragments are in place: each child view model is taken from the
     * store of the fragment that shows it, under the key that fragment uses, so both share one
     * instance.
     */
    private val viewModel: ZalbeVelViewModel by lazy {
        // The factory gets lambdas, so each child view model is looked up only when the factory
        // asks for it. Every lambda goes through requireHosted, which throws on an empty
        // container, so this property must not be read before addLaunchers has committed. The
        // partner view model uses the class's default key in the partner fragment's store, built
        // with the shared partnersViewModelFactory. AccountSettingsImpl is built with the session
        // returned when this lazy first runs.
        ViewModelProvider(
            this,
            ZalbeVelViewModelFactory(
                hasConnection = { DeviceUtils.isNetworkAvailable(applicationContext) },
                executors = Async.getScheduler(),
                accountProvider = accountProvider,
                accountsPrefsRepository = AccountSettingsImpl(SessionHolder.awaitSession()),
                analyticsSender = analyticsSender,
                resourcesConfig = applicationConfig.settings,
                cashbackViewModelProvider = {
                    launcherViewModel(
                        R.id.cashback_launcher_container,
                        "LoyaltyCategoriesLauncher",
                        cashbackComponent.getLoyaltyCategoriesLauncherViewModelFactory()
                    )
                },
                partnerCashbacksViewModelProvider = {
                    launcherViewModel(
                        R.id.partner_cashbacks_launcher_container,
                        "PartnerCashbacksLauncher",
                        cashbackComponent.getPartnerCashbacksLauncherViewModelFactory()
                    )
                },
                partnerViewModelProvider = {
                    ViewModelProvider(
                        requireHosted(R.id.partner_launcher_container),
                        partnersViewModelFactory
                    ).get(SelriLiaViewModel::class.java)
                },
                offersViewModelProvider = {
                    launcherViewModel(
                        R.id.offers_launcher_container,
                        "LoyaltyOfferLauncherFeature",
                        LoyaltyOfferLauncherViewModelFactory(
                            OffersFeatureComponentHolder.getDependencies().cardsRepository
                        )
                    )
                },
                loyaltyProgramViewModelProvider = {
                    launcherViewModel(
                        R.id.loyalty_program_launcher_container,
                        "LoyaltyProgramLauncher",
                        cashbackComponent.getLoyaltyProgramLauncherViewModelFactory()
                    )
                },
                // A changed program is reported to whoever opened this screen.
                onLoyalityProgramChanged = { setResult(Activity.RESULT_OK) },
                getOffersConfig = { applicationConfig.limits }
            )
        ).get(ZalbeVelViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate so that fragments restored there get their factory too.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ViewModelFactoryAware) {
                // The two checks are separate ifs, so a fragment that matches both gets both
                // settings.
                fragment.setViewModelFactory(partnersViewModelFactory)
            }
            // Attach comes before the fragment's views are created. Its router and factory are
            // therefore set before its lazy view model is first read in onViewCreated.
            if (fragment is BonusesFragment) {
                fragment.router = ResourceFailureMessageProvider(resources)
                // A new BonusesModule is made on each attach. Its interactor is built over the
                // profile repository, and the factory is built from that interactor.
                fragment.viewModelFactory = BonusesModule().run { provideBonusesViewModelFactory(provideBonusesInteractor(preferences)) }
            }
        }
        super.onCreate(savedInstanceState)
        binding = ZalbeVelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarWithBackButton(binding.topBar.toolbar)

        // addLaunchers must finish before anything reads viewModel, because the view model's
        // factory takes child view models from the hosted fragments.
        addLaunchers()
        initViews()

        // This is the first read of viewModel, so the view model is created here, after every
        // container has a fragment.
        viewModel.state.observe(this, ::showState)
        viewModel.actions.observe(this, ::handleAction)

        // This runs only on a fresh start. After recreation the activity-scoped view model
        // survives, and repeating the step would report the opening again and open the requested
        // screen a second time.
        if (savedInstanceState == null) {
            viewModel.handleAction(ZalbeVelAction.ProgramOpen)
            openRequestedScreen()
        }
    }

    /**
     * Each launcher is created only when its container is empty; after recreation the fragment
     * manager has already restored it.
     */
    private fun addLaunchers() {
        // All placements share one transaction, and place is called once per container.
        val fragmentFactory = cashbackComponent.getFragmentFactory()
        val transaction = supportFragmentManager.beginTransaction()
        // Set when any container was empty, so the transaction is committed only if it holds work.
        var changed = false
        fun place(containerId: Int, create: () -> Fragment) {
            // After recreation the restored fragment is found here, so create is not called and no
            // second copy is added.
            if (supportFragmentManager.findFragmentById(containerId) == null) {
                transaction.replace(containerId, create())
                changed = true
            }
        }
        place(R.id.bonuses_container) { BonusesFragment() }
        place(R.id.loyalty_program_launcher_container) { fragmentFactory.createLoyaltyProgramLauncherFragment() }
        place(R.id.cashback_launcher_container) { fragmentFactory.createCashbackLauncherFragment() }
        place(R.id.partner_cashbacks_launcher_container) { fragmentFactory.createPartnerCashbacksLauncherFragment() }
        place(R.id.partner_launcher_container) { fragmentFactory.createSelriLiaFragment() }
        place(R.id.offers_launcher_container) { LoyaltyOfferLauncherFragment.createFragment() }
        // When every container was already filled, the transaction is dropped without a commit.
        if (changed) {
            // Committed now, so the child view models can be taken from the fragments right away.
            transaction.commitNow()
        }
    }

    private fun initViews() {
        binding.refresher.setOnRefreshListener {
            viewModel.handleAction(ZalbeVelAction.Refresh)
        }
        binding.howToSpendBonuses.setOnClickListener {
            viewModel.handleAction(ZalbeVelAction.HowSpendBonuses)
        }
        // The retry button is looked up by id inside the error container. If no such view is
        // found, no listener is set.
        binding.errorContainer.findViewById<SecondaryButtonView>(ButtonIds.action_button)
            ?.setOnClickListener { viewModel.handleAction(ZalbeVelAction.CheckConnection) }
    }

    private fun openRequestedScreen() {
        // A missing extra or an unknown value matches no branch, and nothing extra opens.
        when (intent.getStringExtra(EXTRA_SCREEN)) {
            // Category cashback opens as a separate activity on top of this one. The other two
            // choices are handed to the view model.
            SCREEN_CATEGORY_CASHBACK -> startActivity(CashbackActivity.create(this))
            // A missing args bundle or a missing program type gives null, which is passed into the
            // action unchanged.
            SCREEN_LOYALTY_PROGRAM -> viewModel.handleAction(
                ZalbeVelAction.ZalbeVel(intent.getBundleExtra(EXTRA_ARGS)?.getString(EXTRA_PROGRAM_TYPE))
            )
            SCREEN_CHOOSE_CATEGORIES -> viewModel.handleAction(ZalbeVelAction.OpenCashback)
        }
    }

    /**
     * ReloadOffersEffect: no connection, the error is shown until a check succeeds;
     * ScrollToTopEffect: one of the launchers is loading; DismissOffersEffect: all are loaded.
     */
    private fun showState(state: OffersEffect) {
        // Every branch sets both the flipper and the spinner, so no spinner state carries over
        // from the previous state.
        when (state) {
            OffersEffect.ReloadOffersEffect -> {
                binding.refresher.isRefreshing = false
                binding.stateFlipper.showError()
            }
            OffersEffect.ScrollToTopEffect -> {
                binding.stateFlipper.showContent()
                binding.refresher.isRefreshing = true
            }
            OffersEffect.DismissOffersEffect -> {
                binding.stateFlipper.showContent()
                binding.refresher.isRefreshing = false
            }
        }
    }

    private fun handleAction(wrapper: ActionWrapper<OffersAction>) {
        // consume can return null, and that case is ignored.
        when (val action = wrapper.consume()) {
            is OffersAction.SetVisibleOffersAction ->
                binding.offersLauncherContainer.visibility = if (action.isVisible) View.VISIBLE else View.GONE
            is OffersAction.ShowBonusSpendingAction -> webManager.openInternal(this, action.url)
            null -> Unit
        }
    }

    /**
     * Throws IllegalStateException, naming the container id, when the container holds no fragment.
     * Every view model lambda in the factory goes through this.
     */
    private fun requireHosted(containerId: Int): Fragment =
        checkNotNull(supportFragmentManager.findFragmentById(containerId)) {
            "no launcher in container $containerId"
        }

    /**
     * The store belongs to the fragment, so the view model lives as long as that fragment. The key
     * must match the one the fragment uses, or a second, separate instance is created.
     */
    private fun launcherViewModel(
        containerId: Int,
        key: String,
        factory: ViewModelProvider.Factory
    ): RuntimeViewModel<*, *, *> =
        YooViewModelProvider(requireHosted(containerId).viewModelStore, factory)
            .get(key, RuntimeViewModel::class.java)

    /**
     * Closing the offers launcher opens the full offers list with no argument. This screen stays
     * open underneath.
     */
    override fun close() {
        startActivity(AllOffersActivity.newIntent(this, null))
    }

    override fun openOfferDetails(offer: OfferIntent) {
        startActivity(OfferDetailsActivity.createIntent(this, offer))
    }

    /**
     * Accept links open in-app through the same opener used for the bonus spending link.
     */
    override fun openAcceptUrl(acceptUrl: String) {
        webManager.openInternal(this, acceptUrl)
    }

    companion object {
        /**
         * These keys are written by createIntent and read by openRequestedScreen. The program type
         * is read from inside the args bundle, not from the intent itself.
         */
        private const val EXTRA_SCREEN = "ru.quasano.money.extra.SCREEN"
        private const val EXTRA_ARGS = "ru.quasano.money.extra.ARGS"
        private const val EXTRA_PROGRAM_TYPE = "ru.quasano.money.cashback.PROGRAM_TYPE"

        private const val SCREEN_CATEGORY_CASHBACK = "openCategoryCashback"
        private const val SCREEN_LOYALTY_PROGRAM = "openLoyaltyProgram"
        private const val SCREEN_CHOOSE_CATEGORIES = "openChooseCategories"

        /**
         * [screen] names the part of the loyalty screen to open at once; [args] go with it (the
         * program type for "openLoyaltyProgram").
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, screen: String? = null, args: Bundle? = null): Intent =
            Intent(context, ZalbeVelActivity::class.java).apply {
                // A null screen or null args is left out. openRequestedScreen then finds no match
                // and opens nothing extra.
                screen?.let { putExtra(EXTRA_SCREEN, it) }
                args?.let { putExtra(EXTRA_ARGS, it) }
            }
    }
}
