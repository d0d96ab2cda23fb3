/*
 * Shows an ordered card's delivery status and the actions available for it, driven by a
 * MarchViewModel built from the CardDeliveryInfoEntity passed in the fragment arguments. The
 * entity is drawn once straight from the arguments in onViewCreated and again on each state the
 * view model emits. Effects from the view model close the host with a deleted card number, open
 * order details, or show an error. Clicks on list items, buttons and the menu either act locally
 * (clipboard, map, link, support) or go to the view model as CardAction values. Injection in
 * onCreate must finish before the lazy interactor, factory and view model are first read in
 * onCreateView.
 */
package ru.quasano.money.cards.details.delivery.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import card.delivery.CardCloseActionsModel
import card.delivery.CardSendAgainActionsModel
import card.delivery.PostOfficeActionsModel
import card.delivery.PostWebSiteActionsModel
import card.delivery.TrackNumberActionsModel
import card.delivery.getDeliveryActions
import card.delivery.getDeliveryStatusText
import card.delivery.getDeliverySubtitle
import card.delivery.getDeliveryTitle
import card.delivery.toCardItem
import card.delivery.toStepMenuItems
import cards.issuing.CardRemover
import analytics4.AnalyticsListener
import app.cards.navigation.CardNavigator
import app.common.messages.ResourceFailureMessageProvider
import app.resources.first.SharedResources
import app.util3.SpacingItemDecoration
import common.extensions.showAlertDialog
import cardsresources.BoolResources
import valrinia.CardsMenu
import valrinia.DrawableRes2
import valrinia.StringRes2
import javax.inject.Inject
import ru.quasano.money.cards.activation.CardActivationActivity
import ru.quasano.money.cards.api.model.Image
import carddelivery.CardAction
import carddelivery.CardDeliveryEffect
import carddelivery.CardDeliveryState
import ru.quasano.money.cards.details.delivery.impl.DeliveryDetailsInteractorImpl
import ru.quasano.money.cards.details.delivery.impl.DeliveryDetailsViewModelFactory
import ru.quasano.money.cards.details.orderInfo.ui.CardOrderDetailsActivity
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.entity.CardDeliveryInfoEntity
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.AttrRes2
import valrinia.DimenRes2
import ru.evtatia.sdk.gui.gui.DimenRes2 as GuiDimenRes2
import valrinia.R
import valrinia.ViewIdResources
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.view.ProgressFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import ui.binding.CardDetailsBinding2
import ui.theme.ThemeRepository
import wellavel.WaitingCardStatusSource

class CardDeliveryFragment : Fragment(), YmBottomSheetDialog.BottomSheetListener {

    /**
     * Only read when the lazy interactor is built, so it must be injected before viewModel is
     * first touched.
     */
    @Inject
    lateinit var repository: CardRemover

    @Inject
    lateinit var integration: CardNavigator

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var navigator: ThemeRepository

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws from requireNotNull.
     */
    private var _binding: CardDetailsBinding2? = null

    private val featureComponent = CardsFeatureComponentHolder.component

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. The result is passed on only when it is RESULT_OK and carries
     * the deleted card number extra. The host then finishes with the same data, so its caller gets
     * the same extra as from finishWithDeletedCard.
     */
    private val orderDetailsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getStringExtra("ru.quasano.money.extra.EXTRA_DELETED_CARD_NUMBER") != null) {
            activity?.setResult(Activity.RESULT_OK, result.data)
            activity?.finish()
        }
    }

    /**
     * A successful activation closes the host without setting a result of its own.
     */
    private val cardActivationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    /**
     * Held in a field so the same target can be cancelled in onDestroyView. The loaded bitmap
     * becomes a rounded drawable with the card corner radius and is set as the card view's
     * background.
     */
    private val bitmapListener = object : ImageLoader.ImageTarget {

        override fun onBitmapLoaded(bitmap: Bitmap) {
            val roundedCorner = RoundedBitmapDrawableFactory.create(resources, bitmap)
            roundedCorner.cornerRadius = resources.getDimension(DimenRes2.cardCornerRadius)
            binding.cardDetailsView.background = roundedCorner
        }
    }

    /**
     * Lazy so that the injected repository is read only after onCreate has run.
     */
    private val interactor: WaitingCardStatusSource by lazy {
        DeliveryDetailsInteractorImpl(repository)
    }

    /**
     * The !! throws if the fragment was not built through newInstance, because the entity is then
     * missing from the arguments.
     */
    private val factory: DeliveryDetailsViewModelFactory by lazy {
        DeliveryDetailsViewModelFactory(
            interactor,
            arguments?.getParcelable<CardDeliveryInfoEntity>("ru.quasano.money.cards.delivery.details.EXTRA_CARD_DELIVERY_DETAILS")!!,
            analyticsSender
        )
    }

    /**
     * The provider returns an untyped MarchViewModel, hence the cast. The "CardDeliveryDetails"
     * key picks the instance held in this fragment's viewModelStore.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<CardDeliveryState, CardAction, CardDeliveryEffect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            factory
        ).get("CardDeliveryDetails", MarchViewModel::class.java) as MarchViewModel<CardDeliveryState, CardAction, CardDeliveryEffect>
    }

    /**
     * Each action model type maps to one local handler. Only the close-card path goes through a
     * confirmation dialog before reaching the view model.
     */
    private val actionsAdapter = DeliveryActionsAdapter { deliveryItemViewModel ->
        when (deliveryItemViewModel) {
            is TrackNumberActionsModel -> copyTrackNumber(deliveryItemViewModel.trackNumber)
            is PostWebSiteActionsModel -> openLink(deliveryItemViewModel.url)
            is PostOfficeActionsModel -> showAddressOnMap(deliveryItemViewModel.address)
            is CardCloseActionsModel -> showCloseCardConfirmationDialog()
            is CardSendAgainActionsModel -> openSupport()
        }
    }

    /**
     * Nullable, so copyTrackNumber uses a safe call instead of failing when the service lookup
     * returns null.
     */
    private val clipboardManager: ClipboardManager? by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }

    private val binding get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, where the lazy view model first resolves and reads the
        // injected fields.
        featureComponent.injectCardDeliveryFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Bound to viewLifecycleOwner, so states and effects are only handled while a view exists.
        // The third lambda replaces any failure with the default error title.
        viewModel.observe(
            viewLifecycleOwner, ::showState, ::showEffect, {
                showError(getString(SharedResources.error_code_default_title))
            }
        )

        // Not attached to the container; the fragment manager adds the returned root itself.
        _binding = CardDetailsBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the initial content without waiting for the view model. The return inside let
        // leaves onViewCreated entirely, so without the entity the menu and list setup below are
        // skipped too.
        arguments?.let {
            val card = it.getParcelable<CardDeliveryInfoEntity>("ru.quasano.money.cards.delivery.details.EXTRA_CARD_DELIVERY_DETAILS") ?: return
            showDeliveryDetails(card)
            // Sends the entity's delivery stage so analytics record which stage the screen was
            // opened at.
            viewModel.handleAction(CardAction.StartDeliveryDetailsAnalyticsAction(card.deliveryInfo.deliveryStage))
        }

        setHasOptionsMenu(true)

        // The adapter is a field, so items submitted by showDeliveryDetails above are already held
        // when it is attached here.
        setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The image target is cancelled before the binding is cleared, since onBitmapLoaded writes
        // to the binding.
        ImageLoader.getImageLoader(requireContext())
            .cancel(bitmapListener)
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(CardsMenu.card_delivery, menu)
        val context = this.context
        // The icon is tinted only while a context is attached; otherwise the menu keeps the icon's
        // own colour.
        if (context != null) {
            menu.findItem(
                ViewIdResources.order_details
            )?.icon?.tint(context.resolveColor(AttrRes2.colorTint))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIdResources.order_details) {
            // The view model answers with an OpenOrderDetails effect, which showEffect turns into
            // a launch of orderDetailsLauncher.
            viewModel.handleAction(CardAction.ToOrderDetailsAction)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Selections in the steps bottom sheet take no action here.
     */
    override fun itemClick(itemId: Any) { }

    private fun showState(state: CardDeliveryState) {
        // Both states redraw the full content; they differ only in whether the progress overlay is
        // hidden or shown over it.
        when (state) {
            is CardDeliveryState.DeliveryContentUpdate -> {
                showDeliveryDetails(state.content)
                hideProgressFragment()
            }
            is CardDeliveryState.DeliveryContentWithProgress -> {
                showDeliveryDetails(state.content)
                showProgressFragment()
            }
        }
    }

    /**
     * Written as an expression-bodied when, so every CardDeliveryEffect subtype must have a
     * branch.
     */
    private fun showEffect(effect: CardDeliveryEffect): Unit = when (effect) {
        is CardDeliveryEffect.CardDeleted -> {
            finishWithDeletedCard(effect.cardNumber)
        }
        is CardDeliveryEffect.OpenOrderDetails -> {
            val orderDetailsIntent = CardOrderDetailsActivity.createIntent(requireContext(), effect.orderDetails)
            orderDetailsLauncher.launch(orderDetailsIntent)
        }
        is CardDeliveryEffect.ShowMessage -> {
            // The failure in the effect is turned into display text by
            // ResourceFailureMessageProvider using this fragment's resources.
            showError(ResourceFailureMessageProvider(resources).getFailureMessage(effect.message))
        }
    }

    fun showDeliveryDetails(card: CardDeliveryInfoEntity) {
        // Called on every render, so the options menu is rebuilt each time the content changes.
        activity?.invalidateOptionsMenu()
        showCardPreview(card)
        showCardTexts(card)
        applyBackground()
        showButtons(card)
        submitDeliveryItems(card)
    }

    private fun submitDeliveryItems(cardDeliveryInfoEntity: CardDeliveryInfoEntity) {
        // Actions come from the entity and the context, so the list always matches the latest
        // entity drawn.
        val activityItems = cardDeliveryInfoEntity.getDeliveryActions(requireContext())
        actionsAdapter.submitList(activityItems)
    }

    private fun applyBackground() {
        // Only tablets get the content background; on phones the layout's own background stays.
        if (resources.getBoolean(BoolResources.isTablet)) {
            binding.contentLayout.background = AppCompatResources.getDrawable(
                requireContext(),
                DrawableRes2.content_background
            )
        }
    }

    private fun showButtons(cardDeliveryInfoEntity: CardDeliveryInfoEntity) {
        // The subtitle doubles as the primary button label. A null subtitle means no activation
        // button, so it is hidden.
        val buttonState = cardDeliveryInfoEntity.getDeliverySubtitle(requireContext())
        if (buttonState != null) {
            binding.primaryButton.run {
                text = buttonState
                show()
                // The front image is captured from this entity, so a later redraw sets a new
                // listener with the newer image.
                setOnClickListener { openCardActivation(cardDeliveryInfoEntity.frontImage) }
            }
        } else {
            binding.primaryButton.hide()
        }

        binding.secondaryButton.run {
            text = resources.getString(StringRes2.cards_delivery_steps)
            // Visibility comes from a flag on the entity; the click listener is set even while the
            // button is hidden.
            this.isVisible = cardDeliveryInfoEntity.deliveryStagesButtonVisibility
            setOnClickListener {
                showStepsDialog(cardDeliveryInfoEntity)
            }
        }
    }

    private fun showStepsDialog(cardDeliveryInfoEntity: CardDeliveryInfoEntity) {
        // Steps become bottom sheet menu items; the child fragment manager shows the sheet, then
        // the steps analytics action is sent.
        val stepMenuItems = cardDeliveryInfoEntity.deliveryInfo.steps.toStepMenuItems(requireContext())
        val bottomSheetContent = YmBottomSheetDialog.Content(stepMenuItems)
        withChildFragmentManager { fragmentManager ->
            YmBottomSheetDialog.create(fragmentManager, bottomSheetContent).show(fragmentManager)
        }
        viewModel.handleAction(CardAction.ToStepsAnalyticsAction)
    }

    private fun showCloseCardConfirmationDialog() {
        withChildFragmentManager { fragmentManager ->
            val dialogContent = YmAlertDialog.DialogContent(
                getString(StringRes2.cards_close_card_dialog_title),
                getString(StringRes2.cards_close_card_dialog_message),
                getString(StringRes2.cards_close_card_dialog_confirm),
                getString(StringRes2.cards_close_card_dialog_cancel)
            )
            // Only the lambda passed here sends CloseCardAction; the view model's CardDeleted
            // effect then closes the screen.
            fragmentManager.showAlertDialog(dialogContent) {
                viewModel.handleAction(CardAction.CloseCardAction)
            }
        }
    }

    private fun showCardTexts(cardDeliveryInfoEntity: CardDeliveryInfoEntity) {
        binding.titleText.text = cardDeliveryInfoEntity.getDeliveryTitle(requireContext())
        binding.bodyText.text = cardDeliveryInfoEntity.getDeliveryStatusText(requireContext())
    }

    private fun showCardPreview(cardDeliveryInfoEntity: CardDeliveryInfoEntity) {
        // The card view is filled from the entity first. The image then loads as a width by width
        // square into bitmapListener, and only when the URL is present and non-empty.
        val cardViewModel = cardDeliveryInfoEntity.toCardItem(requireContext())
        binding.cardDetailsView.setCardViewModel(cardViewModel)

        val width = resources.getDimensionPixelSize(GuiDimenRes2.cardImageSize)
        cardViewModel.frontImage?.url
            ?.takeIf { it.isNotEmpty() }
            ?.let { imageUrl ->
                ImageLoader.getImageLoader(requireContext())
                    .loadUrl(imageUrl)
                    .resize(width, width)
                    .into(bitmapListener)
            }
    }

    /**
     * Both progress helpers use the child fragment manager, so show and hide act on the same
     * overlay.
     */
    private fun showProgressFragment() = withChildFragmentManager { fragmentManager ->
        ProgressFragment.show(fragmentManager)
    }

    private fun hideProgressFragment() = withChildFragmentManager { fragmentManager ->
        ProgressFragment.hide(fragmentManager)
    }

    /**
     * Errors use an error notice, while showSuccess uses a plain one for confirmations such as a
     * copied track number.
     */
    private fun showError(message: CharSequence) {
        val notice = Notice.createError(message)
        showNoticeSnackbar(notice).show()
    }

    private fun showSuccess(message: CharSequence) {
        val notice = Notice.createPlain(message)
        showNoticeSnackbar(notice).show()
    }

    private fun setupList() = with(binding.recyclerView) {
        // Item spacing comes from the shared list spacing dimension.
        layoutManager = LinearLayoutManager(requireContext())
        adapter = actionsAdapter
        addItemDecoration(
            SpacingItemDecoration(
                context, resources.getDimensionPixelSize(R.dimen.gui_list_item_spacing)
            )
        )
    }

    private fun copyTrackNumber(trackNumber: String) {
        // The success message is shown only when a clip was created. The analytics action below is
        // sent even if no clipboard was available.
        ClipData.newPlainText("trackNumber", trackNumber)?.let { clip ->
            clipboardManager?.setPrimaryClip(clip)
            showSuccess(getString(StringRes2.cards_copy_track_number_success_message))
        }

        viewModel.handleAction(CardAction.CopyTrackNumberAction)
    }

    private fun showAddressOnMap(adress: String) {
        // With coordinates 0,0 and a q parameter, a map app is asked to search for the address
        // text. Checking for handlers first avoids startActivity failing when no app can open it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$adress"))
        val list = requireContext().packageManager.queryIntentActivities(intent, 0)
        if (list.isNotEmpty()) {
            startActivity(intent)
        } else {
            showError(getString(StringRes2.cards_no_applications_to_open_map))
        }
    }

    private fun openLink(url: String) {
        // The navigator opens the URL against the activity, then the post site analytics action is
        // recorded.
        integration.openCardUrl(requireActivity(), url)
        viewModel.handleAction(CardAction.ToPostSiteAnalyticsAction)
    }

    private fun openSupport() {
        // Opens the card messaging screen with a null second argument.
        val intent = integration.createCardMessageIntent(requireContext(), null)
        startActivity(intent)
    }

    private fun openCardActivation(cardImage: Image?) {
        cardActivationLauncher.launch(CardActivationActivity.createIntent(requireContext(), cardImage))
    }

    private fun finishWithDeletedCard(number: String) {
        // Uses the same extra key that orderDetailsLauncher checks, so the caller handles deletion
        // from either path alike.
        val intent = Intent().putExtra("ru.quasano.money.extra.EXTRA_DELETED_CARD_NUMBER", number)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    companion object Factory {

        /**
         * The class's simple name, returned by getTag for callers that add this fragment.
         */
        private val tag: String = CardDeliveryFragment::class.java.simpleName

        /**
         * Stores the entity under the key that the factory and onViewCreated read, which is why
         * the factory's !! holds for fragments made here.
         */
        fun newInstance(deliveryInfo: CardDeliveryInfoEntity): CardDeliveryFragment {
            return CardDeliveryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ru.quasano.money.cards.delivery.details.EXTRA_CARD_DELIVERY_DETAILS", deliveryInfo)
                }
            }
        }

        fun getTag() = tag
    }
}
