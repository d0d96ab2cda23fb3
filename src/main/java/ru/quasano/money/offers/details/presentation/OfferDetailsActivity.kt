/*
 * Shows the details of one offer. onCreate fills the dependencies from the feature component and
 * builds an OfferDetailsViewModelFactory from the intent extras. It then registers a fragment
 * callback that hands that factory to fragments, inflates the layout and passes the readonly flag
 * to an OfferDetailsFragment if the container already holds one. The companion's two builders
 * write the same extra keys that onCreate reads back.
 */
package ru.quasano.money.offers.details.presentation

import account.AccountProvider
import analytics4.AnalyticsSender
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.fragment.FragmentViewModelInjector
import app.res.IdResources
import app.res.LayoutIds
import offers.details.state.createDeeplinkIntent
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.details.OfferDetailsViewModelFactory
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.di.OffersFeatureComponent
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.entity.OfferListViewEntity
import ui.theme.BaseThemedActivity
import ui.theme.ThemeRepository

class OfferDetailsActivity : BaseThemedActivity() {

    /**
     * Taken from the holder when the activity is constructed; onCreate uses it for injection and
     * for cardsRepository.
     */
    private val component: OffersFeatureComponent = OffersFeatureComponentHolder.getComponent()
    
    /**
     * Not assigned in this class; onCreate reads this and analyticsSender when it builds the
     * factory, so both must be set by then.
     */
    lateinit var accountProvider: AccountProvider

    lateinit var analyticsSender: AnalyticsSender

    lateinit var themeResolver: ThemeRepository

    private lateinit var offerDetailsViewModelFactory: OfferDetailsViewModelFactory

    /**
     * The factory is passed as a lambda, so it is read only when a fragment callback fires. The
     * true argument makes the callbacks recursive, covering child fragments too.
     */
    private fun initComponentsViewModels() {
        withFragmentManager {
            it.registerFragmentLifecycleCallbacks(
                FragmentViewModelInjector({ offerDetailsViewModelFactory }), true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        setStatusBarLight(true)

        // Fall back to an empty offer when the activity was started without one
        val inputOfferIntent = intent.getParcelableExtra<OfferIntent>("KEY_OFFER")
            ?: OfferIntent(OfferListViewEntity("", false), "", OfferPlaceType.UNKNOWN)
        // The third argument is true only on a fresh start and false when the activity is
        // recreated from saved state.
        offerDetailsViewModelFactory = OfferDetailsViewModelFactory(
            inputOfferIntent,
            intent.getBooleanExtra("readonlyMode", false),
            savedInstanceState == null,
            intent.getParcelableExtra("analytics_bundle"),
            accountProvider,
            component.cardsRepository,
            analyticsSender
        )

        // This runs after the factory is assigned and before setContentView, so fragments attached
        // by the layout can already reach the factory.
        initComponentsViewModels()

        setContentView(LayoutIds.activity_offer_details)
        withFragmentManager { fragmentManager ->
            val details = fragmentManager.findFragmentById(IdResources.fragmentContainer) as? OfferDetailsFragment
            // The safe cast yields null when the container holds no OfferDetailsFragment, and then
            // the readonly flag reaches only the factory.
            details?.setReadonlyMode(intent.getBooleanExtra("readonlyMode", false))
        }
    }

    companion object {

        /**
         * No readonlyMode extra is written here, so onCreate reads the default false.
         */
        fun createIntent(context: Context, offer: OfferIntent, analytics: Bundle? = null): Intent {
            return Intent(context, OfferDetailsActivity::class.java).putExtra("KEY_OFFER", offer)
                .putExtra("analytics_bundle", analytics)
        }

        /**
         * The offer is built from the id alone through createDeeplinkIntent, and readonly defaults
         * to false.
         */
        fun createReadonlyIntent(context: Context, offerId: String, readonly: Boolean = false, analytics: Bundle? = null): Intent {
            return Intent(context, OfferDetailsActivity::class.java)
                .putExtra("KEY_OFFER", createDeeplinkIntent(offerId))
                .putExtra("readonlyMode", readonly)
                .putExtra("analytics_bundle", analytics)
        }
    }
}
