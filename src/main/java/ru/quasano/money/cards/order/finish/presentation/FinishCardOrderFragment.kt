/*
 * Shows the screen after a card order finishes. It reads the card id, issuance request id, card
 * type and optional payment id from its arguments and builds a view model from them. It renders
 * that view model's loading, empty or content states, including recommendations, Google Pay
 * buttons and a Mir Pay slot. Clicks, pull-to-refresh, Tap and Pay data-change callbacks and every
 * resume become CardTokenizationAction values sent to the view model. Its effects come back to
 * show messages, open URLs or start a Google Pay push tokenization, whose result is handled in
 * onActivityResult. Injection in onCreate must run before the lazy factory reads the injected
 * services, and the Tap and Pay client must be created in onViewCreated before effects or onResume
 * use it.
 */
package ru.quasano.money.cards.order.finish.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import analytics4.AnalyticsListener
import app.cards.issue.FinishOrderCardInfo
import app.cards.issue.toCardInfo
import app.cards.navigation.CardNavigator
import app.common.messages.ResourceFailureMessageProvider
import app.list2.ActionItemAdapter
import app.recommendation.model.RecommendationViewEntity
import app.resources.first.R as SharedResources
import app.util3.SpacingItemDecoration
import cards.googlepay.isGooglePayState
import cards.issuing.CardDetailsService
import cards.issuing.CardIssuingService
import cards.tokenization.CardInfoAddToGooglePayEffect
import cards.tokenization.CardTokenizationAction
import cards.tokenization.CardTokenizationViewState
import cards.tokenization.toGooglePayWidgetState
import common.extensions.toSpanned
import extensions.runInTransaction
import googlePayCryptogram.CardGooglePayCryptogramResponse
import app.logging.AppLogger
import landaza.cards.LandaZaListener
import valrinia.R
import ui.binding.AddCardToGooglePayBinding
import ui.theme.ThemeRepository
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.evtatia.sdk.gui.gui.R as GuiLibResources
import com.vk.core.extensions.hide
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.utils.notice.showMessage
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

class FinishCardOrderFragment : Fragment() {

    companion object {

        val tag: String = FinishCardOrderFragment::class.java.simpleName

        /**
         * The card id key is also reused as the extra name in every result intent this fragment
         * sets. The needResult key is read from the host activity's intent, not from the fragment
         * arguments, and the tokenization-success key only appears in result intents.
         */
        private const val cardIdArgs = "ru.quasano.money.cards.order.finish.EXTRA_CARD_ID"
        private const val issuanceRequestIdArgs = "ru.quasano.money.cards.order.finish.EXTRA_ISSUE_REQUEST_ID"
        private const val cardTypeArgs = "ru.quasano.money.cards.order.finish.EXTRA_CARD_TYPE"
        private const val paymentIdArgs = "ru.quasano.money.cards.order.finish.EXTRA_CARD_PAYMENT_ID"
        private const val needResultArgs = "ru.quasano.money.cards.order.finish.EXTRA_NEED_RESULT"
        private const val tokenizationSuccessArgs = "ru.quasano.money.cards.order.finish.EXTRA_TOKENIZATION_SUCCESS"

        /**
         * Passed to pushTokenize and matched again in onActivityResult; no other request code is
         * handled.
         */
        private const val tokenizeRequestCode = 7777

        private const val logTag = "TokenizeCardOrder"

        fun newInstance(
            cardId: String,
            issuanceRequestId: String,
            cardType: YmCardType,
            paymentId: String?
        ) = FinishCardOrderFragment().apply {
            // The card type is stored by ordinal, and paymentId may be stored as null; the
            // optional menu item and openPaymentInfo both cope with that.
            arguments = Bundle().apply {
                putString(cardIdArgs, cardId)
                putString(issuanceRequestIdArgs, issuanceRequestId)
                putInt(cardTypeArgs, cardType.ordinal)
                putString(paymentIdArgs, paymentId)
            }
        }
    }

    private var _binding: AddCardToGooglePayBinding? = null

    private val binding get() = requireNotNull(_binding)

    private val cardType: YmCardType by lazy {
        // getInt returns 0 for a missing key, and missing arguments also give 0, so either case
        // falls back to the first enum constant. A type written as ordinal 2 is read back as
        // values()[2], which relies on the enum order being the same when the value is written and
        // when it is read.
        val ordinal = arguments?.getInt(cardTypeArgs) ?: 0
        YmCardType.values()[ordinal]
    }
    private val paymentId: String? by lazy {
        arguments?.getString(paymentIdArgs)
    }

    private val shouldSetActivityResult: Boolean by lazy {
        // Evaluated once, on first use. It is false when there is no activity or its intent lacks
        // the extra, and then the fragment navigates instead of returning a result.
        activity?.intent?.getBooleanExtra(needResultArgs, false) ?: false
    }

    /**
     * Controls whether the empty container's chat action is wired, labelled and allowed to show.
     */
    private val showChat by lazy { resources.getBoolean(SharedResources.bool.shared_resources_show_chat) }

    private val cardsComponent = CardsFeatureComponentHolder.component

    @Inject
    lateinit var themeResolver: ThemeRepository

    @Inject
    lateinit var cardOrderRepository: CardIssuingService

    @Inject
    lateinit var cardTokenizationRepository: CardDetailsService

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var cardsIntegration: CardNavigator

    private lateinit var tapAndPayClient: TapAndPayClient

    /**
     * Together with lastMessage, lets resolveEffect skip re-showing a message that is already on
     * screen.
     */
    private var snackbar: Snackbar? = null

    private var lastMessage: String = ""
    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Each recommendation tap becomes a RecommendationSelected action that carries the current
     * card type.
     */
    private val recommendationAdapter = ActionItemAdapter { handleItemClick(it) }

    /**
     * Registered in onResume and removed in onPause, so Tap and Pay changes reach the view model
     * only while the fragment is resumed.
     */
    private val dataChangedListener = TapAndPay.DataChangedListener { onDataChanged() }

    private val factory by lazy {
        // Both ids are mandatory: a missing one throws IllegalArgumentException the first time the
        // view model is requested, which happens in observeViewModel.
        val cardId = requireNotNull(arguments?.getString(cardIdArgs)) { "no card id provided" }
        val issuanceRequestId = requireNotNull(arguments?.getString(issuanceRequestIdArgs)) {
            "no card id provided"
        }

        FinishCardOrderViewModelFactoryImpl(
            paymentId,
            cardId,
            issuanceRequestId,
            analyticsSender,
            cardOrderRepository,
            cardTokenizationRepository
        )
    }

    /**
     * The cast is unchecked: the provider returns whatever RuntimeViewModel the factory built, and
     * the type arguments are trusted to match the tokenization state, action and effect.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(
            RuntimeViewModel::class.java
        ) as RuntimeViewModel<CardTokenizationViewState, CardTokenizationAction, CardInfoAddToGooglePayEffect>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches factory or viewModel, because the factory captures
        // analyticsSender and both repositories.
        cardsComponent.injectFinishCardOrderFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept only between this call and onDestroyView, and the binding getter
        // throws outside that window.
        return AddCardToGooglePayBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        // Created before observeViewModel, because a ShowErrorEffect delivered right away calls
        // pushTokenize on this client. It is also created before onResume, which registers the
        // listener on it.
        tapAndPayClient = TapAndPayClient.getClient(requireContext())
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.order_finish, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The payment info item is visible only when paymentId is neither null nor blank; for
        // example, an id of "  " hides it.
        menu.findItem(R.id.payment_info)?.let { menuItem ->
            paymentId.let {
                menuItem.isVisible = !it.isNullOrBlank()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow finishes the whole host activity rather than popping a back stack.
            android.R.id.home -> {
                close()
                true
            }
            R.id.payment_info -> {
                openPaymentInfo(paymentId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tied to the view lifecycle, so the block is dropped if the view is destroyed. It runs on
        // every resume, including the one after the Google Pay activity returns, which means the
        // view model receives Completed each time.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            tapAndPayClient.registerDataChangedListener(dataChangedListener)
            viewModel.handleAction(CardTokenizationAction.Completed)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so no data-change callback arrives while the
        // fragment is paused.
        tapAndPayClient.removeDataChangedListener(dataChangedListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. The view model observer is bound to viewLifecycleOwner, so it stops
        // together with them.
        _binding = null
    }

    private fun close() {
        activity?.finish()
    }

    private fun initToolbar() {
        (requireActivity() as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.topBar.toolbar)
            // The action bar setup and the options menu flag apply only when the host is an
            // AppCompatActivity that has a support action bar.
            supportActionBar?.let { actionBar ->
                setStatusBarLight(themeResolver.isNightMode())
                actionBar.title = null
                actionBar.setHomeAsUpIndicator(SharedResources.drawable.back_arrow)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                setHasOptionsMenu(true)
            }
        }
    }

    private fun initViews() {
        // Needed so that links in the subtitle, which renderLoaded sets from a Spanned
        // description, respond to taps.
        binding.emptyContainer.findViewById<TextView>(R.id.subtitle).movementMethod =
            LinkMovementMethod.getInstance()
        binding.cardsRecycler.apply {
            adapter = recommendationAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    (
                            resources.getDimensionPixelSize(GuiLibResources.dimen.item_spacing)
                            )
                )
            )
        }
        // Pull-to-refresh is reported to the view model as a Cancelled action. The spinner is then
        // driven by needRefreshing in the next rendered state.
        binding.contentContainer.setOnRefreshListener { onRefresh() }
        binding.openDetails.setOnClickListener { onOpenDetailsClick(it) }
        binding.done.setOnClickListener { onDoneClick(it) }
        if (showChat) {
            // Without the chat flag the action has no listener, and both render paths also keep
            // the action view hidden.
            binding.emptyContainer.setActionListener {
                startActivity(cardsIntegration.createCardMessageIntent(requireContext(), null))
            }
        }
        // Both Google Pay widgets share one callback; updateGooglePayButtons shows at most one of
        // them at a time.
        binding.addToGooglePayList.setClickListener(::onContinueChoice)
        binding.addToGooglePayBottom.setClickListener(::onContinueChoice)
        applyToolbarIcon()
    }

    private fun observeViewModel() {
        // The third lambda handles observation errors by showing a generic error notice; states
        // and effects go to resolveState and resolveEffect.
        viewModel.observe(viewLifecycleOwner, ::resolveState, ::resolveEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.string.error_code_default_title))).show()
        }
    }

    private fun onRefresh() {
        viewModel.handleAction(CardTokenizationAction.Cancelled)
    }

    private fun onContinueChoice(needToContinue: Boolean) {
        // A true choice only shows a notice that tokenization has already started, and no action
        // reaches the view model. A false choice sends Idle.
        if (needToContinue) {
            showTokenizationInProgress()
        } else {
            viewModel.handleAction(CardTokenizationAction.Idle)
        }
    }

    private fun handleItemClick(item: RecommendationViewEntity) {
        viewModel.handleAction(CardTokenizationAction.RecommendationSelected(item, cardType))
    }

    private fun onDataChanged() {
        viewModel.handleAction(CardTokenizationAction.Completed)
    }

    private fun onOpenDetailsClick(view: View) {
        openCardDetails()
    }

    private fun onDoneClick(view: View) {
        close()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the push tokenize request code is handled. On RESULT_OK the success action is sent,
        // then openCardDetails finishes the activity; any other result is only logged and the
        // screen stays open.
        when (requestCode) {
            tokenizeRequestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        AppLogger.debug(logTag, "Got success tokenization result from Google Pay. Open details.")
                        viewModel.handleAction(CardTokenizationAction.CardTokenizationSuccess(cardType))
                        openCardDetails(isTokenizationSuccess = true)
                    }
                    else -> AppLogger.debug(logTag, "Got fail tokenization result from Google Pay.")
                }
            }
        }
    }

    private fun resolveState(state: CardTokenizationViewState) {
        when (state) {
            is CardTokenizationViewState.Loading -> showLoading()
            is CardTokenizationViewState.Empty -> renderEmptyState(state)
            is CardTokenizationViewState.Content -> renderLoaded(state)
        }
    }

    private fun resolveEffect(effect: CardInfoAddToGooglePayEffect) {
        when (effect) {
            is CardInfoAddToGooglePayEffect.ShowErrorEffect -> {
                // This effect carries the cryptogram response, and handling it starts Google Pay
                // push tokenization rather than showing any message.
                pushTokenizeRequest(effect)
            }
            is CardInfoAddToGooglePayEffect.ShowMessageEffect -> {
                // Duplicate check, worked through. For a first message "A" there is no snackbar,
                // so lastMessage stays empty and "A" is shown. A second "A" finds lastMessage
                // empty and not equal to "A", so the old snackbar is dismissed, lastMessage
                // becomes "A" and a new one is shown. A third "A" arriving while that one is
                // visible returns early.
                val message = errorMessageRepository.getFailureMessage(effect.failure)
                snackbar?.let { snackbar ->
                    if (snackbar.isShown && lastMessage == message.toString()) return
                    snackbar.dismiss()
                    lastMessage = (message.toString())
                }
                snackbar = view?.showMessage(message)
                snackbar?.show()
            }
            is CardInfoAddToGooglePayEffect.ShowNoticeEffect -> {
                // Failures are shown here as an error notice rather than as the reusable snackbar
                // above.
                val notice = Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
                showNoticeSnackbar(notice).show()
            }
            is CardInfoAddToGooglePayEffect.OpenUrlEffect -> context?.let {
                cardsIntegration.openContactlessUrl(it, effect.url)
            }
        }
    }

    private fun renderLoaded(state: CardTokenizationViewState.Content) {
        // Content rendering first sets the refresh indicator and swaps the progress view for the
        // content. It then fills the empty container from recommendationsInfo, and the support
        // action shows only when the state needs support and chat is enabled.
        binding.contentContainer.isRefreshing = state.needRefreshing
        binding.progressContainer.hide()
        binding.contentContainer.show()
        binding.emptyContainer.setTitle(state.recommendationsInfo.title)
        binding.emptyContainer.setSubtitle(state.recommendationsInfo.description.toSpanned())
        if (showChat) {
            binding.emptyContainer.setAction(getString(R.string.action_label))
        }

        val actionView = binding.emptyContainer.findViewById<View>(GuiLibResources.id.action)
        actionView.setVisibleOrGone(state.recommendationsInfo.needSupport && showChat)
        recommendationAdapter.submitList(state.recommendationsInfo.recommendations)
        updateGooglePayButtons(state)

        // The result intent is set again on every render, so whatever finishes the activity later
        // returns RESULT_OK with the card id.
        if (shouldSetActivityResult) {
            val intent = Intent().apply {
                putExtra(cardIdArgs, state.cardInfo.cardId)
            }
            requireActivity().setResult(Activity.RESULT_OK, intent)
        }

        resolveMirButtonState(state.cardInfo)
    }

    private fun resolveMirButtonState(finishOrderCardInfo: FinishOrderCardInfo) {
        // When toCardInfo yields null, the Mir Pay container is hidden; otherwise the fragment in
        // that container is created or updated.
        finishOrderCardInfo.toCardInfo()?.let { cardInfo ->
            withFragmentManager { fragmentManager ->
                val landaZaFragment = fragmentManager.findFragmentById(R.id.mir_pay_container)
                // The Mir Pay fragment is added once; later renders hand the card info to the
                // existing fragment if it implements LandaZaListener.
                if (landaZaFragment == null) {
                    fragmentManager.runInTransaction {
                        // replace puts exactly one fragment into the container; later renders find
                        // it by container id and skip this branch.
                        replace(R.id.mir_pay_container, CardsFeatureComponentHolder.api.getCardNavigator().createLandaZaFragment(cardInfo))
                    }
                } else if (landaZaFragment is LandaZaListener) {
                    landaZaFragment.onCardReady(cardInfo)
                }
            }
            // non-null result keeps the container from being hidden
            Unit
        } ?: run { binding.addToLandaZaContainer.hide() }
    }

    private fun applyToolbarIcon() {
        // The back icon is tinted with the accent colour and used as the empty container's icon;
        // the tint is skipped if the drawable cannot be loaded.
        val backIcon = AppCompatResources.getDrawable(requireContext(), GuiLibResources.drawable.back_icon)
        backIcon?.tint(ContextCompat.getColor(requireContext(), GuiLibResources.color.accent))
        binding.emptyContainer.setIcon(backIcon)
    }

    /**
     * Empty rendering uses fixed texts: PLASTIC gets the plastic title and subtitle, and every
     * other card type gets the virtual ones. The support action is always hidden here.
     */
    private fun renderEmptyState(state: CardTokenizationViewState.Empty) {
        binding.contentContainer.isRefreshing = state.needRefreshing
        binding.progressContainer.hide()
        binding.contentContainer.show()
        binding.emptyContainer.setTitle(
            getString(if (cardType == YmCardType.PLASTIC) R.string.title_plastic else R.string.title_virtual)
        )
        binding.emptyContainer.setSubtitle(
            getString(if (cardType == YmCardType.PLASTIC) R.string.subtitle_plastic else R.string.subtitle_virtual)
        )
        val actionView = binding.emptyContainer.findViewById<View>(GuiLibResources.id.action)
        actionView.hide()
        updateGooglePayButtons(state)

        // Sets the same result as the content path, so a host waiting for a result receives the
        // card id whichever of the two states is shown.
        if (shouldSetActivityResult) {
            val intent = Intent().apply {
                putExtra(cardIdArgs, state.cardInfo.cardId)
            }
            requireActivity().setResult(Activity.RESULT_OK, intent)
        }
        resolveMirButtonState(state.cardInfo)
    }

    private fun updateGooglePayButtons(state: CardTokenizationViewState) {
        // Only Content carries recommendations; Empty always counts as having none.
        val recommendations = (state as? CardTokenizationViewState.Content)?.recommendationsInfo?.recommendations

        val hasRecommendations = !recommendations.isNullOrEmpty()

        // Null when the state has no tokenizationInfo; both Google Pay buttons are then hidden.
        val googlePayButtonState = state.tokenizationInfo?.let {
            it.tokenizationState.toGooglePayWidgetState(isInProgress = it.isInProgress)
        }

        if (googlePayButtonState != null) {
            val logMessage = "Map tokenization state to button state." +
                    " State = $googlePayButtonState." +
                    " Can show this state = ${googlePayButtonState.isGooglePayState()}"

            AppLogger.debug(logTag, logMessage)
            binding.addToGooglePayList.state = googlePayButtonState
            binding.addToGooglePayBottom.state = googlePayButtonState

            // With no recommendations the bottom button is used; with recommendations the one
            // inside the list is used.
            if (!hasRecommendations) {
                binding.addToGooglePayList.hide()
                binding.addToGooglePayBottom.show()
            } else {
                binding.addToGooglePayList.show()
                binding.addToGooglePayBottom.hide()
            }
        } else {
            binding.addToGooglePayList.hide()
            binding.addToGooglePayBottom.hide()
        }

        // Read from the bottom widget even when both buttons are hidden. In that case it is the
        // state last assigned to the widget, or the widget's initial state.
        val isGooglePayState = binding.addToGooglePayBottom.state.isGooglePayState()

        // Worked case: a VIRTUAL card with no recommendations and a non-Google Pay button state
        // shows openDetails and hides done. A PLASTIC card in the same situation shows done
        // instead. Any recommendation, or a Google Pay state, hides both.
        binding.openDetails.visibility = if (cardType == YmCardType.VIRTUAL && !hasRecommendations && !isGooglePayState) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.done.visibility = if (cardType == YmCardType.PLASTIC && !hasRecommendations && !isGooglePayState) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun openCardDetails(isTokenizationSuccess: Boolean = false) {
        // Reads the id directly from arguments. When it is missing, nothing is returned or
        // started, but the activity still finishes.
        val cardId = arguments?.getString(cardIdArgs)
        if (cardId != null) {
            // In result mode the tokenization flag goes back to the caller; otherwise the card
            // details screen is started before this activity finishes.
            if (shouldSetActivityResult) {
                val intent = Intent().apply {
                    putExtra(cardIdArgs, cardId)
                    putExtra(tokenizationSuccessArgs, isTokenizationSuccess)
                }
                requireActivity().setResult(Activity.RESULT_OK, intent)
            } else {
                startActivity(CardDetailsCoordinatorActivity.createIntent(requireContext(), cardId))
            }
        }
        activity?.finish()
    }

    private fun openPaymentInfo(paymentId: String?) {
        // A null payment id does nothing; the menu item is normally hidden in that case anyway.
        if (paymentId != null) {
            startActivity(
                cardsIntegration.getOperationDetailsScreenIntent(requireContext(), paymentId)
            )
        }
    }

    private fun buildPushTokenizeRequest(response: CardGooglePayCryptogramResponse): PushTokenizeRequest {
        // Opaque card data, display name and last digits are always set. Network and token service
        // provider are set only when the response has them, each mapped through libValue.
        return PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(response.opaquePaymentCard.toByteArray())
            .setDisplayName(response.displayName)
            .setLastDigits(response.lastDigits)
            .apply {
                response.network?.let {
                    setNetwork(it.libValue)
                }
                response.tokenServiceProvider?.let {
                    setTokenServiceProvider(it.libValue)
                }
            }
            .build()
    }

    private fun showLoading() {
        // Hides the content, including the Google Pay buttons, until the next Empty or Content
        // state arrives.
        binding.contentContainer.hide()
        binding.progressContainer.show()
    }

    private fun showTokenizationInProgress() {
        // Built with createError, so this informational text uses the error notice style; nothing
        // is shown when the fragment is detached.
        context?.let {
            val notice = Notice.createError(it.getString(R.string.tokenization_already_started))

            showNoticeSnackbar(notice).show()
        }
    }

    private fun pushTokenizeRequest(effect: CardInfoAddToGooglePayEffect.ShowErrorEffect) {
        AppLogger.debug(logTag, "Build push tokenize request")
        val pushTokenizeRequest = buildPushTokenizeRequest(effect.response)
        AppLogger.debug(logTag, "Send push tokenize request to Google Pay")
        // Launches Google Pay with the host activity and the same request code that
        // onActivityResult checks.
        tapAndPayClient.pushTokenize(
            requireActivity(),
            pushTokenizeRequest,
            tokenizeRequestCode
        )
    }
}
