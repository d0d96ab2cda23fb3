/*
 * Shows the user's cards list screen, built from three lists: the cards, card order offers and
 * paged info offers. Its dependencies are injected in onCreate, and the lazily built mapper,
 * providers and view model use them. User taps and broadcasts become CardsAction values passed to
 * viewModel.i, and screen states and effects come back through showState and showEffect. Screen
 * states fill the adapters, and effects open screens, dialogs or snackbars. Activity launchers and
 * the broadcast dispatcher are made at construction, and the receiver is only registered between
 * onAttach and onDetach.
 */
package ru.quasano.money.cards.cardsList.presentation

import account.AccountProvider
import account.prefs.AppPreferences
import actions.DataAction
import analytics4.AnalyticsSender
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import app.cards.actions.CardsAction
import app.cards.actions.CardsEffect
import app.cards.actions.CardsScreenState
import app.cards.bindings.CardsListMapper
import app.cards.bindings.InfoOfferAdapter
import app.cards.bindings.InfoOffersSpacingDecoration
import app.cards.bindings.buildInformers
import app.cards.bindings.setRoundedOutline
import app.cards.navigation.CardNavigator
import app.cards.presentation.InternalCardItem
import app.common.messages.ResourceFailureMessageProvider
import app.contactless.card.ContactlessCardRepository
import app.resources.first.SharedResources
import app.util3.Dismissible
import broadcast.IntentDispatcher
import app.showcase.header.AmountFormatter
import cards.list.CardsListSource
import cards.mapping.runWithOverrideTransition
import cards.offers.ui.CardOfferAdapter
import content.ContentSource
import javax.inject.Inject
import valrinia.DimenRes2
import valrinia.LayoutIds
import valrinia.StringRes2
import valrinia.ViewIdResources
import ru.quasano.money.cards.activation.CardActivationActivity
import ru.quasano.money.cards.mireLix.presentation.ExpirationPeriodProlongationActivity
import ru.quasano.money.cards.cardsList.impl.CardsListViewModelFactory
import ru.quasano.money.cards.cardsList.presentation.adapter.CardsAdapter
import ru.quasano.money.cards.cardsList.presentation.model.InfoOfferType
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.entity.CardItemType
import ru.quasano.money.cards.listCoordinator.launchCardDetailsOnFinish
import ru.quasano.money.cards.listCoordinator.showCardIssuedNotice
import ru.quasano.money.cards.listCoordinator.handleShowCardResultData
import ru.quasano.money.cards.listCoordinator.showStickerIssuedNotice
import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.yoopackages.model.PackageResourceManagerImpl
import ru.evtatia.sdk.gui.dialog.PopupDialogFragment
import ru.evtatia.sdk.gui.utils.extensions.c
import ru.evtatia.sdk.gui.utils.extensions.e
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import ui.binding.RecyclerListBinding

class CardsListFragment : Fragment(LayoutIds.cardsList), Dismissible {

    @Inject
    lateinit var cardsIntegration: CardNavigator

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var mcbpHceService: ContactlessCardRepository

    @Inject
    lateinit var amountFormatter: AmountFormatter

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var interactor: CardsListSource

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var multiCurrencyStaticInfoRepository: ContentSource

    /**
     * Read when the fragment is constructed, so the holder must already have a component at that
     * point.
     */
    private val cardsComponent = CardsFeatureComponentHolder.component

    /**
     * Holds the host context cast to DataAction from onAttach until onDetach, so it is null
     * outside that span.
     */
    private var dataAction: DataAction? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws when read outside
     * that span.
     */
    private var viewBinding: RecyclerListBinding? = null
    /**
     * The three adapters are set in initCardsRecyclers, and renderContent reads them, so rendering
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var cardsAdapter: CardsAdapter
    private lateinit var cardsOffersAdapter: CardOfferAdapter
    private lateinit var cardsInfoOffersAdapter: InfoOfferAdapter

    private val cardsListMapper by lazy {
        CardsListMapper(prefs, mcbpHceService, cardsIntegration)
    }

    private val packageResourceManager by lazy {
        PackageResourceManagerImpl(resources, multiCurrencyStaticInfoRepository)
    }

    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }

    private val viewModelFactory by lazy {
        CardsListViewModelFactory(interactor, analyticsSender, cardsIntegration)
    }

    /**
     * Requested under the key "CardsList" from this fragment's viewModelStore, and cast to the
     * typed form because get takes only the raw g_2 class.
     */
    private val viewModel: g_2<CardsScreenState, CardsAction, CardsEffect> by lazy {
        @Suppress("UNCHECKED_CAST")
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("CardsList", g_2::class.java) as g_2<CardsScreenState, CardsAction, CardsEffect>
    }

    private val binding get() = requireNotNull(viewBinding)
    /**
     * Built as a field so the same instance is registered in onAttach and unregistered in
     * onDetach.
     */
    private val intentDispatcher = createIntentDispatcher()

    /**
     * Activity result launchers must be registered before the fragment reaches CREATED, so they
     * are all field initializers.
     */
    private val cardDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> result.handleShowCardResultData(activity, cardsIntegration) }

    /**
     * When a virtual card order finishes, its result may go on to launch card details through
     * cardDetailsLauncher.
     */
    private val virtualCardOrderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> result.launchCardDetailsOnFinish(requireContext(), cardDetailsLauncher) }

    private val ymCardOrderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> result.showCardIssuedNotice(this) }

    private val stickerOrderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> result.showStickerIssuedNotice(this) }

    /**
     * Runs on every resume and passes UpdateCards with the result of consumeMultiCurrencyPromo, so
     * a pending promo link changes that one update only.
     */
    override fun dismiss() {
        viewModel.i(CardsAction.UpdateCards(consumeMultiCurrencyPromo()))
    }

    override fun cancel() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement DataAction.
        dataAction = context as DataAction
        requireContext().registerReceiver(intentDispatcher, intentDispatcher.createFilter())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any lazy field that reads an injected dependency is used.
        cardsComponent.injectCardsListFragment(this)
    }

    /**
     * Replaces the default inflation of the constructor's layout id, keeping the binding in
     * viewBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return RecyclerListBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDetach() {
        // Unregisters before super.onDetach while requireContext still has a host to return.
        requireContext().unregisterReceiver(intentDispatcher)
        super.onDetach()
        dataAction = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the card activation item is handled here, and other ids go to the default handling.
        return if (item.itemId == ViewIdResources.cardActivation) {
            openCardActivation()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so the card activation menu item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)

        // Adapters must exist before the view model is observed, because a state can come back at
        // once and call renderContent.
        initCardsRecyclers()

        binding.refreshLayout.setOnRefreshListener { viewModel.i(CardsAction.Resume) }

        // Passes the view lifecycle owner, both handlers and a lambda that shows a snackbar with
        // the default error title.
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            showSnackbarWithMessage(getString(SharedResources.errorCodeDefaultTitle)).show()
        }

        binding.chipIcon.setOnClickListener {
            openCardActivation()
        }

        // Rebuilds the card's shape with every corner set to cardCornerRadius, the same radius
        // used for the action view's outline.
        binding.materialCard.apply {
            shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(this@CardsListFragment.resources.getDimension(DimenRes2.cardCornerRadius))
                .build()
        }

        binding.actionView.apply {
            title = getString(StringRes2.accountActionTitle)
            setOnClickListener { openAccountIntent() }
            setBackgroundColor(context.e(ru.evtatia.sdk.gui.gui.c_2.c))
            val paddingVertical = resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.K)
            // Keeps the horizontal padding and sets top and bottom to the same dimension.
            setPadding(
                paddingLeft,
                paddingVertical,
                paddingRight,
                resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.K)
            )
            c(context.getColor(ru.evtatia.sdk.gui.gui.d_2.g))
            setRoundedOutline(resources.getDimension(DimenRes2.cardCornerRadius))
        }
    }

    private fun initCardsRecyclers() {
        cardsAdapter = createCardsAdapter()
        binding.firstList.adapter = cardsAdapter

        cardsOffersAdapter = CardOfferAdapter(
            { showYmCardPromo() },
            { showVirtualCardPromo() },
            { showHceCardPromo() },
            { showStickerPromo() }
        )
        binding.secondList.adapter = cardsOffersAdapter

        cardsInfoOffersAdapter = InfoOfferAdapter(::onInfoOfferClick)
        binding.thirdList.apply {
            // Snaps the info offers list so it stops on one offer at a time.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = cardsInfoOffersAdapter
            addItemDecoration(InfoOffersSpacingDecoration(context.resources.getDimensionPixelOffset(ru.evtatia.sdk.gui.gui.e.E)))
        }
    }

    /**
     * Returns true and calls perform only when the host's data has the host "multicurrency_promo".
     * No host action or no data gives false. For example, data with host "multicurrency_promo"
     * gives true, and any other host gives false.
     */
    private fun consumeMultiCurrencyPromo(): Boolean {
        val action = dataAction ?: return false
        val data = action.data ?: return false
        if ("multicurrency_promo" == data.host) {
            action.perform()
            return true
        }
        return false
    }

    private fun onInfoOfferClick(type: InfoOfferType) {
        when (type) {
            InfoOfferType.MULTI_CURRENCY_AVAILABLE -> showCurrencyPackageAvailableDialog()
            InfoOfferType.MULTI_CURRENCY_UNAVAILABLE -> showCurrencyPackageUnavailableDialog()
            InfoOfferType.EXPIRATION_PROLONGATION -> startActivity(
                ExpirationPeriodProlongationActivity.createIntent(requireContext())
            )
        }
    }

    private fun openCardActivation() {
        startActivity(CardActivationActivity.createIntent(requireContext(), null))
    }

    private fun openAccountIntent() {
        startActivity(cardsIntegration.createAccountIntent(requireContext(), accountProvider.account!!))
    }

    private fun openContactlessCard() {
        cardDetailsLauncher.launch(cardsIntegration.createContactlessIntent(requireContext()))
    }

    private fun showHceCardPromo() {
        runWithOverrideTransition {
            startActivity(
                cardsIntegration.createAccountsIntent(requireContext())
            )
        }
    }

    private fun showStickerPromo() {
        runWithOverrideTransition { stickerOrderLauncher.launch(CardOrderActivity.stickerIntent(requireContext())) }
    }

    private fun showVirtualCardPromo() {
        runWithOverrideTransition { virtualCardOrderLauncher.launch(CardOrderActivity.virtualOnboardingIntent(requireContext())) }
    }

    private fun showYmCardPromo() {
        runWithOverrideTransition { ymCardOrderLauncher.launch(CardOrderActivity.plasticIntent(requireContext())) }
    }

    /**
     * Called for each Content state, so each render resubmits all three lists and stops the
     * pull-to-refresh spinner.
     */
    private fun renderContent(state: CardsScreenState.Content) {
        cardsAdapter.submitList(
            cardsListMapper.mapAll(requireContext(), state.cards, state.appContaclessPaymentStatus)
        )

        binding.contentLinear.o(true)

        cardsOffersAdapter.submitList(
            cardsListMapper.mapCardItems(requireContext(), state.cards)
        )

        binding.refreshLayout.isRefreshing = false

        // A card id passed from a push is opened once, then cleared from the arguments
        arguments?.let { args ->
            args.getString("ru.quasano.money.extra.PUSH_CARD_ID")?.let { cardId ->
                viewModel.i(CardsAction.OpenCardById(cardId))
                // Clearing the argument keeps later renders from opening the same card again.
                args.putString("ru.quasano.money.extra.PUSH_CARD_ID", null)
            }
        }

        val informers = state.cards.buildInformers(requireContext())

        cardsInfoOffersAdapter.submitList(informers)
    }

    /**
     * Passes Initialize before the dialog shows. The dialog's action button then passes
     * ReloadCards and closes the dialog.
     */
    private fun showCurrencyPackageAvailableDialog() {
        viewModel.i(CardsAction.Initialize)

        withChildFragmentManager { fm ->
            val dialog = PopupDialogFragment.show(
                fm,
                packageResourceManager.getAvailableDialogContent()
            )
            dialog.attachListener(object : PopupDialogFragment.DialogListener() {
                override fun onActionClick() {
                    viewModel.i(CardsAction.ReloadCards)
                    dialog.dismiss()
                }
            })

            // The dialog is the lambda's result for withChildFragmentManager.
            return@withChildFragmentManager dialog
        }
    }

    /**
     * Passes Refresh before the dialog shows, and here the action button only closes the dialog.
     */
    private fun showCurrencyPackageUnavailableDialog() {
        viewModel.i(CardsAction.Refresh)

        withChildFragmentManager { fm ->
            val dialog = PopupDialogFragment.show(
                fm,
                packageResourceManager.getUnavailableDialogContent()
            )
            dialog.attachListener(object : PopupDialogFragment.DialogListener() {
                override fun onActionClick() {
                    dialog.dismiss()
                }
            })

            return@withChildFragmentManager dialog
        }
    }

    private fun showEffect(effect: CardsEffect) {
        when (effect) {
            is CardsEffect.Close -> Unit
            is CardsEffect.Dismiss -> showCurrencyPackageAvailableDialog()
            is CardsEffect.Hide -> showCurrencyPackageUnavailableDialog()
            is CardsEffect.OpenCurrencyPaymentScreen -> {
                // Guarded because requireContext throws once the fragment is no longer added.
                if (isAdded) {
                    startActivity(cardsIntegration.createWebIntent(requireContext(), effect.url))
                }
            }
            is CardsEffect.ShowCardDetails -> cardDetailsLauncher.launch(
                CardDetailsCoordinatorActivity.createIntent(requireContext(), effect.cardId)
            )
            is CardsEffect.ShowCurrencyPackagePromo -> activity?.let {
                cardsIntegration.openContactlessUrl(
                    it,
                    effect.url
                )
            }
            is CardsEffect.ShowCurrencyPackagePromoExternal -> activity?.let {
                cardsIntegration.openExternalUrl(
                    it,
                    effect.url
                )
            }
            is CardsEffect.ShowError -> showNoticeSnackbar(
                Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
            ).show()
        }
    }

    /**
     * Progress draws nothing, so the spinner only stops when a Content state arrives.
     */
    private fun showState(state: CardsScreenState) {
        when (state) {
            is CardsScreenState.Progress -> Unit
            is CardsScreenState.Content -> renderContent(state)
        }
    }

    /**
     * Called from a field initializer, so it runs while the fragment is constructed. It maps the
     * ACCOUNT_INFO action to onAccountInfoChanged.
     */
    fun createIntentDispatcher(): IntentDispatcher {
        return IntentDispatcher()
            .addHandler("ru.quasano.money.action.ACCOUNT_INFO") { intent: Intent -> onAccountInfoChanged(intent) }
    }

    private fun onAccountInfoChanged(intent: Intent) {
        // Skips the update once the state is saved, so no view model action is sent after
        // onSaveInstanceState.
        if (!isStateSaved) {
            viewModel.i(
                CardsAction.UpdateCards()
            )
        }
    }

    /**
     * Routes card taps by type. Activation links open activation, contactless cards open through
     * cardDetailsLauncher, and the six physical card states pass OpenCardById. A null cardId
     * becomes an empty string, and any other type is ignored.
     */
    private fun createCardsAdapter(): CardsAdapter {
        return CardsAdapter(
            prefs,
            cardsIntegration,
            { cardItem ->
                when (cardItem.type) {
                    CardItemType.ACTIVATE_YM_LINK -> openCardActivation()
                    CardItemType.HCE_CARD -> openContactlessCard()
                    CardItemType.CARD,
                    CardItemType.CARD_SHIPPING,
                    CardItemType.CARD_ARRIVED,
                    CardItemType.CARD_WAITING,
                    CardItemType.CARD_SENT_BACK,
                    CardItemType.CARD_NO_DELIVERY_DATA -> viewModel.i(
                        CardsAction.OpenCardById((cardItem as InternalCardItem).cardId.orEmpty())
                    )
                    else -> Unit
                }
            }
        )
    }

    companion object {
        /**
         * The class's full name, for use as a tag by callers.
         */
        val tag: String = CardsListFragment::class.java.name

        /**
         * The given bundle becomes the arguments, where renderContent looks for the push card id,
         * and a null bundle leaves no arguments.
         */
        fun newInstance(args: Bundle?) = CardsListFragment().apply {
            arguments = args
        }
    }
}
