/*
 * Shows the details of a card order passed in as a fragment argument. It renders them as a spaced
 * list and lets the user report an error or confirm closing the card. Dependencies are injected in
 * onCreate and the view binding is created in onCreateView; onViewCreated then wires the list,
 * subscribes to the view model and sends it the initial order. View model states switch between
 * empty, error and content screens and toggle a progress fragment. One-off effects either show an
 * error snackbar or finish the activity with the deleted card number as its result.
 */
package ru.quasano.money.cards.details.orderInfo.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.StateListBinding
import app.util3.SpacingItemDecoration
import app.utils.extensions.showAlertDialog
import app.common.messages.ResourceFailureMessageProvider
import valrinia.R
import app.cards.navigation.CardNavigator
import card.orderdetails.OrderDetailsAdapter
import card.orderdetails.buildItems
import card.orderdetails.errorText
import card.orderdetails.errorTriple
import cardorder.flow.CardCloseAction
import cardorder.flow.CardOrderContent
import cardorder.flow.CardOrderDetailsDependencies
import ru.quasano.money.cards.details.orderInfo.impl.CardOrderDetailsViewModel
import ru.quasano.money.cards.details.orderInfo.impl.CardOrderDetailsViewModelFactory
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.entity.CardOrderDetailsEntity
import ru.quasano.money.cards.widget.AboutErrorBottomSheetDialog
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.R as GuiR
import ru.evtatia.sdk.gui.view.ProgressFragment
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import sharedresources.R as SharedResourcesR

/**
 * Implementing the dialog listener lets the about-error bottom sheet call back into
 * onCloseRequested.
 */
class CardOrderDetailsFragment : Fragment(), AboutErrorBottomSheetDialog.DialogListener {
    private val featureComponent: CardsFeatureComponent =
        CardsFeatureComponentHolder.component

    /**
     * Backing field for the view binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: StateListBinding? = null

    private val adapter = OrderDetailsAdapter()

    /**
     * Read once from the bundle written by newInstance; without arguments this is null, and that
     * null is still forwarded to the view model.
     */
    private val orderDetails: CardOrderDetailsEntity? by lazy {
        arguments?.getParcelable(EXTRA_ORDER_INFO)
    }

    private val viewModel: CardOrderDetailsViewModel by lazy {
        // The first access needs viewModelFactory, so it must come after injection in onCreate;
        // the instance is stored under a fixed key and cast from RuntimeViewModel.
        ViewModelProvider(this, viewModelFactory)["cardOrderDetails", RuntimeViewModel::class.java] as CardOrderDetailsViewModel
    }

    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding: StateListBinding
        get() = requireNotNull(_binding)

    /**
     * Assigned by the feature component in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var integration: CardNavigator

    lateinit var viewModelFactory: CardOrderDetailsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reaches viewModel and therefore viewModelFactory.
        featureComponent.injectCardOrderDetailsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = StateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        setupList()
        initViewModel()
    }

    override fun onCloseRequested() {
        // Opens the card message screen with null as the second argument.
        startActivity(integration.createCardMessageIntent(requireContext(), null))
    }

    private fun setupList() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CardOrderDetailsFragment.adapter
            val decorationSize = resources.getDimensionPixelSize(GuiR.dimen.item_spacing)
            addItemDecoration(SpacingItemDecoration(context, decorationSize))
        }
    }

    private fun initViewModel() {
        // Tied to viewLifecycleOwner, so the handlers stop with the view; the trailing lambda
        // shows a generic error title whenever observe invokes it.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showError(getString(SharedResourcesR.string.error_code_default_title))
        }

        // Starts processing with the argument order, which may be null.
        viewModel.handleAction(CardCloseAction.ProcessInitialData(orderDetails))
    }

    private fun showState(state: CardOrderContent) {
        // Every branch except ContentWithProgress hides the progress fragment, so content and the
        // progress overlay can be visible together.
        when (state) {
            is CardOrderContent.Empty -> {
                hideProgress()
                binding.stateFlip.showEmpty()
            }
            is CardOrderContent.Error -> {
                hideProgress()
                // The empty-state view is filled with icon, subtitle and action before the flipper
                // switches to the error screen.
                showEmptyState(state)
                binding.stateFlip.showError()
            }
            is CardOrderContent.Content -> {
                hideProgress()
                showActualViews(state.cardOrderDetailsEntity)
            }
            is CardOrderContent.ContentWithProgress -> {
                showProgress()
                showActualViews(state.cardOrderDetailsEntity)
            }
        }
    }

    private fun showProgress() = withChildFragmentManager { fragmentManager ->
        ProgressFragment.show(fragmentManager)
    }

    private fun hideProgress() =
        withChildFragmentManager { fragmentManager -> ProgressFragment.hide(fragmentManager) }

    /**
     * Runs on each content state, so the list is resubmitted and both click listeners are replaced
     * each time.
     */
    fun showActualViews(orderDetails: CardOrderDetailsEntity) = with(binding) {
        stateFlip.showContent()
        adapter.submitList(orderDetails.buildItems(requireContext()))

        captionText.apply {
            setOnClickListener {
                showAboutErrorDialog()
                viewModel.handleAction(CardCloseAction.ErrorInOrderToAnalytics)
            }
            // Whether the error caption is shown comes from a boolean resource, not from the order
            // data.
            visibility = if (resources.getBoolean(SharedResourcesR.bool.error_button_visible)) View.VISIBLE else View.GONE
        }

        // The footer tap opens the confirmation first; the analytics action is sent even if the
        // user later declines.
        footerText.setOnClickListener {
            showCloseCardConfirmationDialog()
            viewModel.handleAction(CardCloseAction.WontTakeToAnalytics)
        }
    }

    private fun showAboutErrorDialog() = withChildFragmentManager { fragmentManager ->
        AboutErrorBottomSheetDialog.findOrCreate(fragmentManager)
    }

    /**
     * Unlike the other dialogs, this one uses the fragment manager rather than the child fragment
     * manager.
     */
    private fun showCloseCardConfirmationDialog() = withFragmentManager { fragmentManager ->
        fragmentManager.showAlertDialog(
            YmAlertDialog.DialogContent(
                getString(R.string.cards_close_card_title),
                getString(R.string.cards_close_card_subtitle),
                getString(R.string.cards_close_card_reset_button),
                getString(R.string.cards_close_card_continue_button)
            )
        ) {
            // Only this callback sends CloseCard, so nothing is closed until showAlertDialog
            // invokes it.
            viewModel.handleAction(CardCloseAction.CloseCard)
        }
    }

    fun showEffect(effect: CardOrderDetailsDependencies) {
        when (effect) {
            is CardOrderDetailsDependencies.CardOrderError -> {
                val errorText = effect.errorText(errorMessageRepository)
                showError(errorText)
            }
            is CardOrderDetailsDependencies.CardNumberLoaded -> {
                // Loading the card number is treated as the end of the flow.
                finishWithDeletedCard(effect.cardNumber)
            }
        }
    }

    private fun showError(message: CharSequence) {
        val notice = Notice.createError(message)
        showNoticeSnackbar(notice).show()
    }

    private fun finishWithDeletedCard(number: String) {
        // The caller reads the deleted number from the result intent under this key.
        val intent = Intent().putExtra("ru.quasano.money.extra.EXTRA_DELETED_CARD_NUMBER", number)
        // RESULT_OK is set before finish so the result reaches the calling activity.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun showEmptyState(errorState: CardOrderContent.Error) = with(binding.emptyState) {
        // The triple carries the icon resource id, the subtitle and the action, applied below in
        // that order.
        val errorViewInfo = errorState.errorTriple(this@CardOrderDetailsFragment.resources, errorMessageRepository)
        // The drawable is resolved with the activity theme so that theme attributes inside it
        // resolve.
        setIcon(ResourcesCompat.getDrawable(resources, errorViewInfo.first, requireActivity().theme))
        setSubtitle(errorViewInfo.second)
        setAction(errorViewInfo.third)
    }

    companion object {
        private val TAG: String = CardOrderDetailsFragment::class.java.simpleName
        private const val EXTRA_ORDER_INFO = "ru.quasano.money.cards.delivery.details.EXTRA_ORDER_INFO"

        fun getTag(): String = TAG
        /**
         * The order is stored as a Parcelable in the arguments, so it survives the fragment being
         * recreated.
         */
        fun newInstance(orderDetails: CardOrderDetailsEntity): CardOrderDetailsFragment =
            CardOrderDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ORDER_INFO, orderDetails)
                }
            }
    }
}
