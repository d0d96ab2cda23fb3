/*
 * Shows the all-shops screen from the states of a RuntimeViewModel. onCreate injects the
 * dependencies, onViewCreated wires the list and starts observing, and each ShopPreviewResult
 * state sets which of progress, list and error view is visible. The canLoadNextPage flag links
 * state and scrolling: a Content state whose after is not null sets it, and the scroll listener
 * clears it as it sends one request, so each page is asked for once. Effects show error snackbars.
 * A tap on a shop row sends an analytics action and then starts the shop screen.
 */
package ru.quasano.money.shopslego.allShops.presentation

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.messages.ResourceFailureMessageProvider
import app.shop.preview.ShopPreview
import app.shops.preview.ShopPreviewResult
import app.shops.preview.ShopsPreviewAction
import app.shops.preview.ShopsPreviewMessage
import di.shopslego.ShopIntentFactory
import io.you.money.R
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.shopslego.allShops.presentation.adapter.AllShopsAdapter
import ru.quasano.money.shopslego.di.ShopsLegoFeatureComponentHolder

/**
 * List of all shops, loaded page by page as the user scrolls to its end. A tap opens the shop and
 * is reported to analytics.
 */
class AllShopsFragment : Fragment(R.layout.fragment_all_shops) {

    lateinit var failureMessageProvider: ResourceFailureMessageProvider

    lateinit var shopIntentFactory: ShopIntentFactory

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var list: RecyclerView
    private lateinit var progress: ProgressBar
    private lateinit var errorView: EmptyStateLargeView

    private val shopsAdapter = AllShopsAdapter(onShopClick = ::openShop)

    /**
     * Set while the shown list has a next page and no request for it is running.
     */
    private var canLoadNextPage = false

    /**
     * The key is the one the module registers the view model under.
     */
    private val viewModel: RuntimeViewModel<ShopPreviewResult, ShopsPreviewAction, ShopsPreviewMessage> by viewModel(MARCH_KEY) {
        // The factory is read only when viewModel is first used, in onViewCreated, which runs
        // after onCreate has injected viewModelFactory. Using viewModel earlier would read an
        // uninitialised lateinit.
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShopsLegoFeatureComponentHolder.getFeatureComponent().injectAllShopsFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = ViewCompat.requireViewById(view, R.id.all_shops_list)
        progress = ViewCompat.requireViewById(view, R.id.all_shops_progress)
        errorView = ViewCompat.requireViewById(view, R.id.all_shops_error)

        val layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = shopsAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // RecyclerView also calls this after a layout pass with dx and dy of 0, so a first
            // page short enough to fit on screen still triggers the next request.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is requested once the last row comes into view.
                if (canLoadNextPage && layoutManager.findLastVisibleItemPosition() >= shopsAdapter.itemCount - 1) {
                    // The flag is cleared before the action is sent, so later scroll events do
                    // nothing until the next Content state sets it again. Example: 20 shops plus
                    // the loading row make itemCount 21, and the request goes out when position 20
                    // becomes visible.
                    canLoadNextPage = false
                    viewModel.handleAction(ShopsPreviewAction.Loading)
                }
            }
        })
        errorView.actionListener = { viewModel.handleAction(ShopsPreviewAction.LoadNextPage) }

        // Observation follows the view lifecycle, so states stop reaching views that were
        // destroyed. Failures of the view model itself are dropped by the empty onFail.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = { }
        )
    }

    private fun showState(state: ShopPreviewResult) {
        progress.isVisible = state is ShopPreviewResult.Loading
        list.isVisible = state is ShopPreviewResult.Content
        errorView.isVisible = state is ShopPreviewResult.Error
        when (state) {
            is ShopPreviewResult.Content -> {
                // after is checked on every Content state, so the loading row and further requests
                // stop once a page comes back without it.
                canLoadNextPage = state.after != null
                shopsAdapter.showShops(state.shopPreviewList, canLoadNextPage)
            }
            is ShopPreviewResult.Error -> {
                canLoadNextPage = false
                errorView.subtitle = failureMessageProvider.getFailureMessage(state.failure)
            }
            is ShopPreviewResult.Loading -> canLoadNextPage = false
        }
    }

    private fun showEffect(effect: ShopsPreviewMessage) {
        when (effect) {
            is ShopsPreviewMessage.FailMessage -> {
                showNoticeSnackbar(Notice.createError(failureMessageProvider.getFailureMessage(effect.failure))).show()
            }
        }
    }

    private fun openShop(shop: ShopPreview) {
        viewModel.handleAction(ShopsPreviewAction.SendAnalyticsSelectingShop(shop.title, shop.id))
        startActivity(shopIntentFactory.newShopIntent(requireContext(), shop.url, shop.id))
    }

    companion object {
        private const val MARCH_KEY = "AllShops"

        fun newInstance(): AllShopsFragment = AllShopsFragment()
    }
}
