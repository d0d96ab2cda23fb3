/*
 * Hosts the offer search screen. onCreate injects dependencies and registers fragment callbacks
 * that supply a lazily built view model factory, then adds OffersSearchFragment unless one already
 * exists. The factory's repository wraps the OffersApi delivered through onServiceCreated.
 */
package ru.quasano.money.offers.search.presentation

import analytics4.AnalyticsSender
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import offers3.OffersApi
import factory.OffersSearchViewModelFactory
import app.fragment.FragmentViewModelInjector
import account.prefs.AppPreferences
import app.navigation.LinkRouter
import app.res.OfferServiceConsumer
import res.R
import java.util.concurrent.Executors
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.utils.Async
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.repository.OfferApiRepositoryImpl
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity

class OffersSearchActivity : BaseThemedActivity(), OfferServiceConsumer {

    private lateinit var offerApiService: OffersApi
    lateinit var analyticsSender: AnalyticsSender
    lateinit var prefs: AppPreferences
    lateinit var appNavigator: LinkRouter

    private val componentHolder = OffersFeatureComponentHolder.getComponent()

    /**
     * Built on first read, and it reads offerApiService at that moment, so if onServiceCreated has
     * not run yet the lateinit access throws UninitializedPropertyAccessException.
     */
    private val offersSearchViewModelFactory by lazy {
        OffersSearchViewModelFactory(
            analyticsSender,
            OfferApiRepositoryImpl(offerApiService) {
                // The lambda leaves the reading of the installation identifier to the repository,
                // and a null value is replaced by an empty string.
                prefs.installationIdentifierPreference().value ?: ""
            },
            Async.getScheduler(),
            Executors.newSingleThreadScheduledExecutor(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and callback registration come before super.onCreate because that call
        // restores saved fragments, and those fragments need the factory already wired.
        componentHolder.inject(this)
        initComponentsViewModels()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.offers_search_activity)
        // The search field is a menu item of this toolbar.
        setupToolbarWithBackButton(findViewById(R.id.toolbar))
        // On recreation the restored fragment is found by its class-name tag, so a second one is
        // not added on top.
        if ((findFragmentByTag(OffersSearchFragment::class.java.name) as OffersSearchFragment?) == null) {
            val searchFragment = OffersSearchFragment()
            commitFragmentTransaction {
                it.add(R.id.fragment_container, searchFragment, OffersSearchFragment::class.java.name)
            }
        }
    }

    private fun initComponentsViewModels() = withFragmentManager {
        // The true flag also covers child fragments, and the lambda defers building the factory
        // until the injector asks for it.
        it.registerFragmentLifecycleCallbacks(FragmentViewModelInjector { offersSearchViewModelFactory }, true)
    }

    override fun onServiceCreated(service: OffersApi) {
        offerApiService = service
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow is routed through the back dispatcher, and the super result is still
            // returned.
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {

        fun createIntent(context: Context) = Intent(context, OffersSearchActivity::class.java)
    }
}
