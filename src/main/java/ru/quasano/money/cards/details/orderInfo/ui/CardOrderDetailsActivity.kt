/*
 * Shows one card order's details. onCreate injects dependencies, inflates the layout and adds a
 * toolbar with a back button, then reads the order from the launching intent. The order goes to a
 * fragment from the card navigator, placed in the container under the navigator's tag.
 * createIntent builds that intent with the matching extra.
 */
package ru.quasano.money.cards.details.orderInfo.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.cards.navigation.CardFeatureNavigator
import resources.R
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.entity.CardOrderDetailsEntity
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ui.theme.BaseThemedActivity

class CardOrderDetailsActivity : BaseThemedActivity() {

    /**
     * Read when the activity object is constructed, so the holder's component must already be set
     * before this activity is created.
     */
    private val featureComponent: CardsFeatureComponent = CardsFeatureComponentHolder.component
    /**
     * Resolved on first access; onCreate first touches it only after setContentView has inflated
     * the layout holding the top bar.
     */
    private val topBar: TopBarDefault by lazy { findViewById(R.id.topBar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        featureComponent.injectCardOrderDetailsActivity(this)
        setContentView(R.layout.activity_card_order_details)

        setupToolbarWithBackButton(
            toolbar = topBar.toolbar,
            title = getString(R.string.bank_cards_button_open)
        )

        // With no extra, no fragment is added and the container stays empty.
        intent.getParcelableExtra<CardOrderDetailsEntity>(EXTRA_ORDER_INFO)?.let {
            showOrderDetailsFragment(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        // The home item is still passed to the superclass, whose result is returned for every
        // item.
        return super.onOptionsItemSelected(item)
    }

    private fun showOrderDetailsFragment(orderDetails: CardOrderDetailsEntity) {
        val apiComponent = CardsFeatureComponentHolder.api
        val navigator: CardFeatureNavigator = apiComponent.getCardNavigator()
        withFragmentManager { fm ->
            // An existing fragment is reused; a details fragment that already has its view gets
            // the new order details
            val fragment = fm.findFragmentByTag(navigator.getCardOrderDetailsFragmentTag())
                ?.also {
                    // A found fragment of another type, or one whose view is not yet created, is
                    // committed again without the new details.
                    if (it is CardOrderDetailsFragment && it.view != null) {
                        it.showActualViews(orderDetails)
                    }
                }
                ?: navigator.createCardOrderDetailsFragment(orderDetails = orderDetails)
            commitFragmentTransaction {
                it.replace(
                    R.id.fragmentContainer,
                    fragment,
                    navigator.getCardOrderDetailsFragmentTag()
                )
            }
        }
    }

    companion object {

        fun createIntent(context: Context, orderDetails: CardOrderDetailsEntity): Intent {
            return Intent(context, CardOrderDetailsActivity::class.java)
                .putExtra(EXTRA_ORDER_INFO, orderDetails)
        }

        /**
         * createIntent and onCreate must share this key for the details to arrive.
         */
        private const val EXTRA_ORDER_INFO =
            "ru.quasano.money.cards.delivery.details.EXTRA_ORDER_INFO"
    }
}
