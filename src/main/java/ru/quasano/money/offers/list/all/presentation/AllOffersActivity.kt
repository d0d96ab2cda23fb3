/*
 * Hosts the full offers list: it puts a loyalty-cards fragment and an offers-list fragment on
 * screen and builds the view-model factory that fragments get through lifecycle callbacks. Filters
 * from a deep link's query go into a shared list that is passed to that factory, and the last
 * handled link is saved so a recreated screen can compare against it. Results from search, offer
 * details and a login flow come back through activity-result launchers and either reload the list
 * or close the screen. An overlay guide shows a tooltip over the top bar and switches onboarding
 * off when dismissed.
 */
package ru.quasano.money.offers.list.all.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsArgs
import app.fragment.FragmentViewModelInjector
import app.navigation.LinkRouter
import app.navigation.WebViewCallback
import app.res.IdResources
import app.res.OfferServiceConsumer
import app.res.StringResources
import app.ui.binding4.RefreshScreenBinding
import app.util3.Dismissible
import app.utils.OnboardingPreferences
import analytics4.AnalyticsSender
import account.prefs.AppPreferences
import javax.inject.Inject
import offers3.OffersApi
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.list.all.AllOffersViewModelFactory
import ru.quasano.money.offers.repository.OfferApiRepositoryImpl
import ru.quasano.money.offers.search.presentation.OffersSearchActivity
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.widget.OverlayHighlightView
import ru.evtatia.sdk.gui.widget.tooltip.d
import ui.theme.BaseThemedActivity

class AllOffersActivity : BaseThemedActivity(), WebViewCallback, OfferServiceConsumer, Dismissible {

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var integration: LinkRouter

    private lateinit var binding: RefreshScreenBinding
    private lateinit var offerApi: OffersApi
    private lateinit var highlightView: OverlayHighlightView
    private var offersFragment: AllOffersFragment? = null
    private var processedDeeplink: Uri? = null
    private var tooltip: d? = null

    /**
     * Read once per activity instance; onCreate injects into it before anything else.
     */
    private val featureComponent = OffersFeatureComponentHolder.getComponent()
    private val fragmentTag = AllOffersFragment::class.java.simpleName

    private val offersPrefsLazy = lazy {
        OnboardingPreferences.create(this)
    }

    /**
     * Cleared and refilled by applyDeeplinkFilters; this same list instance is handed to the
     * view-model factory.
     */
    private val selectedFilters = mutableListOf<String>()

    /**
     * Lazy because it needs offerApi, which is only set through onServiceCreated; reading it
     * earlier throws for the uninitialised lateinit. The installation-id lambda reads the
     * preference on each call and turns null into an empty string.
     */
    private val viewModelFactoryLazy = lazy {
        AllOffersViewModelFactory(
            Async.getScheduler(),
            OfferApiRepositoryImpl(offerApi, { prefs.installationIdentifierPreference().value.orEmpty() }),
            analyticsSender,
            AnalyticsArgs.newBuilder()
                .withReferrerInfo(intent.getParcelableExtra<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO"))
                .bundle,
            selectedFilters,
            this
        )
    }

    private val offerSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            applyResult(activityResult.data)
        }
    }

    private val offerDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            applyResult(activityResult.data)
            // The snackbar appears only when details returned OK with a "noticeMessage" extra.
            activityResult.data
                ?.getStringExtra("noticeMessage")
                ?.let { message -> showNoticeSnackbar(Notice.createPlain(message)).show() }
        }
    }

    private val integrationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        when (activityResult.resultCode) {
            RESULT_OK -> Unit
            else -> finish()
        }
    }

    private val viewModelFactory: ViewModelProvider.Factory
        get() = viewModelFactoryLazy.value

    private val overlayListener = object : OverlayHighlightView.b {
        // Either way out of the guide turns onboarding off; only the skip button also calls f() on
        // the overlay.
        override fun a() {
            disableGuide()
        }

        override fun onDismiss(view: View?) {
            if (view?.id == IdResources.guide_skip_action) {
                disableGuide()
                highlightView.f()
            }
        }
    }

    /**
     * Splits repeated and comma-joined values alike, for example cashbackTypes=a,b&cashbackTypes=c
     * gives [a, b, c]; a missing parameter gives an empty list.
     */
    private fun parseQueryList(uri: Uri, parameter: String): List<String> {
        val valueList: MutableList<String> = mutableListOf()
        uri
            .getQueryParameters(parameter)
            .forEach { value ->
                valueList.addAll(value.split(","))
            }
        return valueList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection, deep-link handling and callback registration come before super.onCreate, so
        // fragments restored there already find the factory and filters set.
        featureComponent.inject(this)
        restoreDeeplink(savedInstanceState)
        registerFragmentCallbacks()
        super.onCreate(savedInstanceState)
        binding = RefreshScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarWithBackButton(binding.topBar.toolbar, getString(StringResources.offers_about_cashback))

        binding.topBar.toolbar.setOnClickListener { onToolbarClick() }

        highlightView = OverlayHighlightView.a(this, overlayListener, getString(StringResources.guide_tooltip_skip_action))
        showPrideRel()
        showOffers()

        binding.refreshLayout.setOnRefreshListener { onRefreshClick() }

        // Only on a fresh start; after recreation the details screen has already been opened once.
        if (savedInstanceState == null) {
            openAcceptedCampaign()
        }
    }

    private fun registerFragmentCallbacks() {
        withFragmentManager { fm ->
            fm.registerFragmentLifecycleCallbacks(
                FragmentViewModelInjector {
                    viewModelFactory
                },
                true
            )
        }
    }

    private fun restoreDeeplink(savedInstanceState: Bundle?) {
        processedDeeplink = savedInstanceState?.getParcelable("ru.quasano.money.extra.processed_filters_deeplink")
        val deeplink = intent.data
        // Filters apply on first creation, or after recreation only when the intent's link differs
        // from the saved one; the same link seen again leaves the list untouched.
        if (deeplink != null && (savedInstanceState == null || deeplink != processedDeeplink)) {
            applyDeeplinkFilters(deeplink)
        }
    }

    private fun applyResult(data: Intent?) {
        if (data != null) {
            // A missing extra defaults to 10, so any non-null result still reloads the list, and
            // RESULT_OK goes back to the caller whatever the mode.
            val updateMode = data.getIntExtra("updateMode", 10)
            setResult(RESULT_OK)
            // both known update modes reload the offers list
            when (updateMode) {
                11 -> offersFragment?.refreshOffers()
                10 -> offersFragment?.refreshOffers()
            }
        }
    }

    /**
     * Only records the link, so onSaveInstanceState can store it for restoreDeeplink.
     */
    override fun handleDeepLink(uri: Uri) {
        processedDeeplink = uri
    }

    override fun close() {
        // Shows the tooltip only when none exists or the current one is not showing, so tooltips
        // are not stacked.
        if (tooltip == null || tooltip?.isShowing == false) {
            showTopBarTooltip()
        }
    }

    override fun onServiceCreated(service: OffersApi) {
        offerApi = service
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Search is started for a result; an OK result then goes through applyResult.
            IdResources.search -> {
                val intent = OffersSearchActivity.createIntent(this@AllOffersActivity)
                offerSearchLauncher.launch(intent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun cancel() {
        // Stops the pull-to-refresh spinner without touching the list.
        binding.refreshLayout.isRefreshing = false
    }

    override fun dismiss() {
        offersFragment?.refreshOffers()
    }

    private fun showPrideRel() {
        // The loyalty title doubles as fragment tag, so a fragment already restored under it is
        // reused instead of created again.
        val tag = integration.getLoyaltyTitle()
        val prideRelFragment =
            findFragmentByTag(tag) ?: integration.cashbackCardsFragment()
        commitFragmentTransaction {
            it.replace(IdResources.loyalty_cards_container, prideRelFragment, tag)
        }
    }

    private fun showTooltip(target: View, message: String, action: String) {
        // The new tooltip is kept in the field so close() can check whether it is showing.
        val tooltip = d.a(highlightView.context, target, Gravity.BOTTOM, message, action)
        highlightView.setTarget(OverlayHighlightView.c(target, OverlayHighlightView.Shape.OVAL, tooltip))
        highlightView.i()
        this.tooltip = tooltip
    }

    private fun openAcceptedCampaign() {
        val campaignId = intent.getStringExtra("ru.quasano.money.extra.ACCEPTED_CAMPAIGN_ID")
        // Both null (no campaign given to newIntent) and "-1" mean no campaign to open.
        if (campaignId != null && campaignId != "-1") {
            val analyticsArgs = AnalyticsArgs.newBuilder()
                .withReferrerInfo(intent.getParcelableExtra<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO"))
                .bundle
            val intent = OfferDetailsActivity
                .createReadonlyIntent(this, campaignId, analytics = analyticsArgs)
            offerDetailsLauncher.launch(intent)
        }
    }

    private fun onRefreshClick() {
        // Pull-to-refresh goes through dismiss, which reloads the offers fragment.
        dismiss()
    }

    private fun onToolbarClick() {
        // Tapping the toolbar clears the offers fragment's filters.
        offersFragment?.resetFilters()
    }

    private fun showOffers() {
        // After recreation the fragment manager already holds the fragment, so it is looked up by
        // tag and only added when absent.
        offersFragment = findFragmentByTag(fragmentTag) as AllOffersFragment?
        if (offersFragment == null) {
            val fragment = AllOffersFragment()
            commitFragmentTransaction {
                it.add(IdResources.offers_container, fragment, fragmentTag)
            }
            offersFragment = fragment
        }
    }

    override fun onResume() {
        super.onResume()
        when {
            // Checked on every resume, so while web access is available and the screen is not
            // finishing, the login flow is launched again each time the activity returns to the
            // foreground.
            integration.isWebAvailable(this) && !isFinishing -> {
                val intent = integration.loginIntent(this, "Offers")
                integrationLauncher.launch(intent)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that restoreDeeplink reads.
        outState.putParcelable(EXTRA_PROCESSED_FILTERS_DEEPLINK, processedDeeplink)
    }

    private fun showTopBarTooltip() {
        // Resets the overlay's clicked state before a new target is set.
        highlightView.setClicked(false)
        showTooltip(
            binding.topBar,
            getString(StringResources.guide_tooltip_offers_top_bar),
            getString(StringResources.guide_tooltip_offer_action_done)
        )
    }

    private fun disableGuide() {
        offersPrefsLazy.value.setOnboardingNeededOnAllOffers(false)
    }

    private fun applyDeeplinkFilters(uri: Uri) {
        with(selectedFilters) {
            // Deep-link filters replace the current ones; every cashback type is kept, but only
            // the first category is added.
            clear()
            addAll(parseQueryList(uri, QUERY_CASHBACK_TYPES))
            parseQueryList(uri, QUERY_CATEGORIES).firstOrNull()?.let(::add)
        }
    }

    companion object {

        private const val EXTRA_PROCESSED_FILTERS_DEEPLINK = "ru.quasano.money.extra.processed_filters_deeplink"

        private const val QUERY_CASHBACK_TYPES = "cashbackTypes"
        private const val QUERY_CATEGORIES = "categories"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, referrer: ReferrerInfo?, campaignId: String? = null): Intent {
            return Intent(context, AllOffersActivity::class.java).apply {
                putExtra("ru.quasano.money.extra.REFERRER_INFO", referrer)
                putExtra("ru.quasano.money.extra.ACCEPTED_CAMPAIGN_ID", campaignId)
            }
        }
    }
}
