/*
 * Renders the offer details screen from the mapper's view states and passes taps to the feature's
 * view model as actions. The view model is built in onViewCreated from the factory that
 * setViewModelFactory must supply first. The mapper wraps that view model, exposes the loading,
 * error and content states as offerDetails, and turns each effect into an OfferDetailsEvent.
 * render switches between the progress, error and content views and hands content to showContent,
 * which also keeps the entity so setReadonlyMode can redraw it. handleEvent sends each event to
 * the link router, the popup menu, a snackbar, the merchant info sheet or the activity result and
 * finish.
 */
package ru.quasano.money.offers.details.presentation

import account.AccountProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.action.ViewState
import app.common.messages.ResourceFailureMessageProvider
import app.fragment.ViewModelFactoryAware
import app.navigation.LinkRouter
import app.offers.details2.OfferDetailsMapper
import app.res.StringResources
import offers.OfferDetailsEvent
import offers.OfferDetailsMenuViewEntity
import offers.details.state.OfferState
import res.R
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.offers.details.OfferDetailsState
import ru.quasano.money.offers.details.presentation.entity.OfferDetailsViewEntity
import ru.quasano.money.offers.di.OffersFeatureComponent
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.offers.merchantInfo.OfferMerchantInfoBottomSheetDialog
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import ru.quasano.money.offers.details.OfferDetailsEvent as OfferDetailsAction

/**
 * Offer details screen of [OfferDetailsActivity]: shows the offer the feature loads, accepts it or
 * opens its shop, and turns the feature's effects into navigation, messages and the result the
 * activity hands back to its caller ("updateMode" and "noticeMessage" extras).
 */
class OfferDetailsFragment : Fragment(), ViewModelFactoryAware {

    lateinit var accountProvider: AccountProvider

    lateinit var integration: LinkRouter

    /**
     * Read from the holder when the fragment is constructed, so it is ready when onCreate injects
     * from it.
     */
    private val component: OffersFeatureComponent = OffersFeatureComponentHolder.getComponent()

    /**
     * Must be set through setViewModelFactory before onViewCreated reads it; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: MarchViewModel<OfferDetailsState, OfferDetailsAction, OfferState>

    private lateinit var mapper: OfferDetailsMapper

    /**
     * Set by the activity; when true the accept action stays hidden whatever the offer allows.
     */
    private var readonlyMode = false

    /**
     * Last entity passed to showContent, and null until the first content state arrives. It is not
     * cleared when the view is destroyed, so setReadonlyMode can redraw it once a view exists
     * again.
     */
    private var content: OfferDetailsViewEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before any view callback or event handler uses the injected
        // properties.
        component.inject(this)
    }

    override fun setViewModelFactory(factory: ViewModelProvider.Factory) {
        this.factory = factory
    }

    fun setReadonlyMode(readonlyMode: Boolean) {
        this.readonlyMode = readonlyMode
        // Re-renders the shown offer, if any, so the action follows the new mode at once.
        content?.let { if (view != null) showContent(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.offer_details_fragment, container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory builds the feature's runtime view model, so the unchecked cast holds for
        // these three type parameters.
        viewModel = ViewModelProvider(this, factory).get(MarchViewModel::class.java)
            as MarchViewModel<OfferDetailsState, OfferDetailsAction, OfferState>
        // The mapper gets the view model and a failure message provider built from this fragment's
        // resources. Its offerDetails stream feeds render, and its mapEffect feeds handleEvent.
        mapper = OfferDetailsMapper(requireContext(), viewModel, ResourceFailureMessageProvider(resources))

        view.findViewById<Button>(R.id.offer_details_retry).setOnClickListener {
            viewModel.handleAction(OfferDetailsAction.Open)
        }
        view.findViewById<Button>(R.id.offer_details_menu).setOnClickListener {
            viewModel.handleAction(OfferDetailsAction.Pay)
        }
        view.findViewById<TextView>(R.id.offer_details_merchant).setOnClickListener {
            viewModel.handleAction(OfferDetailsAction.Close)
        }

        // Observing with the view lifecycle owner stops rendering after onDestroyView, where
        // requireView would throw.
        mapper.offerDetails.observe(viewLifecycleOwner, ::render)
        // States are ignored here because rendering goes through the mapper. Each effect is mapped
        // to an event. A failure shows its message in an error snackbar, or an empty text when the
        // message is null.
        viewModel.observe(
            viewLifecycleOwner,
            onState = {},
            onEffect = { effect -> handleEvent(mapper.mapEffect(effect)) },
            onFail = { showNoticeSnackbar(Notice.createError(it.message.orEmpty())).show() }
        )
    }

    /**
     * Only one of the progress, error and content views is visible, for Loading, Error or Content.
     * Any other state hides all three and changes no text.
     */
    private fun render(state: ViewState<OfferDetailsViewEntity>) {
        val root = requireView()
        root.findViewById<View>(R.id.offer_details_progress).visibility =
            if (state is ViewState.Loading) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.offer_details_error).visibility =
            if (state is ViewState.Error) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.offer_details_content).visibility =
            if (state is ViewState.Content) View.VISIBLE else View.GONE
        when (state) {
            is ViewState.Content -> showContent(state.content)
            is ViewState.Error -> {
                root.findViewById<TextView>(R.id.offer_details_error_text).text = state.description
                root.findViewById<Button>(R.id.offer_details_retry).text = state.actionText
            }
            else -> Unit
        }
    }

    /**
     * The entity is stored first, so a later setReadonlyMode call can redraw the same content.
     */
    private fun showContent(entity: OfferDetailsViewEntity) {
        content = entity
        val root = requireView()
        root.findViewById<View>(R.id.offer_details_content).setBackgroundColor(entity.backgroundColor)

        root.findViewById<TextView>(R.id.offer_details_merchant).apply {
            val merchantInfo = entity.merchantInfo
            // The merchant line is shown for advertising offers only; tapping it opens the
            // merchant info.
            visibility = if (entity.isAdvertising && merchantInfo != null) View.VISIBLE else View.GONE
            // With no merchant info the text is cleared to null as well as hidden.
            text = merchantInfo?.let { getString(StringResources.merchant_info_format, it.name, it.domain) }
        }
        root.findViewById<TextView>(R.id.offer_details_title).setTextOrHide(entity.discountTitle)
        root.findViewById<TextView>(R.id.offer_details_description).setTextOrHide(entity.description)
        root.findViewById<TextView>(R.id.offer_details_pin).setTextOrHide(entity.pinCodeText)
        // Each condition becomes its description and value joined by a space, with nulls skipped,
        // and the cashback transfer term follows as the last line; empty lines are dropped. For
        // example, conditions ("Discount", "10%") and (null, "Online only") with the term "30
        // days" give the lines "Discount 10%", "Online only" and "30 days". If nothing is left,
        // the view is hidden.
        root.findViewById<TextView>(R.id.offer_details_conditions).setTextOrHide(
            entity.conditions
                .map { listOfNotNull(it.description, it.value).joinToString(" ") }
                .plus(listOfNotNull(entity.cashbackTransferTerm))
                .filter { it.isNotEmpty() }
                .joinToString("\n")
        )
        // The comment, merchant description and support description that are present and not empty
        // are separated by a blank line.
        root.findViewById<TextView>(R.id.offer_details_comment).setTextOrHide(
            listOfNotNull(entity.comment, entity.merchantDescription, entity.supportDescription)
                .filter { it.isNotEmpty() }
                .joinToString("\n\n")
        )

        // The button is visible only when the offer allows accepting and neither the entity nor
        // the fragment is read-only. The fragment flag is checked on every redraw.
        root.findViewById<Button>(R.id.offer_details_action).apply {
            visibility =
                if (entity.acceptActionVisible && !entity.readonlyMode && !readonlyMode) View.VISIBLE else View.GONE
            text = entity.actionLabel
            // The action stays disabled while the accept request runs.
            isEnabled = !entity.acceptProgress
            // An accepted offer opens its shop; any other offer is accepted first.
            setOnClickListener {
                viewModel.handleAction(if (entity.accepted) OfferDetailsAction.Cancel else OfferDetailsAction.Accept)
            }
        }
    }

    /**
     * Null or empty text hides the view, so no blank gap is left in the layout.
     */
    private fun TextView.setTextOrHide(value: String?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Every subtype has its own branch; Idle does nothing.
     */
    private fun handleEvent(event: OfferDetailsEvent) {
        when (event) {
            is OfferDetailsEvent.ShowingInsideUrl -> integration.openUrlInApp(requireContext(), event.shopUrl)
            is OfferDetailsEvent.ShowingOutsideUrl -> integration.openUrl(requireContext(), event.shopUrl)
            is OfferDetailsEvent.ShowingInsideUrlWithAccept -> {
                // The offer was accepted on the way, so the caller refreshes when this screen
                // closes.
                setResult(event.requestCode, null)
                integration.openUrlInApp(requireContext(), event.shopUrl)
            }
            is OfferDetailsEvent.Menu2 -> showMenu(event.menu)
            is OfferDetailsEvent.Error -> showNoticeSnackbar(Notice.createError(event.message)).show()
            is OfferDetailsEvent.InteractionResult -> {
                // The result is set before the activity finishes, so the caller receives it. When
                // the screen stays open, the message, if there is one, is shown here in a snackbar
                // instead.
                setResult(event.resultCode, event.message)
                if (event.shouldFinish) {
                    activity?.finish()
                } else {
                    event.message?.let { showNoticeSnackbar(Notice.createPlain(it)).show() }
                }
            }
            is OfferDetailsEvent.ShowingMerchantInfoDialog -> withChildFragmentManager { manager ->
                OfferMerchantInfoBottomSheetDialog.show(manager, event.merchantInfo, event.erid)
            }
            is OfferDetailsEvent.Closed -> activity?.finish()
            is OfferDetailsEvent.Idle -> Unit
        }
    }

    /**
     * The bottom menu holds one item: "dislike" for offers not accepted yet and "delete" for
     * accepted ones.
     */
    private fun showMenu(menu: OfferDetailsMenuViewEntity) {
        // Only a menu action equal to delete or dislike dispatches anything. Any other value just
        // closes the popup, because the listener always returns true.
        val anchor = requireView().findViewById<View>(R.id.offer_details_menu)
        PopupMenu(requireContext(), anchor).apply {
            this.menu.add(menu.title).setIcon(menu.icon)
            setOnMenuItemClickListener {
                when (menu.action) {
                    ACTION_DELETE -> viewModel.handleAction(OfferDetailsAction.Dismiss)
                    ACTION_DISLIKE -> viewModel.handleAction(OfferDetailsAction.Decline)
                }
                true
            }
        }.show()
    }

    /**
     * The list screens read "updateMode" (10 or 11) and an optional "noticeMessage" from an OK
     * result.
     */
    private fun setResult(updateMode: Int, message: String?) {
        // Each call replaces the earlier result, so the last event before the activity finishes
        // decides what the caller reads. A null message is put as a null extra.
        activity?.setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(EXTRA_UPDATE_MODE, updateMode)
                .putExtra(EXTRA_NOTICE_MESSAGE, message)
        )
    }

    private companion object {
        const val EXTRA_UPDATE_MODE = "updateMode"
        const val EXTRA_NOTICE_MESSAGE = "noticeMessage"
        const val ACTION_DELETE = "delete"
        const val ACTION_DISLIKE = "dislike"
    }
}
