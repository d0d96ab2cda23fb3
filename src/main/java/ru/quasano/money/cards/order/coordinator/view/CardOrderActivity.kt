/*
 * Runs the card ordering flow by adding one coordinator fragment, built from an init step that the
 * launching intent carries. The companion's factory methods build those intents, and each one
 * passes through createIntent, which stores the step under the same extra key that showFragment
 * reads. Activity results are passed through accountProvider.observeWithLifecycle with the RESUMED
 * state. They are then forwarded to the finish-order fragment nested in the coordinator's child
 * fragment manager.
 */
package ru.quasano.money.cards.order.coordinator.view

import account.AccountProvider
import account.observeWithLifecycle
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import javax.inject.Inject
import valrinia.LayoutIds
import valrinia.ViewIdResources
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.order.CardOrderLogicInitStep
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ui.theme.BaseThemedActivity

class CardOrderActivity : BaseThemedActivity() {
    @Inject
    lateinit var accountProvider: AccountProvider

    /**
     * Both values are read from the holder when the activity object is constructed, before
     * onCreate runs.
     */
    private val component: CardsFeatureComponent = CardsFeatureComponentHolder.component
    private val fragmentProvider = CardsFeatureComponentHolder.api.getCardNavigator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any read of the lateinit accountProvider, which
        // onActivityResult uses; reading it earlier throws.
        component.injectCardOrderActivity(this)
        setContentView(LayoutIds.activity_card_order)
        showFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home button is routed to the back dispatcher, but the method still returns
                // the super result rather than true.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // forward the result to the current step fragment nested inside the coordinator fragment
        accountProvider.observeWithLifecycle(this, Lifecycle.State.RESUMED) {
            // Each lookup uses safe calls, so the result is dropped silently when the coordinator
            // or the finish fragment is absent.
            withFragmentManager { fm ->
                fm.findFragmentByTag(fragmentProvider.getOrderCoordinatorFragmentTag())?.withChildFragmentManager { childFm ->
                    val fragment = childFm.findFragmentByTag(fragmentProvider.getFinishCardOrderFragmentTag())

                    fragment?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    private fun showFragment() {
        // When a coordinator fragment already exists under its tag, as after the fragment manager
        // restores saved state, nothing is added, so no second coordinator is stacked in the
        // container.
        findFragmentByTag(fragmentProvider.getOrderCoordinatorFragmentTag()).let { findFragment ->
            if (findFragment is OrderCoordinatorFragment) return
        }

        // Without the init step extra, no transaction is committed and the container stays empty.
        val step = intent.getParcelableExtra<CardOrderLogicInitStep>(
            "ru.quasano.money.card.order.CARD_ORDER_INIT_STEP"
        ) ?: return

        commitFragmentTransaction {
            it.add(
                ViewIdResources.container,
                fragmentProvider.createOrderCoordinatorFragment(step),
                fragmentProvider.getOrderCoordinatorFragmentTag()
            )
        }
    }

    companion object {
        /**
         * Plastic and sticker orders may carry preset issue parameters, and these are passed on
         * into SelectDesignStep.
         */
        fun plasticIntent(context: Context, issueParameters: IssueParameters? = null): Intent =
            createIntent(context, CardOrderLogicInitStep.SelectDesignStep(YmCardType.PLASTIC, issueParameters))

        fun stickerIntent(context: Context, issueParameters: IssueParameters? = null): Intent =
            createIntent(context, CardOrderLogicInitStep.SelectDesignStep(YmCardType.STICKER, issueParameters))

        /**
         * Virtual orders from this factory never carry preset parameters.
         */
        fun virtualIntent(context: Context): Intent =
            createIntent(context, CardOrderLogicInitStep.SelectDesignStep(YmCardType.VIRTUAL, null))

        fun virtualOnboardingIntent(
            context: Context,
            issueParameters: IssueParameters? = null,
            isOnboardingInProgress: Boolean = false
        ): Intent {
            // Beyond the init step, this factory sets a need-result flag and the onboarding state,
            // both under their own extra keys.
            return createIntent(context, CardOrderLogicInitStep.SelectDesignStep(YmCardType.VIRTUAL, issueParameters))
                .putExtra("ru.quasano.money.cards.order.finish.EXTRA_NEED_RESULT", true)
                .putExtra("ru.quasano.money.extra.EXTRA_CARDS_IS_ONBOARDING_IN_PROGRESS", isOnboardingInProgress)
        }

        /**
         * The extra key here must match the one showFragment reads, or the activity starts with no
         * coordinator.
         */
        private fun createIntent(context: Context, initStep: CardOrderLogicInitStep): Intent {
            return Intent(context, CardOrderActivity::class.java).apply {
                putExtra("ru.quasano.money.card.order.CARD_ORDER_INIT_STEP", initStep)
            }
        }
    }
}
