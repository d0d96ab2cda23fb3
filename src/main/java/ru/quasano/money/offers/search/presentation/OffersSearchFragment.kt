/*
 * Runs the offers search screen. The search view in the options menu sends queries to the view
 * model, the found offers go into a paged list, and navigation arrives as one-shot content states.
 * The query field links these: search updates it, retry and next-page actions send it,
 * onSaveInstanceState keeps it, onCreate restores it, and onCreateOptionsMenu puts it back into
 * the search view. OffersSearchPresentation turns the view model into ViewState values.
 * ViewStateBinder switches the state views and passes content to showContent, which fills the
 * adapter, updates paging or starts navigation.
 */
package ru.quasano.money.offers.search.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.common.action.ViewState
import app.events.ButtonIds
import app.fragment.ViewModelFactoryAware
import app.navigation.LinkRouter
import app.offers.mapping.OfferListMapperImpl
import app.res.IdResources
import app.resources5.ResourcesColorRepository
import app.resources5.ResourcesEmptyStateMessageRepository
import app.resources5.ResourcesErrorMessageRepository
import app.resources5.UiRepositories
import app.ui.binding4.StateFlipRecyclerBinding
import app.util3.ViewStateBinder
import paging.PagingController
import res.R
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity
import ru.quasano.money.offers.di.OffersFeatureComponent
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.merchantInfo.OfferMerchantInfoBottomSheetDialog
import ru.quasano.money.offers.search.domain.OffersSearchViewModelImpl
import ru.quasano.money.offers.search.domain.SearchAction
import ru.quasano.money.offers.search.presentation.entity.SearchOffersAdapter
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView

/**
 * Offers search screen of [OffersSearchActivity]: the query is typed into the search view of the
 * options menu, the found offers are listed page by page, and the one-shot navigation states of
 * the view model open the offer details, the offer's web page or the merchant info.
 */
class OffersSearchFragment : Fragment(), ViewModelFactoryAware {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var integration: LinkRouter

    /**
     * Read from the holder at construction; onCreate injects from it.
     */
    private val component: OffersFeatureComponent = OffersFeatureComponentHolder.getComponent()

    /**
     * Set by setViewModelFactory. onViewCreated reads it, so it must arrive before the view is
     * created.
     */
    private lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: OffersSearchViewModelImpl

    private lateinit var searchAdapter: SearchOffersAdapter

    private lateinit var paging: PagingController

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: StateFlipRecyclerBinding? = null

    /**
     * The last query typed; paging and retry repeat it, and it survives recreation.
     */
    private var query: String = ""

    /**
     * Created on first render, after the binding exists, and dropped with the view.
     */
    private var stateBinder: ViewStateBinder<OffersSearchViewState>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated, which uses imageLoader; the factory comes
        // separately through setViewModelFactory.
        component.inject(this)
        // On first creation there is no saved state, so the query starts empty.
        query = savedInstanceState?.getString(KEY_QUERY).orEmpty()
    }

    override fun setViewModelFactory(factory: ViewModelProvider.Factory) {
        this.factory = factory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call the options menu is not created, so the search view never appears.
        setHasOptionsMenu(true)
        binding = StateFlipRecyclerBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(OffersSearchViewModelImpl::class.java)
        initRetryButton()
        initList()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both hold views of the destroyed layout. The binder is rebuilt on the next render, for
        // the new flipper.
        stateBinder = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_QUERY, query)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.offers_search, menu)
        val searchItem = menu.findItem(IdResources.search)
        val searchView = searchItem.actionView as SearchView
        // The search view opens with the screen and closing it leaves the screen.
        searchItem.expandActionView()
        // The text is restored before the listener is attached and with submit set to false, so
        // restoring it sends no search.
        searchView.setQuery(query, false)
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing the search view counts as going back. Returning true lets the
                // collapse go ahead.
                activity?.onBackPressedDispatcher?.onBackPressed()
                return true
            }
        })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting also calls search, but search drops the text when it already equals
            // query. clearFocus then takes focus off the field.
            override fun onQueryTextSubmit(text: String): Boolean {
                search(text)
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(text: String): Boolean {
                search(text)
                return true
            }
        })
    }

    /**
     * The view model waits for typing to pause and ignores too short queries, so every change is
     * passed on; an unchanged query is not searched again.
     */
    private fun search(text: String) {
        // For example, typing "pizza" after "pizz" dispatches one Search, while submitting "pizza"
        // right after dispatches nothing.
        if (text == query) return
        query = text
        viewModel.dispatch(SearchAction.Search(text))
    }

    private fun initRetryButton() {
        // The retry button sits in the bottom divider and may be absent, in which case no listener
        // is set. Retry always repeats the current query.
        requireBinding().dividerBottom.findViewById<SecondaryButtonView>(ButtonIds.secondary)
            ?.setOnClickListener { viewModel.dispatch(SearchAction.RetrySearch(query)) }
    }

    private fun initList() {
        searchAdapter = SearchOffersAdapter(
            imageLoader = imageLoader,
            onItemClick = { offer -> viewModel.dispatch(SearchAction.OpenOffer(offer)) },
            onItemAdMarkClick = { merchantInfo, erid ->
                viewModel.dispatch(SearchAction.OpenMerchantInfo(merchantInfo, erid))
            }
        )
        // The callback reads query when it fires, so next pages follow the latest query.
        paging = PagingController(COUNTDOWN_THRESHOLD) {
            viewModel.dispatch(SearchAction.LoadNextPage(query))
        }
        val recyclerView = requireBinding().recyclerView
        recyclerView.adapter = searchAdapter
        recyclerView.addOnScrollListener(paging)
    }

    private fun observeViewModel() {
        val resources = resources
        // A new presentation is built for each view. Its state is observed with the view lifecycle
        // owner, so rendering stops at onDestroyView.
        val presentation = OffersSearchPresentation(
            viewModel = viewModel,
            offerListMapper = OfferListMapperImpl(requireContext()),
            resourcesRepository = UiRepositories(
                colorRepository = ResourcesColorRepository(resources),
                errorMessageRepository = ResourcesErrorMessageRepository(resources),
                emptyStateMessageRepository = ResourcesEmptyStateMessageRepository(resources)
            )
        )
        presentation.state.observe(viewLifecycleOwner) { state: ViewState<OffersSearchViewState> ->
            requireStateBinder().render(state)
        }
    }

    private fun requireStateBinder(): ViewStateBinder<OffersSearchViewState> {
        // Created lazily because the flipper belongs to the binding, which exists only after
        // onCreateView. It is reused until onDestroyView clears it.
        return stateBinder ?: ViewStateBinder<OffersSearchViewState>(
            flipper = requireBinding().stateFlipper,
            showContent = ::showContent
        ).also { stateBinder = it }
    }

    private fun showContent(content: OffersSearchViewState) {
        when (content) {
            is OffersSearchViewState.Empty -> {
                // An empty result stops paging and clears the list.
                paging.setHasMore(false)
                searchAdapter.submitList(emptyList())
            }
            is OffersSearchViewState.Content -> showOffers(content)
            is OffersSearchViewState.ContentWithError -> {
                showOffers(content.content)
                // The offers already loaded stay on screen, and the error appears only as a
                // snackbar.
                showNoticeSnackbar(Notice.createError(content.message)).show()
            }
            is OffersSearchViewState.ShowOfferDetails ->
                startActivity(OfferDetailsActivity.createIntent(requireContext(), content.offer))
            is OffersSearchViewState.ShowWebOffer ->
                integration.openUrlInApp(requireContext(), content.url)
            is OffersSearchViewState.ShowMerchantInfo ->
                showMerchantInfoDialog(content.merchantInfo, content.erid)
        }
    }

    /**
     * Paging learns whether more pages exist before the list changes; a fresh first page scrolls
     * the list back to the top.
     */
    private fun showOffers(content: OffersSearchViewState.Content) {
        paging.setHasMore(content.hasMoreContent)
        searchAdapter.submitList(content.offers) {
            // The scroll runs in the submitList callback, after the diff is applied, so it lands
            // on the new first item. By then binding may be null if the view was destroyed, and
            // the scroll is skipped.
            if (content.needScrollToFirstPosition) {
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    private fun showMerchantInfoDialog(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        withChildFragmentManager { manager ->
            OfferMerchantInfoBottomSheetDialog.show(manager, merchantInfo, erid)
        }
    }

    private fun requireBinding(): StateFlipRecyclerBinding {
        // Throws IllegalArgumentException when called outside the view lifecycle.
        return requireNotNull(binding)
    }

    private companion object {
        const val KEY_QUERY = "ru.quasano.money.offers.search.presentation.QUERY"

        /**
         * The next page is asked for once the list is scrolled within this many items of its end.
         */
        const val COUNTDOWN_THRESHOLD = 5
    }
}
