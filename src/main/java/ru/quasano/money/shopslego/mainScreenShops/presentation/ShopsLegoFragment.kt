/*
 * Shows the ShopPromoResult states of a RuntimeViewModel as a horizontal row of cards: Empty fills
 * it with placeholders, Content fills it with shop cards, and Error hides the list. The row also
 * sends actions to the view model. A tap sends the analytics action before the shop screen starts,
 * a card whose colour cannot be parsed reports its id, and refresh from the host sends the Idle
 * action.
 */
package ru.quasano.money.shopslego.mainScreenShops.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.messages.ResourceFailureMessageProvider
import app.shop.preview.ShopPromo
import di.shopslego.ShopIntentFactory
import io.you.money.R
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.shopslego.di.ShopsLegoFeatureComponentHolder
import ru.quasano.money.shopslego.mainScreenShops.presentation.adapter.ShopsLegoAdapter
import shop.promo.ShopPromoMessage
import shop.promo.ShopPromoResult
import shop.promo.ShopPromoAction

/**
 * Row of shop cards on the shopping tab. A tap opens the shop and is reported to analytics; the
 * row is hidden while the shops cannot be loaded.
 */
class ShopsLegoFragment : Fragment(R.layout.fragment_shops_lego) {

    lateinit var failureMessageProvider: ResourceFailureMessageProvider

    lateinit var shopIntentFactory: ShopIntentFactory

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var list: RecyclerView

    /**
     * The onParseFail lambda reads viewModel only when a card is bound, which happens after
     * onCreate has injected viewModelFactory, so the adapter can be built when the fragment is
     * constructed.
     */
    private val shopsAdapter = ShopsLegoAdapter(
        onShopClick = ::openShop,
        onParseFail = { shopPromoId -> viewModel.handleAction(ShopPromoAction.ParseItemContentFail(shopPromoId)) }
    )

    /**
     * The key is the one the module registers the view model under.
     */
    private val viewModel: RuntimeViewModel<ShopPromoResult, ShopPromoAction, ShopPromoMessage> by viewModel(MARCH_KEY) {
        // Read lazily on the first use of viewModel, in onViewCreated after injection.
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShopsLegoFeatureComponentHolder.getFeatureComponent().injectShopsLegoFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = ViewCompat.requireViewById(view, R.id.shops_lego_list)
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        list.adapter = shopsAdapter

        // Observation follows the view lifecycle, and failures of the view model itself are
        // dropped by the empty onFail.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = { }
        )
    }

    /**
     * Loads the shops again.
     */
    fun refresh() {
        // Needs onCreate to have run, because the first use of viewModel reads the injected
        // factory.
        viewModel.handleAction(ShopPromoAction.Idle)
    }

    private fun showState(state: ShopPromoResult) {
        // Only Error hides the row. Empty keeps it visible, so the placeholder cards show.
        list.isVisible = state !is ShopPromoResult.Error
        when (state) {
            is ShopPromoResult.Empty -> shopsAdapter.showLoading()
            is ShopPromoResult.Content -> shopsAdapter.showShops(state.shopPromos)
            is ShopPromoResult.Error -> Unit
        }
    }

    private fun showEffect(effect: ShopPromoMessage) {
        when (effect) {
            is ShopPromoMessage.FailMessage ->
                showNoticeSnackbar(Notice.createError(failureMessageProvider.getFailureMessage(effect.failure))).show()
        }
    }

    private fun openShop(shop: ShopPromo) {
        viewModel.handleAction(ShopPromoAction.SendAnalyticsSelectingShop(shop.title, shop.id))
        startActivity(shopIntentFactory.newShopIntent(requireContext(), shop.url, shop.id))
    }

    companion object {
        private const val MARCH_KEY = "ShopsLego"

        fun newInstance(): ShopsLegoFragment = ShopsLegoFragment()
    }
}
