/*
 * Runs a filter-picking screen. It reads the preselected categories and cashback types from the
 * fragment arguments and builds the store through SydaNorViewModelFactory. Store states go through
 * SydaNorPresentation into a ViewStateBinder, and taps, menu items and buttons are dispatched back
 * to the store as SydaNorAction values. When an ApplyFilters state arrives, the chosen items are
 * returned to the host activity with RESULT_OK and the activity finishes. The order of calls
 * matters: injection in onCreate and onServiceCreated must both run before onViewCreated first
 * touches viewModel, because the lazy factory reads prefs, analyticsSender and offerApi.
 */
package ru.quasano.money.offers.filters.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import analytics4.AnalyticsListener
import app.common.messages.ResourceFailureMessageProvider
import app.events.ButtonIds
import app.offers.text.ResourceOfferStrings
import app.res.IdResources
import app.res.OfferMenu
import app.res.OfferServiceConsumer
import app.res.StringResources
import app.ui.binding4.TopBarScreenBinding
import app.util3.SpacingItemDecoration
import app.util3.ViewStateBinder
import account.prefs.AppPreferences
import filtering.FiltersAdapter
import offers3.OffersApi
import sydanor.SydaNorStore
import javax.inject.Inject
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.quasano.money.offers.filters.domain.SydaNorAction
import ru.quasano.money.offers.filters.domain.SydaNorViewModelImpl
import ru.quasano.money.offers.filters.presentation.SydaNorPresentation
import ru.quasano.money.offers.filters.presentation.FiltersPresentationState
import ru.quasano.money.offers.repository.OfferApiRepositoryImpl
import app.res.IconRes
import app.res.OfferDimens
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog

class SydaNorFragment : Fragment(), OfferServiceConsumer, YmBottomSheetDialog.BottomSheetListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: TopBarScreenBinding? = null

    /**
     * Throws IllegalArgumentException if read outside that view window, for example from a
     * callback that fires after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Passes each rendered state to showContent for the cases the adapter or the activity result
     * must handle.
     */
    private val contentRenderer by lazy {
        ViewStateBinder(binding.stateFlipper, ::showContent)
    }

    /**
     * Only fetched during construction; the fields are filled later by inject in onCreate.
     */
    private val featureComponent = OffersFeatureComponentHolder.getComponent()

    /**
     * Built on the first access to viewModel, so the arguments, the injected fields and offerApi
     * must already be set. The installation-id lambda is evaluated whenever the repository calls
     * it, not here.
     */
    private val factory by lazy {
        SydaNorViewModelFactory(
            readCategories(),
            readCashbackTypes(),
            Async.getScheduler(),
            OfferApiRepositoryImpl(offerApi, {prefs.installationIdentifierPreference().value ?: ""}),
            analyticsSender,
            this
        )
    }

    /**
     * ViewModelProvider is scoped to this fragment, so an existing instance survives configuration
     * changes and the factory is only used when none exists.
     */
    private val viewModel: SydaNorStore by lazy {
        ViewModelProvider(this, factory)[SydaNorViewModelImpl::class.java]
    }

    /**
     * Assigned in initRecyclerView and used by showContent for Content states.
     */
    private lateinit var filtersAdapter: FiltersAdapter

    /**
     * Set only by onServiceCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offerApi: OffersApi

    @Inject
    lateinit var prefs: AppPreferences
    @Inject
    lateinit var analyticsSender: AnalyticsListener

    private fun readCashbackTypes(): List<OfferFilterItem> {
        return readArgumentList(CASHBACK_TYPES_IDS_KEY)
    }

    private fun readCategories(): List<OfferFilterItem> {
        return readArgumentList(CATEGORIES_IDS_KEY)
    }

    /**
     * Missing arguments or a missing key give an empty list, so the store starts with nothing
     * preselected.
     */
    private fun readArgumentList(key: String): List<OfferFilterItem> {
        return arguments?.getParcelableArrayList(key) ?: emptyList()
    }

    /**
     * The tint is applied and the icon set only when the drawable resource resolves.
     */
    private fun initEmptyView() = with(binding.dividerTop) {
        AppCompatResources.getDrawable(context, IconRes.emptyFilters)?.also {
            it.tint(ContextCompat.getColor(context, ColorRes2.iconTint))
            findViewById<ImageView>(IdResources.emptyIcon).setImageDrawable(it)
        }
        findViewById<TextView>(ButtonIds.emptyTitle).setText(StringResources.emptyMessage)
    }

    /**
     * The retry button sends the same LoadAvailableFilters action as the first load.
     */
    private fun initErrorView() {
        binding.dividerBottom.findViewById<SecondaryButtonView>(ButtonIds.retryButton).setOnClickListener {
            viewModel.dispatch(SydaNorAction.LoadAvailableFilters)
        }
    }

    /**
     * Clicks with a null item are ignored; a non-null item is wrapped as a one-element selection.
     */
    private fun initRecyclerView() {
        withFragmentManager { fragmentManager ->
            filtersAdapter = FiltersAdapter(
                rootUri = IconRes.filterPlaceholder,
                onItemClick = {
                    if (it != null) {
                        viewModel.dispatch(SydaNorAction.FiltersSelected(listOf(it)))
                    }
                },
                categoryChildFragmentManager = fragmentManager
            )
        }

        binding.includedLayout.recyclerView.run {
            adapter = filtersAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    context.resources.getDimensionPixelSize(OfferDimens.spaceXL)
                )
            )
        }
    }

    private fun initToolbar() {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment. If the host is not an AppCompatActivity, the toolbar is left unset.
        setHasOptionsMenu(true)
        (requireActivity() as? AppCompatActivity)?.run {
            setSupportActionBar(binding.topBar.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title = getString(StringResources.filtersTitle)
        }
    }

    private fun initPrimaryButton() {
        binding.includedLayout.primaryButton.setOnClickListener {
            viewModel.dispatch(SydaNorAction.ApplyFilters)
        }
    }

    /**
     * Подписка на состояние View Model
     */
    private fun observeState() {
        // Observed with viewLifecycleOwner, so delivery stops at onDestroyView and only starts
        // once the view is started, after every init step in onViewCreated has run.
        SydaNorPresentation(
            viewModel,
            ResourceOfferStrings(resources),
            ResourceFailureMessageProvider(resources)
        )
            .state.observe(viewLifecycleOwner, contentRenderer::render)
    }

    /**
     * Copies into ArrayList because putParcelableArrayListExtra requires one. The caller reads the
     * result under CATEGORIES_IDS and CASHBACK_TYPES_IDS, which differ from the argument keys.
     */
    private fun finishWithResult(
        categoriesIds: List<OfferFilterItem>,
        cashbackTypesIds: List<OfferFilterItem>
    ) {
        requireActivity().also {
            it.setResult(
                Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(CATEGORIES_IDS, ArrayList(categoriesIds))
                    .putParcelableArrayListExtra(CASHBACK_TYPES_IDS, ArrayList(cashbackTypesIds))
            )
        }.finish()
    }

    /**
     * Any other state causes no action here.
     */
    private fun showContent(content: FiltersPresentationState) {
        when(content) {
            is FiltersPresentationState.Content -> filtersAdapter.setItems(content.filterItems)
            is FiltersPresentationState.ApplyFilters ->
                finishWithResult(content.categories, content.cashbackTypes)
            else -> {}
        }
    }

    /**
     * The two private keys name the incoming arguments; the two public constants name the result
     * extras.
     */
    companion object {
        private const val CATEGORIES_IDS_KEY =
            "ru.quasano.money.offers.filters.ui.offers.filters.fragment.categories.ids.extra"
        private const val CASHBACK_TYPES_IDS_KEY =
            "ru.quasano.money.offers.filters.ui.offers.filters.fragment.cashback.types.ids.extra"
        const val CASHBACK_TYPES_IDS =
            "ru.quasano.money.offers.filters.ui.offers.cashback.types.ids"
        const val CATEGORIES_IDS = "ru.quasano.money.offers.filters.ui.offers.categories.ids"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills prefs and analyticsSender, which the lazy factory reads later.
        featureComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(OfferMenu.filters, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TopBarScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onServiceCreated(service: OffersApi) {
        offerApi = service
    }

    /**
     * Only defers to the default behaviour.
     */
    override fun handleDialogClose() {
        super.handleDialogClose()
    }

    /**
     * The item id is cast to String; any other type throws ClassCastException.
     */
    override fun itemClick(itemId: Any) {
        viewModel.dispatch(SydaNorAction.FiltersSelected(listOf(itemId as String)))
    }

    /**
     * Returning false for unknown items lets the activity or other fragments handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            IdResources.resetItem -> {
                viewModel.dispatch(SydaNorAction.ResetFilters)
                true
            }
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> {
                false
            }
        }

    /**
     * Store states wait for the view lifecycle to reach STARTED, so filtersAdapter is already
     * assigned when showContent first runs.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        observeState()
        initRecyclerView()
        initPrimaryButton()
        initErrorView()
        initEmptyView()
        resetFilters()
    }

    /**
     * Starts the load with the same action the retry button uses.
     */
    private fun resetFilters() {
        viewModel.dispatch(SydaNorAction.LoadAvailableFilters)
    }
}
