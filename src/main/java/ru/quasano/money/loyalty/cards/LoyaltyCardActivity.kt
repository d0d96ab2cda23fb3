/*
 * Hosts the loyalty-cards navigation graph and opens it at a screen picked by intent extras. The
 * companion factories build the launch intents. onCreate injects dependencies, inflates the layout
 * and sets the graph, in that order. It then calls navigateToScreen, which reads EXTRA_SCREEN and
 * moves from the start destination to the card details or onboarding screen.
 */
package ru.quasano.money.loyalty.cards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.util2.navigateIfActionExists
import loyalty.partners.NavDestinations
import loyalty.R
import okhttp3.OkHttpClient
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponent
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ui.theme.BaseThemedActivity

class LoyaltyCardActivity : BaseThemedActivity() {
    /**
     * Read from the holder when the activity is constructed, then used in onCreate to inject this
     * activity.
     */
    private val featureComponent: PrideRelFeatureComponent =
        PrideRelFeatureComponentHolder.component

    companion object IntentFactory {
        private const val EXTRA_SCREEN = "ru.quasano.money.loyalty.cards.EXTRA_SCREEN"
        private const val EXTRA_CARD_ID = "ru.quasano.money.loyalty.cards.EXTRA_CARD_ID"
        private const val EXTRA_START_SOURCE_ORDINAL = "ru.quasano.money.loyalty.cards.start_source_ordinal"
        private const val EXTRA_CARD_EDITOR_REFERER = "ru.quasano.money.extra.CARD_EDITOR_REFERER"
        private const val EXTRA_LOYALTY_CARDS_IS_ONBOARDING_IN_PROGRESS =
            "ru.quasano.money.extra.EXTRA_LOYALTY_CARDS_IS_ONBOARDING_IN_PROGRESS"
        private const val ARG_SAVED_CARD_DETAILS_CARD_ID = "ru.quasano.money.extra.SAVED_CARD_DETAILS_CARD_ID"

        private const val SCREEN_CARDS = 1
        private const val SCREEN_CARD = 2
        private const val SCREEN_ONBOARDING = 3

        /**
         * Sets no EXTRA_SCREEN, so navigateToScreen falls back to SCREEN_CARDS and the graph stays
         * at its start destination. This class never reads the referer or start-source extras.
         */
        fun createIntent(
            context: Context,
            refererKey: Int = -1,
            startSourceOrdinal: Int? = -1
        ): Intent {
            return Intent(context, LoyaltyCardActivity::class.java)
                .putExtra(EXTRA_CARD_EDITOR_REFERER, refererKey)
                .putExtra(EXTRA_START_SOURCE_ORDINAL, startSourceOrdinal)
        }

        /**
         * The onboarding-in-progress flag is stored in the intent, but this class never reads it.
         */
        fun createOnboardingIntent(
            context: Context,
            isOnboardingInProgress: Boolean = false
        ): Intent {
            return Intent(context, LoyaltyCardActivity::class.java)
                .putExtra(
                    EXTRA_SCREEN,
                    SCREEN_ONBOARDING
                )
                .putExtra(EXTRA_LOYALTY_CARDS_IS_ONBOARDING_IN_PROGRESS, isOnboardingInProgress)
        }

        fun createCardIntent(
            context: Context,
            cardId: String
        ): Intent {
            return Intent(context, LoyaltyCardActivity::class.java)
                .putExtra(
                    EXTRA_SCREEN,
                    SCREEN_CARD
                )
                .putExtra(EXTRA_CARD_ID, cardId)
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var okHttpClient: OkHttpClient


    private fun navigateToScreen() {
        val navController = findNavController(NavDestinations.navHostId)
        // The inclusive popUpTo removes popUpToId and everything above it from the back stack.
        // Pressing back from the target screen therefore does not return to those destinations.
        val navOptions = NavOptions.Builder().setPopUpTo(NavDestinations.popUpToId, true).build()

        // A missing extra defaults to SCREEN_CARDS. Any integer other than 1, 2 or 3 matches no
        // branch, so no navigation happens.
        when (intent.getIntExtra(EXTRA_SCREEN, SCREEN_CARDS)) {
            // No navigation here, so the graph's start destination stays shown.
            SCREEN_CARDS -> {
            }
            SCREEN_CARD -> {
                // The card id is passed through as is. If EXTRA_CARD_ID is absent, the bundle
                // holds a null id.
                navController.navigateIfActionExists(
                    resId = NavDestinations.savedCardDetailsAction,
                    args = bundleOf(
                        ARG_SAVED_CARD_DETAILS_CARD_ID to intent.getStringExtra(
                            EXTRA_CARD_ID
                        )
                    ),
                    navOptions = navOptions
                )
            }
            SCREEN_ONBOARDING -> {
                navController.navigateIfActionExists(
                    resId = NavDestinations.onboardingAction,
                    args = null,
                    navOptions = navOptions
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout and graph are set up, so injected fields are assigned before any
        // navigation starts.
        featureComponent.injectCardActivity(this)
        setContentView(R.layout.loyalty_cards_activity)
        // The graph has to be set before navigateToScreen, because the navigation actions are
        // resolved against the current graph.
        findNavController(NavDestinations.navHostId).setGraph(R.navigation.loyalty_cards_navigation)
        navigateToScreen()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is routed to the back dispatcher, so it behaves like a back press. The
        // return value still comes from super, so the item is not marked as handled here.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
