/*
 * Hosts one card's details screen, choosing between a card-info fragment and a delivery fragment
 * based on the state that a RuntimeViewModel hands back. After injection in onCreate, onPostCreate
 * registers callbacks on the view model, and each CardDetailsState is routed through showState to
 * the content, progress or error path. Pull-to-refresh and the error screen's action both send
 * CardStateRequested for the same cardId. Content fragments are found by the navigator's tags in
 * main_area and reused, or created and added, before a flipper call runs. The window is marked
 * secure only while card info is shown.
 */
package ru.quasano.money.cards.detailsCoordinator.presentation

import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import account.AccountProvider
import account.observeWithLifecycle
import app.agreements.AgreementSource
import ui.theme.BaseThemedActivity
import app.cards.state.CardDetailsContent
import ru.quasano.money.cards.detailsCoordinator.CardDetailsAction
import app.screen.state4.CardDetailsEffect
import app.screen.state4.CardDetailsState
import cards.details.injection.toErrorTriple
import extensions.runInTransaction
import javax.inject.Inject
import app.common.messages.ResourceFailureMessageProvider
import valrinia.LayoutIds
import valrinia.ViewIdResources
import app.cards.navigation.CardFeatureNavigator
import ru.quasano.money.cards.details.delivery.ui.CardDeliveryFragment
import ru.quasano.money.cards.detailsCoordinator.impl.CardDetailsCoordinatorViewModelFactory
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.MessageType
import ru.quasano.money.cards.info.presentation.CardInfoFragment
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.widget.RefreshLayout
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.resources.first.SharedResources

/**
 * Implements OnRefreshListener itself, so initViews can register the activity on the refresher
 * directly.
 */
class CardDetailsCoordinatorActivity : BaseThemedActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read when the activity is constructed, so CardsFeatureComponentHolder must already hold a
     * component by then.
     */
    private val cardsComponent: CardsFeatureComponent = CardsFeatureComponentHolder.component

    /**
     * Filled by injectCardDetailsCoordinatorActivity in onCreate; reading it earlier, through
     * viewModelFactory, would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cardStateRepository: AgreementSource

    @Inject
    lateinit var accountProvider: AccountProvider

    /**
     * These view lookups are lazy and only work after setContentView in onCreate; touching one
     * before that would find nothing.
     */
    private val flipper: StateFlipViewGroup by lazy { findViewById(ViewIdResources.refreshable_flipper) }
    private val refresher: RefreshLayout by lazy { findViewById(ViewIdResources.refresher) }
    private val errorContainer: EmptyStateLargeView by lazy { findViewById(ViewIdResources.empty_error) }
    private val topBar: TopBarDefault by lazy { findViewById(ViewIdResources.top_bar_default) }

    private val cardsFragmentFactory: CardFeatureNavigator by lazy {
        CardsFeatureComponentHolder.api.getCardNavigator()
    }

    /**
     * Resolved once per instance: the CARD_ID string extra comes first, then the id of a CARD
     * parcelable. If neither is present, it throws IllegalStateException on first use.
     */
    private val cardId: String by lazy {
        val sentIntent = this.intent
        sentIntent?.getStringExtra("ru.quasano.money.extra.CARD_ID")
            ?: sentIntent?.getParcelableExtra<CardInfoEntity>("ru.quasano.money.extra.CARD")?.id
            ?: error("Can't find cardId")
    }

    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * The factory is only consulted when no view model is stored yet under the key below. After a
     * configuration change, the existing instance is returned and this factory's cardId is not
     * used again.
     */
    private val viewModelFactory by lazy {
        CardDetailsCoordinatorViewModelFactory(cardStateRepository, cardId)
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<CardDetailsState, CardDetailsAction, CardDetailsEffect> by lazy {
        // The fixed key ties the instance to this activity's ViewModelStore. The cast to the
        // concrete state, action and effect types is unchecked, which is why the warning is
        // suppressed.
        ViewModelProvider(this, viewModelFactory).get(
            "cardDetailsCoordinator",
            RuntimeViewModel::class.java
        ) as RuntimeViewModel<CardDetailsState, CardDetailsAction, CardDetailsEffect>
    }

    /**
     * Shared by swipe-to-refresh and the error screen's action button, so both paths issue the
     * same request for the current cardId.
     */
    private fun reloadCardDetails() {
        viewModel.i(CardDetailsAction.CardStateRequested(cardId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModelFactory, which reads the injected
        // cardStateRepository.
        cardsComponent.injectCardDetailsCoordinatorActivity(this)

        setContentView(LayoutIds.card_details_coordinator_activity)

        setupToolbarWithBackButton(topBar.toolbar)
        // Runs after setContentView because it needs the lazily found refresher and
        // errorContainer.
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true with an empty menu, so the toolbar shows no items. invalidateOptionsMenu in
        // showEmptyState rebuilds it just as empty.
        menu.clear()
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Hands j this activity and three callbacks. The first passes a CardDetailsState to
        // showState, the second does nothing, and the third shows an error snackbar.
        viewModel.j(this,
            { state: CardDetailsState -> showState(state) },
            {
            },
            {
                showNoticeSnackbar(Notice.createError(getString(SharedResources.common_reportable_error))).show()
            })
    }

    override fun onRefresh() {
        reloadCardDetails()
    }

    private fun showState(state: CardDetailsState) {
        when (state) {
            is CardDetailsState.Content -> showLoadedState(state)
            is CardDetailsState.ProgressState -> showEmptyState()
            is CardDetailsState.Error -> showErrorState(state)
        }
    }

    /**
     * FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
     * displays. The flag is set for card info and cleared for delivery and error screens.
     */
    private fun setSecureFlag(isEnabled: Boolean) {
        if (isEnabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun showCardDetailsInfoFragment(state: CardDetailsContent.Info, endAction: () -> Unit) {
        withFragmentManager { fm ->
            val fragment = findCardInfoFragment(fm)
            fragment?.let {
                // The existing arguments bundle is reused and cleared, so a fragment rebuilt from
                // its arguments would carry only the latest card rather than stale entries.
                val args = it.arguments ?: Bundle()
                args.clear()
                args.putParcelable("ru.quasano.money.extra.CARD", state.cardInfo)
                it.arguments = args

                // An existing fragment is updated in place with an empty message type, and
                // endAction runs right away because there is no transaction to wait for.
                it.showCardInfo(state.cardInfo, MessageType.MESSAGE_TYPE_EMPTY)
                endAction.invoke()
            } ?: run {
                // With no fragment under the card-info tag, a new one is added under that tag.
                // endAction runs only after the transaction commits, so the flipper switches once
                // the fragment is in place.
                fm.runInTransaction {
                    replace(
                        ViewIdResources.main_area,
                        createCardInfoFragment(state.cardInfo),
                        cardsFragmentFactory.getCardInfoFragmentTag()
                    )
                    runOnCommit { endAction.invoke() }
                }
            }
        }
    }

    private fun showDeliveryDetailsFragment(state: CardDetailsContent.Delivery, endAction: () -> Unit) {
        withFragmentManager { fm ->
            fm.findFragmentByTag(cardsFragmentFactory.getCardDeliveryFragmentTag())
                .let { fragment ->
                    (fragment as? CardDeliveryFragment)?.let {
                            // A fragment is reused only if the tag lookup finds a
                            // CardDeliveryFragment. Anything else under that tag, or nothing,
                            // falls through to creating a new one.
                            it.showDeliveryDetails(state.deliveryInfo)
                            endAction.invoke()
                    } ?: run {
                        val cardDeliveryFragment = cardsFragmentFactory.createCardDeliveryFragment(
                            state.deliveryInfo
                        )
                        fm.runInTransaction {
                            replace(
                                ViewIdResources.main_area,
                                cardDeliveryFragment,
                                cardsFragmentFactory.getCardDeliveryFragmentTag()
                            )
                            // As with card info, the flipper switch waits until the replacement is
                            // committed.
                            runOnCommit { endAction.invoke() }
                        }
                        cardDeliveryFragment
                    }
                }
        }
    }

    private fun showLoadedState(state: CardDetailsState.Content) {
        // Every state path stops the refresh spinner, so a pull-to-refresh never stays spinning
        // whichever state arrives.
        refresher.isRefreshing = false

        with(state.cardState) {
            when (this) {
                is CardDetailsContent.Info -> {
                    // Secured before the fragment is shown, so card info is never displayed in an
                    // unsecured window.
                    setSecureFlag(true)
                    showCardDetailsInfoFragment(this) {
                        flipper.b()
                    }
                }
                is CardDetailsContent.Delivery -> {
                    setSecureFlag(false)
                    showDeliveryDetailsFragment(this) {
                        flipper.b()
                    }
                }
            }
        }
    }

    private fun showErrorState(state: CardDetailsState.Error) {
        refresher.isRefreshing = false
        setSecureFlag(false)
        // toErrorTriple yields an icon drawable resource id, a subtitle and an action for the
        // error view.
        val (icon, subtitle, action) = state.toErrorTriple(resources, errorMessageRepository)
        with(errorContainer) {
            this.icon = ResourcesCompat.getDrawable(resources, icon, theme)
            this.subtitle = subtitle
            this.action = action
        }
        flipper.d()
    }

    private fun showEmptyState() {
        // Goes through the overridden setTitle, clearing the top bar's title.
        title = null
        invalidateOptionsMenu()
        refresher.isRefreshing = false
        flipper.e()
    }

    /**
     * Redirects every title change, including Activity.title assignments, to the custom top bar
     * instead of the default action bar.
     */
    override fun setTitle(title: CharSequence?) {
        topBar.title = title
    }

    private fun initViews() {
        refresher.setOnRefreshListener(this)
        errorContainer.setActionListener {
            reloadCardDetails()
        }
    }

    private fun createCardInfoFragment(cardInfoEntity: CardInfoEntity): CardInfoFragment {
        // The activity's extras form the base of the new fragment's arguments. The MESSAGE_TYPE
        // and tokenization extras put in by createIntent are therefore passed along together with
        // the CARD parcelable.
        val args = intent?.extras ?: Bundle()
        args.putParcelable("ru.quasano.money.extra.CARD", cardInfoEntity)

        intent?.extras?.clear()

        return cardsFragmentFactory.createCardInfoFragment(args)
    }

    private fun findCardInfoFragment(fm: FragmentManager): CardInfoFragment? {
        // A safe cast, so a fragment of another type under the card-info tag counts as absent.
        return fm.findFragmentByTag(cardsFragmentFactory.getCardInfoFragmentTag()) as? CardInfoFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to the card-info fragment through an observer on
        // accountProvider, scoped to the RESUMED lifecycle state. If no CardInfoFragment is
        // attached when that observer runs, the result is dropped.
        accountProvider.observeWithLifecycle(this, Lifecycle.State.RESUMED) {
            withFragmentManager { fm ->
                findCardInfoFragment(fm)?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object Launcher {
        /**
         * Builds the launch intent. CARD_ID is always set here, so cardId resolves from its first
         * lookup when the activity is started this way.
         */
        fun createIntent(
            context: Context,
            cardId: String,
            messageType: MessageType = MessageType.MESSAGE_TYPE_EMPTY,
            isTokenizationSuccess: Boolean = false
        ): Intent {
            return Intent(context, CardDetailsCoordinatorActivity::class.java).apply {
                putExtra("ru.quasano.money.extra.CARD_ID", cardId)
                putExtra("ru.quasano.money.extra.MESSAGE_TYPE", messageType)
                putExtra("ru.quasano.money.extra.EXTRA_TOKENIZATION_SUCCESS", isTokenizationSuccess)
            }
        }
    }
}
