/*
 * Shows a paged offers list in a RecyclerView whose loading, content and error views are switched
 * by a ViewStateBinder fed from AllOffersPresentation's state LiveData. onViewCreated gets the
 * view model through the injected factory, builds the adapter and paging controller, subscribes to
 * state and one-off actions, and only then requests the first load. Each content render updates
 * paging, submits the list, may scroll to the top, and may start a two-step onboarding overlay:
 * the search icon first, then the filters button. Offer details and filters screens run through
 * activity-result launchers whose results reload the list or push new filters to the view model.
 * setViewModelFactory must be called before onViewCreated, and the host context or parent fragment
 * must implement WebViewCallback.
 */
package ru.quasano.money.offers.list.all.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import app.common.action.ViewState
import app.common.messages.ResourceFailureMessageProvider
import app.fragment.ViewModelFactoryAware
import app.navigation.LinkRouter
import app.navigation.WebViewCallback
import app.offers.mapping.OfferListMapperImpl
import app.offers.text.ResourceOfferStrings
import app.recycler.FiltersHeaderItemDecoration
import res.BoolResources
import app.res.IdResources
import app.res.OfferMenu
import app.res.StringResources
import app.analytics2.AnalyticsArgs
import app.events.ButtonIds
import app.ui.binding4.StateFlipRecyclerBinding
import app.util3.Dismissible
import app.util3.ViewStateBinder
import app.utils.OnboardingPreferences
import paging.PagingController
import offersviewmodel.AllOffersViewModel
import listing.AllOffersContent
import listing.PresentationEvent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity
import ru.quasano.money.offers.di.OffersFeatureComponent
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.quasano.money.offers.filters.ui.SydaNorActivity
import ru.quasano.money.offers.list.all.presentation.entity.ViewType
import ru.quasano.money.offers.list.views.HorizontalOffersViewM
import ru.quasano.money.offers.merchantInfo.OfferMerchantInfoBottomSheetDialog
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.OverlayHighlightView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.tooltip.Tooltip

/**
 * Its listener callbacks (offer click, retry, merchant click) only forward to the view model,
 * which decides what happens next through presentation actions.
 */
internal class AllOffersFragment : Fragment(), HorizontalOffersViewM.HorizontalOffersListener, ViewModelFactoryAware {

    /**
     * Filled by component.inject in onCreate, so it must not be read before then.
     */
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var integration: LinkRouter

    /**
     * Taken from the host in onAttach; used to close the screen after the guide and to handle deep
     * links.
     */
    private lateinit var allOffersIntegration: WebViewCallback
    private lateinit var allOffersAdapter: AllOffersAdapter
    /**
     * Requests the next page through loadNextState once scrolling comes within COUNTDOWN_THRESHOLD
     * items of the end; showContent keeps its has-more flag current.
     */
    private lateinit var pagging: PagingController
    /**
     * Must be set through setViewModelFactory before onViewCreated, or reading this lateinit there
     * throws.
     */
    private lateinit var factory: ViewModelProvider.Factory
    private lateinit var highlightView: OverlayHighlightView

    private val component: OffersFeatureComponent = OffersFeatureComponentHolder.getComponent()

    /**
     * Assigned only when the adapter binds the FILTER item, so that item must have been bound
     * before showFiltersTooltip reads it.
     */
    private lateinit var filtersButton: View

    private lateinit var viewModel: AllOffersViewModel

    /**
     * Created in observeViewModel; nullable so the scroll listener can use a safe call before it
     * exists.
     */
    private var presentation: AllOffersPresentation? = null

    /**
     * Cleared in onDestroyView so the fragment does not hold views between onDestroyView and the
     * next onCreateView; requireBinding throws in that gap.
     */
    private var binding: StateFlipRecyclerBinding? = null

    /**
     * Holds the last tooltip shown, so a new search step is not started while an earlier one is
     * still visible.
     */
    private var tooltip: Tooltip? = null

    /**
     * Built on the first render, after the binding exists, and bound to the stateFlipper of the
     * binding present at that moment.
     */
    private val stateFlipperDelegate = lazy {
        ViewStateBinder(
            flipper = requireBinding().stateFlipper,
            showContent = ::showContent
        )
    }

    /**
     * Registered during field initialisation, since the Activity Result API requires launchers to
     * be registered before the fragment is created.
     */
    private val offerDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onUpdateResult(result)
        }

    private val filtersLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFiltersResult(result)
        }

    /**
     * Used by scrollToTop to defer the scroll to a later main-thread message.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy so requireContext is first called only when prefs is read, after the fragment is
     * attached.
     */
    private val prefsDelegate = lazy {
        OnboardingPreferences.create(requireContext())
    }

    /**
     * Drives the guide order: dismissing the search target moves on to the filters tooltip, and
     * dismissing the filters button (action id) marks the guide done and closes the screen through
     * WebViewCallback. Skip only marks it done. Any other target is ignored.
     */
    private val overlayListener = object : OverlayHighlightView.OverlayHighlightListener {
        override fun onSkip() {
            resetGuidePrefs()
        }

        override fun onDismiss(target: View?) {
            when (target?.id) {
                IdResources.search -> showFiltersTooltip()
                IdResources.action -> {
                    resetGuidePrefs()
                    onGuideSkipped()
                }
            }
        }
    }

    /**
     * Clears the overlay's clicked state so the new step starts fresh, then anchors the tooltip
     * above the filters button.
     */
    private fun showFiltersTooltip() {
        highlightView.setClicked(false)
        showTooltip(
            target = filtersButton,
            gravity = Gravity.TOP,
            text = getString(StringResources.guideTooltipOffersFilters),
            actionText = getString(StringResources.guideTooltipOfferActionNext)
        )
    }

    /**
     * Wraps the tooltip in an oval highlight target on the shared overlay and shows it; the
     * tooltip is kept so showSearchTooltipIfNeeded can check whether it is still showing.
     */
    private fun showTooltip(target: View, gravity: Int, text: String, actionText: String) {
        val tip = Tooltip.create(highlightView.context, target, gravity, text, actionText)
        highlightView.target =
            OverlayHighlightView.Target(target, OverlayHighlightView.Shape.OVAL, tip)
        highlightView.show()

        tooltip = tip
    }

    /**
     * Tags the launch with the "OffersList" referrer; the result comes back to onUpdateResult.
     */
    private fun openOfferDetails(offer: OfferIntent) {
        val args = AnalyticsArgs.newBuilder()
            .withReferrerInfo(ReferrerInfo("OffersList"))
            .bundle

        offerDetailsLauncher.launch(OfferDetailsActivity.createIntent(requireContext(), offer, args))
    }

    /**
     * Sends the current selections to SydaNorActivity as ArrayList copies, because
     * putParcelableArrayListExtra needs ArrayList. The reply is read in onFiltersResult under
     * different extra keys.
     */
    private fun openFilters(
        selectedCategoryIds: List<OfferFilterItem>,
        selectedCashbackTypeIds: List<OfferFilterItem>
    ) {
        filtersLauncher.launch(
            Intent(requireContext(), SydaNorActivity::class.java).apply {
                putParcelableArrayListExtra(
                    "ru.quasano.money.offers.filters.ui.offers.filters.fragment.categories.ids.extra",
                    ArrayList(selectedCategoryIds)
                )
                putParcelableArrayListExtra(
                    "ru.quasano.money.offers.filters.ui.offers.filters.fragment.cashback.types.ids.extra",
                    ArrayList(selectedCashbackTypeIds)
                )
            }
        )
    }

    private fun showSearchTooltipIfNeeded() {
        if (tooltip?.isShowing() == true) {
            // The tooltip is being displayed, previous guide step still isn't over.
            return
        }

        showSearchTooltip()
    }

    /**
     * The search view comes from the activity's options menu; if it has not been inflated yet, the
     * lookup returns null and this step is silently skipped.
     */
    private fun showSearchTooltip() {
        val target = activity?.findViewById<View>(IdResources.search) ?: return

        highlightView.setClicked(false)
        showTooltip(
            target = target,
            gravity = Gravity.BOTTOM,
            text = getString(StringResources.guideTooltipOffersSearch),
            actionText = getString(StringResources.guideTooltipOfferActionNext)
        )
    }

    private fun onGuideSkipped() {
        allOffersIntegration.close()
    }

    private fun showMerchantInfoDialog(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        withChildFragmentManager { manager ->
            OfferMerchantInfoBottomSheetDialog.show(manager, merchantInfo, erid)
        }
    }

    /**
     * Clears the per-screen flag so later renders in showContent no longer start the guide.
     */
    private fun resetGuidePrefs() {
        prefs.setOnboardingNeededOnAllOffers(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved at attach time so it is ready before any presentation action can need it.
        allOffersIntegration = resolveIntegration()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before onCreateView, so imageLoader and integration are set when
        // initList runs.
        component.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(OfferMenu.offers, menu)
        // Tints the search icon with the colour resolved from the theme attribute.
        menu.findItem(IdResources.search).icon?.tint(
            requireActivity().resolveColor(AttrRes2.iconTint)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Lets onCreateOptionsMenu run, which inflates the search item the guide's first step
        // anchors to.
        setHasOptionsMenu(true)
        binding = StateFlipRecyclerBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The order matters: the view model needs the factory, and initList must set up the adapter
     * and pagging before observeViewModel, because the first rendered state calls showContent,
     * which uses both. loadState(false) comes last so its results reach live observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(AllOffersViewModel::class.java)
        highlightView = OverlayHighlightView.create(
            context = view.context,
            listener = overlayListener,
            skipAllText = getString(StringResources.guideTooltipSkipAction)
        )
        initSecondaryButton()
        initList()
        observeViewModel()
        viewModel.loadState(false)
    }

    private fun initSecondaryButton() {
        // The secondary button in the bottom divider repeats the initial load with false;
        // onRetryClick passes true instead.
        requireBinding().dividerBottom.findViewById<SecondaryButtonView>(ButtonIds.secondary)
            .setOnClickListener { viewModel.loadState(false) }
    }

    /**
     * A bound FILTER view supplies filtersButton, and its action view selects all filters. Filter
     * chip clicks remove a filter, and views from onCreateViewHolderListener are placed into the
     * binding's frame.
     */
    private fun initList() {
        val actions = mapOf(
            ViewType.FILTER to viewModel::selectAllFilters
        )
        allOffersAdapter = AllOffersAdapter(
            imageLoader = imageLoader,
            onItemClick = ::onOfferClick,
            onItemAdMarkClick = ::onMerchantClick,
            onItemActionViewClick = actions,
            onItemViewBinded = { type: ViewType, view: View ->
                when (type) {
                    ViewType.FILTER -> filtersButton = view.findViewById<View>(IdResources.action)
                    else -> Unit
                }
            },
            acceptedOffersListener = this,
            offersFilterClickListener = viewModel::removeFilter,
            onCreateViewHolderListener = { view: View ->
                requireBinding().frame.addView(view)
            }
        )

        pagging =
            PagingController(
                COUNTDOWN_THRESHOLD
            ) { viewModel.loadNextState() }

        val recyclerView = requireBinding().recyclerView
        recyclerView.adapter = allOffersAdapter
        recyclerView.addOnScrollListener(pagging)
        recyclerView.addItemDecoration(FiltersHeaderItemDecoration(allOffersAdapter))
        // For each item position visible after a non-settling scroll, passes that position to the
        // presentation's onOfferClick.
        recyclerView.addOnScrollListener(ScrollListener { position -> presentation?.onOfferClick(position) })
    }

    /**
     * The presentation is rebuilt for each view. Its observers are tied to viewLifecycleOwner, so
     * they stop at onDestroyView, and null actions are ignored.
     */
    private fun observeViewModel() {
        presentation = AllOffersPresentation(
            viewModel = viewModel,
            resources = resources,
            resourcesManager = ResourceOfferStrings(resources),
            errorMessageRepository = ResourceFailureMessageProvider(resources),
            offerMapper = OfferListMapperImpl(requireContext())
        )

        presentation?.state?.observe(viewLifecycleOwner, Observer { state: ViewState<AllOffersContent> ->
            getStateFlipperHolder().render(state)
        })
        presentation?.actions?.observe(viewLifecycleOwner, Observer { action -> action?.let(::processAction) })
    }

    private fun getStateFlipperHolder(): ViewStateBinder<AllOffersContent> {
        return stateFlipperDelegate.value
    }

    /**
     * Actions that need a context or activity are dropped when the fragment is detached. A deep
     * link is handled only when the host activity's intent carries data.
     */
    private fun processAction(action: PresentationEvent) {
        when (action) {
            is PresentationEvent.OpenOffer -> openOfferDetails(action.offer)
            is PresentationEvent.OpenCashback ->
                context?.let {
                    startActivity(integration.cashbackIntent(it, action.url))
                }

            is PresentationEvent.OpenFilters -> {
                openFilters(
                    action.categories,
                    action.cashbackTypes
                )
            }

            is PresentationEvent.ShowError -> {
                showNoticeSnackbar(
                    notice = Notice.createError(action.message)
                ).show()
            }

            is PresentationEvent.ScrollToTop -> scrollToTop()
            is PresentationEvent.ShowMerchantInfo -> showMerchantInfoDialog(
                action.merchantInfo,
                action.erid
            )

            is PresentationEvent.HandleDeepLink -> activity?.intent?.data?.let { uri ->
                allOffersIntegration.handleDeepLink(uri)
            }

            is PresentationEvent.OpenUrlInApp -> activity?.let { integration.openUrlInApp(it, action.url) }
        }
    }

    /**
     * Posting to the handler and then to the next animation frame lets pending list layout run
     * before scrolling. The binding is re-read each time because the view may be destroyed in
     * between.
     */
    private fun scrollToTop() {
        mainHandler.post {
            binding?.stateFlipper?.postOnAnimation {
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    override fun setViewModelFactory(factory: ViewModelProvider.Factory) {
        this.factory = factory
    }

    /**
     * Only RESULT_OK results are handled. When data is present, updateMode defaults to 10 if the
     * extra is missing, and the host activity's result is set to OK; 10 and 11 reload the list,
     * while any other value does not. An optional noticeMessage is shown as a plain snackbar.
     */
    private fun onUpdateResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getIntExtra("updateMode", 10)?.let { updateMode ->
                activity?.setResult(Activity.RESULT_OK)
                when (updateMode) {
                    10 -> refreshOffers()
                    11 -> {
                        refreshOffers()
                    }
                }
            }
            val messageText = result.data?.getStringExtra("noticeMessage")
            if (messageText != null) {
                showNoticeSnackbar(
                    notice = Notice.createPlain(messageText)
                ).show()
            }
        }
    }

    /**
     * Missing lists become empty through orEmpty, so a reply without them clears both filter
     * groups.
     */
    private fun onFiltersResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {

            applyFilters(
                result.data?.getParcelableArrayListExtra<OfferFilterItem>("ru.quasano.money.offers.filters.ui.offers.categories.ids").orEmpty(),
                result.data?.getParcelableArrayListExtra<OfferFilterItem>("ru.quasano.money.offers.filters.ui.offers.cashback.types.ids").orEmpty()
            )
        }
    }

    override fun onOfferClick(offer: OfferListViewEntity) {
        viewModel.onOfferClick(offer)
    }

    fun applyFilters(
        selectedCategoryIds: List<OfferFilterItem>,
        selectedCashbackTypeIds: List<OfferFilterItem>
    ) {
        viewModel.setFilters(selectedCategoryIds, selectedCashbackTypeIds)
    }

    fun refreshOffers() {
        viewModel.loadState(false)
    }

    override fun onRetryClick() {
        // Retry passes true, unlike the plain reloads in refreshOffers and the secondary button.
        viewModel.loadState(true)
    }

    fun resetFilters() {
        // Empty lists for both groups clear every active filter.
        viewModel.setFilters(emptyList(), emptyList())
    }

    override fun onMerchantClick(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        viewModel.showMerchantInfo(merchantInfo, erid)
    }

    /**
     * Cancels a Dismissible host, updates paging and the list, and honours the content's scroll
     * request. The guide then starts from the top with the search step.
     */
    private fun showContent(allOffersContent: AllOffersContent) {
        (requireActivity() as? Dismissible)?.cancel()
        pagging.setHasMore(allOffersContent.hasMore())
        allOffersAdapter.submitList(allOffersContent.offers())
        if (allOffersContent.shouldScrollToTop()) {
            scrollToTop()
        }
        // Onboarding runs only when both preference flags are set and the boolean resource is
        // true; if any flag is off or the resource is false, content is shown without the guide.
        if (!prefs.isOnboardingNeeded() ||
            !prefs.isOnboardingNeededOnAllOffers() ||
            !resources.getBoolean(BoolResources.showOffersGuide)
        ) return

        scrollToTop()
        showSearchTooltipIfNeeded()
    }

    private fun requireBinding(): StateFlipRecyclerBinding {
        // Throws IllegalArgumentException when called outside the onCreateView–onDestroyView
        // window.
        return requireNotNull(binding)
    }

    private fun resolveIntegration(): WebViewCallback {
        // The host context is checked before the parent fragment; if neither implements
        // WebViewCallback, attaching fails with the message below.
        val castedContext = context as? WebViewCallback
        val castedParentFragment = parentFragment as? WebViewCallback
        return requireNotNull(castedContext ?: castedParentFragment) {
            "$context must implement WebViewCallback"
        }
    }

    private val prefs: OnboardingPreferences by prefsDelegate

    /**
     * scrollState starts at -1 so scrolls before any state change still report. Flings (SETTLING)
     * report nothing. The layout manager must be a LinearLayoutManager, or the cast throws.
     * Example: if items 3 to 6 are visible, the action runs for 3, 4, 5 and 6.
     */
    class ScrollListener(private val action: (position: Int) -> Unit) :
        RecyclerView.OnScrollListener() {
        private var scrollState = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                for (position in firstPosition..lastPosition) {
                    action.invoke(position)
                }
            }
        }
    }

    companion object {
        /**
         * The number of remaining items, counted from the end of the list, at which
         * PagingController asks for the next page.
         */
        private const val COUNTDOWN_THRESHOLD = 5
    }
}
