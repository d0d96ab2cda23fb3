/*
 * Shows the details screen for one card. The card entity and an optional message type are read
 * from the fragment arguments and passed to a card-screen view model as an AttachCard action. The
 * fragment renders the content or progress states that view model emits, and turns its one-off
 * effects into started activities, dialogs, snackbars or a finished host. A second view model,
 * keyed by the card id, drives the add-to-Google-Pay button; one of its effects pushes a tokenize
 * request through the TapAndPay client, and onActivityResult handles the outcome under request
 * code 5555. Injection in onCreate must happen before onViewCreated first touches the lazy view
 * model, and the TapAndPay data-changed listener is registered only between resume and pause.
 */
package ru.quasano.money.cards.info.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.cards.flow.CardActions
import app.cards.injectors.ItemDetailAdapter
import app.cards.navigation.CardFeatureNavigator
import app.cards.navigation.CardNavigator
import app.cards.presentation.FreeCharge
import app.common.base.FingerprintView
import app.common.messages.ResourceFailureMessageProvider
import app.datetime.format.MoneyFormatter
import app.landaza.model.toCardInfoFromEntity
import app.resources.first.SharedResources
import app.util3.SpacingItemDecoration
import analytics4.AnalyticsListener
import cards.action.CardScreenAction
import cards.action.CardScreenEffect
import cards.action.CardScreenState
import cards.googlepay.isGooglePayState
import cards.issuing.CardDetailsService
import cards.issuing.CardIssuingService
import cards.messages.CardMessageResolver
import cards.messages.ErrorMessageFormatter
import cards.tokenization.CardInfoAddToGooglePayEffect
import cards.tokenization.CardTokenizationAction
import cards.tokenization.toGooglePayWidgetState
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import common.extensions.showAlertDialog
import extensions.runInTransaction
import googlePayCryptogram.CardGooglePayCryptogramResponse
import javax.inject.Inject
import app.logging.AppLogger
import landaza.cards.LandaZaListener
import valrinia.R
import valrinia.R.dimen as DimenRes
import pin.card.InformerInfo
import ru.quasano.money.cards.accountDetails.presentation.CardAccountDetailsActivity
import ru.quasano.money.cards.mireLix.presentation.MireLixActivity
import ru.quasano.money.cards.currencyPackage.CardCurrencyPackageDetailsActivity
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.MessageType
import ru.quasano.money.cards.info.addToGooglePay.CardInfoAddToGooglePayState
import ru.quasano.money.cards.info.addToGooglePay.CardInfoAddToGooglePayViewModelFactoryImpl
import ru.quasano.money.cards.info.impl.CardInfoViewModelFactory
import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity
import ru.quasano.money.cards.pin.CardPinActivity
import ru.quasano.money.cards.vacations.CardVacationsActivity
import ru.quasano.money.cards.widget.googlePay.AddCardToGooglePayView
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.tooltip.Tooltip
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsModel
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsView
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

/**
 * The layout is inflated from the resource passed to the Fragment constructor. The lateinit view
 * fields below are assigned only in initViews, so they can be used from onViewCreated until the
 * view is destroyed.
 */
class CardInfoFragment : Fragment(R.layout.fragment_card_info), FingerprintView {

    private val component = CardsFeatureComponentHolder.component

    /**
     * Each view field is assigned in initViews; reading one before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: ProgressBar
    private lateinit var card: CardDetailsView
    private lateinit var infoContainer: View
    private lateinit var info: TextView
    private lateinit var question: ImageView
    private lateinit var informerInfo: InformerView
    private lateinit var addToGooglePay: AddCardToGooglePayView
    private lateinit var menuList: RecyclerView

    /**
     * Obtained from the context in onAttach and again in onViewCreated; listener registration in
     * onResume, removal in onPause and the push-tokenize effect all go through it.
     */
    private lateinit var tapAndPayClient: TapAndPayClient

    companion object {
        val TAG: String = CardInfoFragment::class.java.simpleName

        /**
         * A null bundle is accepted here, but cardInfoEntity then throws IllegalArgumentException
         * the first time onViewCreated reads it.
         */
        fun newInstance(bundle: Bundle?): CardInfoFragment = CardInfoFragment().also { it.arguments = bundle }
    }

    @Inject
    lateinit var cardsIntegration: CardNavigator
    @Inject
    lateinit var currencyFormatter: MoneyFormatter
    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var interactor: CardActions
    @Inject
    lateinit var cardOrderRepository: CardIssuingService
    @Inject
    lateinit var cardTokenizationRepository: CardDetailsService

    /**
     * Rebuilt with the card id on every initAddToGooglePayViewModel call, so it is non-null after
     * the first call.
     */
    private var addToGooglePayViewModelFactory: CardInfoAddToGooglePayViewModelFactoryImpl? = null

    /**
     * Assigned only in initAddToGooglePayViewModel; sendAddToGooglePayAction checks isInitialized
     * before using it.
     */
    private lateinit var cardInfoAddToGooglePayViewModel: RuntimeViewModel<CardInfoAddToGooglePayState, CardTokenizationAction, CardInfoAddToGooglePayEffect>

    /**
     * Registered as a property initialiser, because the Activity Result API requires registration
     * before the fragment is created. Both the check-PIN and the set-PIN launches return through
     * this callback.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result: ActivityResult ->
        handlePinResult(result)
    }

    /**
     * A tapped menu item is forwarded as-is to the card-screen view model. Because viewModel is
     * lazy, the first click can be the access that creates it.
     */
    private val actionsAdapter: ItemDetailAdapter = ItemDetailAdapter {
        viewModel.handleAction(it)
    }

    /**
     * Lazy because resources can only be read once the fragment is attached; used for failures
     * reported by the add-to-Google-Pay effects.
     */
    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }
    /**
     * Formats failures from the card-screen ShowFailure effect. It is separate from
     * errorMessageRepository, which handles the Google Pay effects.
     */
    private val cardInfoErrorMessageRepository: ErrorMessageFormatter by lazy {
        ErrorMessageFormatter(
            resources
        )
    }

    /**
     * Any wallet data change reported by TapAndPay re-queries the button state through the second
     * view model.
     */
    private val dataChangedListener = TapAndPay.DataChangedListener {
        refreshAddToGooglePayState()
    }

    private val cardsFragmentFactory: CardFeatureNavigator by lazy {
        CardsFeatureComponentHolder.api.getCardNavigator()
    }

    /**
     * Every fingerprint-setting change sends a back action, whatever the new value is.
     */
    override fun onFingerprintEnabledChanged(enabledByFingerprint: Boolean) {
        viewModel.handleAction(CardScreenAction.CardActionBack)
    }

    /**
     * Resolved on first access. It throws IllegalArgumentException when the arguments are missing
     * or the extra is absent or not a CardInfoEntity; for example, newInstance(null) fails as soon
     * as onViewCreated reads this.
     */
    private val cardInfoEntity: CardInfoEntity by lazy {
        arguments?.getParcelable<Parcelable>("ru.quasano.money.extra.CARD") as? CardInfoEntity
            ?: throw IllegalArgumentException("$TAG card model not exist")
    }

    /**
     * The tokenization-success flag uses == true on a nullable Boolean, so missing arguments yield
     * false.
     */
    private val viewModelFactory: CardInfoViewModelFactory by lazy {
        CardInfoViewModelFactory(
            cardInfoEntity,
            arguments?.getBoolean("ru.quasano.money.extra.EXTRA_TOKENIZATION_SUCCESS") == true,
            interactor,
            analyticsSender
        )
    }

    /**
     * Wraps the loaded bitmap in a drawable with rounded corners and sets it as the card view
     * background. onDestroyView cancels this target through the image loader.
     */
    private val imageLoadCallback: ImageLoader.ImageTarget = object : ImageLoader.ImageTarget {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
            drawable.cornerRadius = resources.getDimension(DimenRes2.cornerRadius)
            card.background = drawable
        }
    }

    /**
     * Created on first access from viewModelFactory under the key "CardInfo" in this fragment's
     * viewModelStore. The cast to the generic type is unchecked, so it relies on the factory
     * producing a view model with these type parameters.
     */
    private val viewModel: RuntimeViewModel<CardScreenState, CardScreenAction, CardScreenEffect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory).get("CardInfo", RuntimeViewModel::class.java)
                as RuntimeViewModel<CardScreenState, CardScreenAction, CardScreenEffect>
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tapAndPayClient = TapAndPayClient.getClient(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, because viewModelFactory reads interactor and
        // analyticsSender when the view model is first created.
        component.injectCardInfoFragment(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending card image load so its callback is not delivered after the view has
        // gone.
        ImageLoader.getImageLoader(requireContext()).cancel(imageLoadCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first, because the observer registered below renders into them.
        initViews(view)
        withChildFragmentManager { fm ->
            cardsIntegration.showCardDialog(fm, this)
        }
        tapAndPayClient = TapAndPayClient.getClient(requireContext())
        // Observed against viewLifecycleOwner, so updates stop when the view is destroyed. The
        // trailing lambda shows a generic error snackbar.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showSnackbarWithMessage(
                getString(SharedResources.string.error_code_default_title)
            ).show()
        }
        // Falls back to MESSAGE_TYPE_EMPTY when the extra is absent or is not a MessageType.
        val messageType = arguments?.getSerializable("ru.quasano.money.extra.MESSAGE_TYPE") as? MessageType ?: MessageType.MESSAGE_TYPE_EMPTY
        viewModel.handleAction(CardScreenAction.AttachCard(cardInfoEntity, messageType))
        // This needs viewLifecycleOwner, so it can only be called once the view exists.
        initAddToGooglePayViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The block runs once the view lifecycle is resumed. It registers the listener and
        // refreshes right away, so wallet changes made while paused are picked up.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            tapAndPayClient.registerDataChangedListener(dataChangedListener)
            refreshAddToGooglePayState()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so at most one registration is active per
        // resume.
        tapAndPayClient.removeDataChangedListener(dataChangedListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The same code is passed to pushTokenize in showAddToGooglePayEffect; results with any
        // other request code are ignored here.
        if (requestCode == 5555) {
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.debug("TokenizeCardInfo", "Got success tokenization result from Google Pay. Hide button.")
                // The button is hidden locally before the view model is told, so it disappears as
                // soon as Google Pay reports success.
                addToGooglePay.hide()
                viewModel.handleAction(CardScreenAction.CardActionOpen)
                val message = getString(R.string.addToGooglePaySuccess)
                showNoticeSnackbar(
                    Notice.createPlain(message)
                ).show()
            } else {
                // A non-OK result is only logged, and the button keeps its current state.
                AppLogger.debug("TokenizeCardInfo", "Got fail tokenization result from Google Pay.")
            }
        }
    }

    override fun close() {
    }

    /**
     * Re-attaches a different card to the screen view model. initAddToGooglePayViewModel still
     * reads the card id from the arguments, not from this parameter.
     */
    fun showCardInfo(card: CardInfoEntity, messageType: MessageType) {
        viewModel.handleAction(CardScreenAction.AttachCard(card, messageType))
        initAddToGooglePayViewModel()
    }

    /**
     * Content renders everything and hides the spinner; Progress only shows the spinner, so
     * earlier content stays underneath it.
     */
    private fun showState(cardState: CardScreenState) {
        when (cardState) {
            is CardScreenState.Content -> {
                // The wallet fragment is updated before the main card UI is mapped and rendered.
                updateLandaZaTokenizationInfo(cardState.card)
                val cardInfo =
                    CardInfoMapper.createCardInfo(requireContext(), cardState.card)
                showCardModel(cardInfo.card)
                actionsAdapter.submitList(cardInfo.actions)
                // The screen title is set on the host activity, so it changes the whole activity
                // title.
                requireActivity().setTitle(cardInfo.title)
                showFreeChargeInfo(cardInfo.freeChargeInfo)
                showInformer(cardInfo.informerInfo)
                progress.hide()
            }
            is CardScreenState.Progress -> {
                progress.show()
            }
        }
    }

    /**
     * Only RESULT_OK is handled; cancellations and other codes are ignored. require throws
     * IllegalArgumentException when an OK result carries no intent, while a missing PIN extra
     * becomes an empty string passed to ChangePin.
     */
    private fun handlePinResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            require(result.data != null) { "data should not be null for success state" }
            val originPin = result.data?.getStringExtra("ru.quasano.money.extra.PIN") ?: ""
            viewModel.handleAction(CardScreenAction.ChangePin(originPin))
        }
    }

    /**
     * On the first Content state no fragment is in mir_pay_container, so one is created with the
     * mapped card. Later states pass the newly mapped card to that fragment's onCardReady.
     */
    private fun updateLandaZaTokenizationInfo(card: CardInfoEntity) {
        withFragmentManager { fragmentManager ->
            var fragment = fragmentManager.findFragmentById(R.id.mir_pay_container)
            if (fragment == null) {
                fragmentManager.runInTransaction {
                    replace(R.id.mir_pay_container, cardsFragmentFactory.createLandaZaFragment(card.toCardInfoFromEntity(cardsIntegration)))
                }
            } else {
                // An existing fragment that is not a LandaZaListener is left untouched.
                if (fragment is LandaZaListener) {
                    fragment.onCardReady(card.toCardInfoFromEntity(cardsIntegration))
                }
            }
        }
    }

    /**
     * Each one-off effect from the card-screen view model maps to exactly one UI reaction.
     */
    private fun showEffect(action: CardScreenEffect) {
        when (action) {
            is CardScreenEffect.ShowBelbeTia -> {
                // The dialog is built and shown on the child fragment manager with the card id,
                // code type and prolongation close date from the effect.
                withChildFragmentManager { fragmentManager ->
                    cardsFragmentFactory
                        .createBelbeTiaDialogFragment(
                            fragmentManager,
                            action.cardId,
                            action.codeType,
                            action.prolongationCloseDateString
                        )
                        .showSafely(fragmentManager)
                }
            }
            is CardScreenEffect.ShowMireLix -> {
                startActivity(
                    MireLixActivity.createIntent(requireContext(), action.cardId)
                )
            }
            is CardScreenEffect.ShowVacations -> {
                startActivity(
                    CardVacationsActivity.createIntent(requireContext(), action.cardId)
                )
            }
            is CardScreenEffect.FinishAfterCardClosed -> {
                // The deleted card number is returned to the caller as the RESULT_OK payload
                // before the host activity finishes.
                val intent = Intent()
                intent.putExtra("ru.quasano.money.extra.EXTRA_DELETED_CARD_NUMBER", action.cardNumber)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
            is CardScreenEffect.ShowCardNotFound -> {
                startActivity(
                    CardAccountDetailsActivity.createIntent(
                        requireContext()
                    )
                )
            }
            is CardScreenEffect.ShowCardOrder -> {
                // Opens card help when the feature is enabled. Otherwise it sends a back action to
                // the view model instead.
                if (cardsIntegration.isCardFeatureEnabled()) {
                    cardsIntegration.openCardsHelp()
                } else {
                    viewModel.handleAction(CardScreenAction.CardActionBack)
                }
            }
            is CardScreenEffect.ShowCardUnblock -> {
                // The PIN check result returns through activityResultLauncher to handlePinResult,
                // which sends ChangePin.
                activityResultLauncher.launch(CardPinActivity.createCheckPinIntent(requireContext()))
            }
            is CardScreenEffect.ShowCardDeleted -> {
                startActivity(CardOrderActivity.plasticIntent(requireContext(), null))
            }
            is CardScreenEffect.ShowCardEmpty -> {
                // Starts the virtual-card order screen and finishes this host, so back does not
                // return to an empty card screen.
                startActivity(CardOrderActivity.virtualIntent(requireContext()))
                requireActivity().finish()
            }
            is CardScreenEffect.ShowCardBlocked -> {
                startActivity(cardsIntegration.createCardListIntent(requireContext()))
            }
            is CardScreenEffect.ShowCardLoading -> {
                cardsIntegration.clearCardSettings(requireContext())
            }
            is CardScreenEffect.ShowCardSettings -> {
                showReopenVirtualCardDialog()
            }
            is CardScreenEffect.ShowCardRename -> {
                // This effect launches the set-PIN screen; its result also goes through
                // handlePinResult.
                activityResultLauncher.launch(CardPinActivity.createSetPinIntent(requireContext()))
            }
            is CardScreenEffect.ShowCardReissue -> {
                showBlockCardConfirmationDialog()
            }
            is CardScreenEffect.ShowCloseCardConfirmationDialog -> {
                // An HTML message from the effect is flattened to plain text, so for example
                // "<b>Close</b> card" becomes "Close card". A null message falls back to the
                // default close-confirmation string. The block ends with content as its last
                // expression.
                withFragmentManager { fragmentManager ->
                    val content = YmAlertDialog.DialogContent(
                        getString(R.string.closeCardConfirmTitle),
                        action.message?.let {
                            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        } ?: getString(R.string.cards_close_confirm_message),
                        getString(R.string.positiveButton),
                        getString(R.string.negativeButton)
                    )
                    // The positive button sends CloseCard with its default arguments, unlike the
                    // reopen dialog, which passes withReopen = true.
                    fragmentManager.showAlertDialog(content) {
                        viewModel.handleAction(CardScreenAction.CloseCard())
                    }
                    content
                }
            }
            is CardScreenEffect.ShowFailure -> {
                showNoticeSnackbar(
                    Notice.createError(
                        cardInfoErrorMessageRepository.formatFailure(
                            action.failure
                        )
                    )
                ).show()
            }
            is CardScreenEffect.ShowCardStatement -> {
                // This effect shows the PIN-changed message from CardMessageResolver as a plain
                // notice.
                val notice = Notice.createPlain(CardMessageResolver.getPinChangedMessage(resources))
                showNoticeSnackbar(
                    notice
                ).show()
            }
            is CardScreenEffect.ShowCardSuccessMessage -> {
                // getMessage can return null for a message type; in that case no snackbar is
                // shown.
                CardMessageResolver.getMessage(resources, action.messageType)?.let { message ->
                    showNoticeSnackbar(
                        Notice.createPlain(message)
                    ).show()
                }
            }
            is CardScreenEffect.ShowCardPin -> {
                // This effect shows the add-to-Google-Pay success text as a plain notice.
                val notice = Notice.createPlain(getString(R.string.addToGooglePaySuccess))
                showNoticeSnackbar(
                    notice
                ).show()
            }
            is CardScreenEffect.ShowMultiCurrencyPackageDetails -> {
                startActivity(
                    CardCurrencyPackageDetailsActivity.createIntent(
                        requireContext(),
                        action.packageData
                    )
                )
            }
            is CardScreenEffect.SendCardTokenizationAnalytics -> sendAddToGooglePayAction(
                CardTokenizationAction.CardTokenizationSuccess(action.cardType)
            )
        }
    }

    private fun initAddToGooglePayViewModel() {
        // The card is read again from the arguments rather than from cardInfoEntity; a missing
        // card or id throws IllegalArgumentException.
        val card = arguments?.getParcelable<Parcelable>("ru.quasano.money.extra.CARD") as? CardInfoEntity
        val cardId = card?.id ?: throw IllegalArgumentException("$TAG card model not exist")
        addToGooglePayViewModelFactory = CardInfoAddToGooglePayViewModelFactoryImpl(
            cardId,
            analyticsSender,
            cardOrderRepository,
            cardTokenizationRepository
        )
        // androidx ViewModelProvider returns the instance already stored under this key, so only
        // the first call in this fragment's store uses the new factory. Each call still adds
        // another observer on viewLifecycleOwner.
        cardInfoAddToGooglePayViewModel = ViewModelProvider(this, addToGooglePayViewModelFactory!!)
            .get("CardInfoAddToGooglePay", RuntimeViewModel::class.java) as RuntimeViewModel<CardInfoAddToGooglePayState, CardTokenizationAction, CardInfoAddToGooglePayEffect>

        cardInfoAddToGooglePayViewModel.observe(
            viewLifecycleOwner,
            ::showAddToGooglePayState,
            ::showAddToGooglePayEffect
        ) {
            showSnackbarWithMessage(getString(SharedResources.string.error_code_default_title)).show()
        }
    }

    /**
     * A refresh is expressed as the Completed action; the second view model decides what to
     * re-query.
     */
    private fun refreshAddToGooglePayState() {
        sendAddToGooglePayAction(CardTokenizationAction.Completed)
    }

    private fun sendAddToGooglePayAction(action: CardTokenizationAction) {
        // actions are dropped until the add-to-Google-Pay view model is created
        if (::cardInfoAddToGooglePayViewModel.isInitialized) {
            cardInfoAddToGooglePayViewModel.handleAction(action)
        }
    }

    /**
     * The button is shown only when tokenization info exists and the mapped widget state passes
     * isGooglePayState. The state is set on the view before visibility changes, so a hidden button
     * still holds the latest state.
     */
    private fun showAddToGooglePayState(state: CardInfoAddToGooglePayState) {
        when (state) {
            is CardInfoAddToGooglePayState.Content -> {
                val tokenizationInfo = state.tokenizationInfo
                if (tokenizationInfo != null) {
                    val googlePayState = tokenizationInfo.tokenizationState.toGooglePayWidgetState(tokenizationInfo.isInProgress)
                    val isGooglePayState = googlePayState.isGooglePayState()
                    AppLogger.debug("TokenizeCardInfo", "Map tokenization state to button state. State = $googlePayState. Can show this state = $isGooglePayState")
                    addToGooglePay.state = googlePayState
                    if (isGooglePayState) {
                        addToGooglePay.show()
                    } else {
                        addToGooglePay.hide()
                    }
                } else {
                    addToGooglePay.hide()
                }
            }
        }
    }

    /**
     * Effects from the add-to-Google-Pay view model. Two of them show error snackbars, one pushes
     * a tokenize request and one opens a URL.
     */
    private fun showAddToGooglePayEffect(effect: CardInfoAddToGooglePayEffect) {
        when (effect) {
            is CardInfoAddToGooglePayEffect.ShowMessageEffect -> {
                val notice = Notice.createError(
                    errorMessageRepository.getFailureMessage(
                        effect.failure
                    )
                )
                showNoticeSnackbar(notice).show()
            }
            is CardInfoAddToGooglePayEffect.ShowErrorEffect -> {
                AppLogger.debug("TokenizeCardInfo", "Build push tokenize request")
                // The request is built from the cryptogram response carried by the effect;
                // pushTokenize receives the host activity and request code 5555, which
                // onActivityResult checks.
                val request = createPushTokenizeRequest(effect.response)
                AppLogger.debug("TokenizeCardInfo", "Send push tokenize request to Google Pay")
                tapAndPayClient.pushTokenize(requireActivity(), request, 5555)
            }
            is CardInfoAddToGooglePayEffect.ShowNoticeEffect -> {
                val notice = Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
                showNoticeSnackbar(notice).show()
            }
            is CardInfoAddToGooglePayEffect.OpenUrlEffect -> context?.let {
                cardsIntegration.openContactlessUrl(it, effect.url)
            }
        }
    }

    /**
     * The opaque card bytes, display name and last digits are always set. Network and token
     * service provider are set, through their libValue, only when the response has them; otherwise
     * the builder keeps whatever default it has.
     */
    private fun createPushTokenizeRequest(response: CardGooglePayCryptogramResponse): PushTokenizeRequest {
        val requestBuilder = PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(response.opaquePaymentCard.toByteArray())
            .setDisplayName(response.displayName)
            .setLastDigits(response.lastDigits)
        val network = response.network
        if (network != null) {
            requestBuilder.setNetwork(network.libValue)
        }
        val tokenServiceProvider = response.tokenServiceProvider
        if (tokenServiceProvider != null) {
            requestBuilder.setTokenServiceProvider(tokenServiceProvider.libValue)
        }
        return requestBuilder.build()
    }

    /**
     * The card model is applied first, and the front image is loaded only for a non-empty URL. The
     * image is resized to a square of cardImageSize pixels on each side and centre-cropped, then
     * imageLoadCallback sets it as a rounded background.
     */
    private fun showCardModel(cardModel: CardDetailsModel) {
        card.setCardViewModel(cardModel)
        val cardSize = resources.getDimensionPixelSize(DimenRes2.cardImageSize)
        if (!cardModel.frontImage?.url.isNullOrEmpty()) {
            ImageLoader.getImageLoader(requireContext()).loadUrl(cardModel.frontImage?.url!!)
                .resize(cardSize, cardSize)
                .centerCrop()
                .into(imageLoadCallback)
        }
    }

    /**
     * With free-charge info, the remaining amount is formatted in RUB with 2 as the fraction-digit
     * argument, and the question icon opens the tooltip. With null, the whole info container is
     * hidden.
     */
    private fun showFreeChargeInfo(freeChargeInfo: FreeCharge?) {
        if (freeChargeInfo != null) {
            info.text = getString(
                R.string.freeChargeInfo,
                currencyFormatter.formatFractional(
                    freeChargeInfo.remain,
                    YmCurrency(Currency.RUB.alphaCode),
                    2
                )
            )
            question.setOnClickListener { onFreeChargeInfoClicked(freeChargeInfo, it) }
            infoContainer.show()
        } else {
            infoContainer.hide()
        }
    }

    /**
     * Nothing here hides the informer, so when informerText is null the view keeps whatever
     * visibility and message it already had. The action and its click listener are set only when
     * actionText is present.
     */
    private fun showInformer(informerData: InformerInfo) {
        informerData.informerText?.let {
            informerInfo.setMessage(it)
            informerInfo.show()
        }
        informerData.actionText?.let {
            informerInfo.setAction(it)
            informerInfo.setActionClickListener { view ->
                onInformerActionClicked(view)
            }
        }
    }

    /**
     * Opens the card message screen with null as the second argument; the clicked view is not
     * used.
     */
    private fun onInformerActionClicked(view: View) {
        startActivity(
            cardsIntegration.createCardMessageIntent(
                requireContext(),
                null
            )
        )
    }

    private fun initViews(view: View) {
        progress = view.findViewById(R.id.progress)
        card = view.findViewById(R.id.card_view)
        infoContainer = view.findViewById(R.id.info_container)
        info = view.findViewById(R.id.info)
        question = view.findViewById(R.id.question)
        informerInfo = view.findViewById(R.id.informer)
        addToGooglePay = view.findViewById(R.id.add_to_google_pay)

        menuList = view.findViewById(R.id.menu_list)
        menuList.adapter = actionsAdapter
        // Each new view gets its own RecyclerView, so one spacing decoration is added per view
        // creation.
        menuList.addItemDecoration(
            SpacingItemDecoration(
                menuList.context,
                menuList.resources.getDimensionPixelSize(DimenRes.menuItemSpacing)
            )
        )

        // The listener receives whether the button is disabled. A disabled button only shows the
        // already-started notice, while an enabled one sends Idle to start the add-to-Google-Pay
        // flow.
        addToGooglePay.setClickListener { isButtonDisabled ->
            if (isButtonDisabled) {
                showAuthorizationAlreadyStarted()
            } else {
                sendAddToGooglePayAction(CardTokenizationAction.Idle)
            }
        }
    }

    /**
     * The tooltip text combines the free-charge duration with the limit formatted in RUB, and is
     * anchored below the question icon.
     */
    private fun onFreeChargeInfoClicked(freeChargeInfo: FreeCharge, view: View) {
        val message = getString(
            R.string.freeChargeTooltip,
            freeChargeInfo.duration,
            currencyFormatter.formatFractional(
                freeChargeInfo.limit,
                YmCurrency(Currency.RUB.alphaCode),
                2
            )
        )
        Tooltip
            .Builder
            .create(
                requireContext(),
                question,
                Gravity.BOTTOM,
                message
            )
            .show()
    }

    /**
     * Confirming sends CardActionConfirm; cancelling sends nothing.
     */
    private fun showBlockCardConfirmationDialog() {
        withFragmentManager { fm ->
            val content = YmAlertDialog.DialogContent(
                getString(R.string.blockCardTitle),
                getString(R.string.blockCardMessage),
                getString(R.string.positiveButton),
                getString(R.string.negativeButton)
            )
            fm.showAlertDialog(content) {
                viewModel.handleAction(CardScreenAction.CardActionConfirm)
            }
            content
        }
    }

    /**
     * Confirming sends CloseCard with withReopen = true, which separates it from the plain close
     * confirmation.
     */
    private fun showReopenVirtualCardDialog() {
        withFragmentManager { fm ->
            val content = YmAlertDialog.DialogContent(
                getString(R.string.reopenVirtualCardTitle),
                getString(R.string.reopenVirtualCardMessage),
                getString(R.string.positiveButton),
                getString(R.string.negativeButton)
            )
            fm.showAlertDialog(content) {
                viewModel.handleAction(CardScreenAction.CloseCard(withReopen = true))
            }
            content
        }
    }

    private fun showAuthorizationAlreadyStarted() {
        // Returns without showing anything when the fragment is no longer attached to a context.
        val context = context ?: return
        val notice = Notice.createError(
            context.getString(R.string.addToGooglePayAlreadyStarted)
        )
        showNoticeSnackbar(notice).show()
    }
}
