/*
 * Runs a settings screen with a switch and a card list. User input goes to a MarchViewModel as
 * BrabeNorAction values, and the fragment draws the CardDialogState and BrabeNorEffect values the
 * model sends back. The view is inflated in onCreateView; onViewCreated then sets up the toolbar,
 * listeners and error mapper and starts observing, after which showState and showEffect drive the
 * screen. Confirmation dialogs call back through the DialogListener methods. Each rendered enabled
 * or disabled state is reported to the host activity with setResult. The three lateinit properties
 * must be assigned before onViewCreated runs.
 */
package ru.quasano.money.visa_alias.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.resources.third.UrlOpener
import app.remoteconfig.RemoteConfigProvider
import app.util3.SpacingItemDecoration
import app.brabenor.model.BrabeNorCardModel
import talmevio.AliasCardErrorMapper
import cards.R as CardsResources
import common.extensions.toSpanned
import ru.quasano.money.cards.api.model.Action
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.text.Spans
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import app.resources.second.BrabeNorAction
import ru.quasano.money.visa_alias.R
import app.resources.second.BrabeNorEffect
import app.resources.second.CardDialogState
import ru.quasano.money.visa_alias.domain.BrabeNorCardListViewType
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.tooltip.Tooltip
import ru.evtatia.sdk.gui.widgetV2.list.ItemSwitchView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import androidx.recyclerview.widget.RecyclerView

/**
 * Implements the confirmation dialog's listener, so button presses in any dialog opened by
 * showState come back here and are turned into actions.
 */
class BrabeNorFragment : Fragment(),
    BrabeNorConfirmationDialog.DialogListener {

    /**
     * Must be set before viewModel is first read, which happens in onViewCreated through observe
     * or through the first listener call.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used only to handle the OpenUrl effect.
     */
    lateinit var webManager: UrlOpener

    /**
     * Read at click time for the info and terms links; if the setting is null, the click sends
     * nothing.
     */
    lateinit var applicationConfig: RemoteConfigProvider

    /**
     * Built in onViewCreated from the fragment's resources and used only for ShowError effects.
     */
    private lateinit var errorMessageRepository: AliasCardErrorMapper

    /**
     * All view properties look themselves up through requireView, so they may only be read between
     * onCreateView and view destruction; reading one earlier throws.
     */
    private val appBar: TopBarDefault by lazy {
        requireView().findViewById(R.id.app_bar)
    }
    private val subtitle: TextCaption1View by lazy {
        requireView().findViewById(R.id.subtitle)
    }
    private val info: FlatButtonView by lazy {
        requireView().findViewById(R.id.info)
    }
    private val termsOfTransfers: TextCaption1View by lazy {
        requireView().findViewById(R.id.terms_of_transfers)
    }
    private val toggle: ItemSwitchView by lazy {
        requireView().findViewById(R.id.toggle)
    }
    private val stateFlipper: StateFlipViewGroup by lazy {
        requireView().findViewById(R.id.state_flipper)
    }
    private val cardListRecyclerView: RecyclerView by lazy {
        requireView().findViewById(R.id.card_list)
    }
    private val errorView: EmptyStateLargeView by lazy {
        requireView().findViewById(CardsResources.id.error_view)
    }
    /**
     * Fetched from the fragment's own viewModelStore under a fixed key, so later reads in the same
     * store return the same instance. The generic cast is unchecked because type arguments are
     * erased at runtime.
     */
    private val viewModel: MarchViewModel<CardDialogState, BrabeNorAction, BrabeNorEffect> by lazy {
        YooViewModelProvider(
            viewModelStore, viewModelFactory
        ).get(VISA_ALIAS_VIEW_MODEL_KEY, MarchViewModel::class.java) as MarchViewModel<CardDialogState, BrabeNorAction, BrabeNorEffect>
    }
    /**
     * The adapter receives the three lambdas below, which turn row events into view model actions.
     */
    private val cardsAdapter: BrabeNorCardsAdapter by lazy {
        BrabeNorCardsAdapter(
            onCardItemClickListener,
            onCardItemHintClickListener,
            onErrorActionClickListener,
        )
    }

    /**
     * Switching on sends RemoveCard and switching off sends ShowCardsEmpty; the resulting state
     * decides what the screen shows next.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isOn ->
        if (isOn) {
            viewModel.handleAction(BrabeNorAction.RemoveCard)
        } else {
            viewModel.handleAction(BrabeNorAction.ShowCardsEmpty)
        }
    }

    /**
     * Read once from the host activity's intent and false when the extra is missing; it chooses
     * the follow-up action in the DismissedDialog branch.
     */
    private val isBrabeNorEnabledFlag: Boolean by lazy {
        requireActivity().intent.getBooleanExtra(EXTRA_VISA_ALIAS_ENABLED, false)
    }

    /**
     * Only bound and unbound rows open a dialog, each carrying the card's id; any other row type
     * is ignored.
     */
    private val onCardItemClickListener: (BrabeNorCardModel) -> Unit = {
        when (it.viewType) {
            BrabeNorCardListViewType.CARD_BOUND -> viewModel.handleAction(BrabeNorAction.ShowSetDefaultCardDialog(it.cardId))
            BrabeNorCardListViewType.CARD_UNBOUND -> viewModel.handleAction(BrabeNorAction.ShowBoundCardDialog(it.cardId))
            else -> Unit
        }
    }
    /**
     * The Int from the adapter is forwarded unchanged inside ShowDefaultCardHint.
     */
    private val onCardItemHintClickListener: (Int) -> Unit = {
        viewModel.handleAction(BrabeNorAction.ShowDefaultCardHint(it))
    }
    private val onErrorActionClickListener: () -> Unit = {
        viewModel.handleAction(BrabeNorAction.HideCardHint)
    }

    /**
     * All three dialogs share these callbacks, so the action sent does not depend on which dialog
     * was open; the view model's current state gives it meaning.
     */
    override fun onPrimaryClick() {
        viewModel.handleAction(BrabeNorAction.CardsRefresh)
    }

    override fun onSecondaryClick() {
        viewModel.handleAction(BrabeNorAction.ChangeDefaultCard)
    }

    override fun onDialogCancelled() {
        viewModel.handleAction(BrabeNorAction.CardsRetry)
    }

    /**
     * The safe cast means that under a host other than AppCompatActivity the toolbar is left
     * unconfigured, with no error.
     */
    private fun initToolbar() {
        (requireActivity() as? AppCompatActivity)?.setupToolbarWithHomeIndicator(
            toolbar = appBar.toolbar,
            title = getString(io.you.money.R.string.settings_visa_alias),
            homeUpIndicator = IconResources.ic_back
        )
    }

    /**
     * Runs on each onViewCreated, so it wires listeners and adds the spacing decoration again
     * whenever the view is created.
     */
    private fun initViews() {
        toggle.setOnCheckedChangeListener(onCheckedChangeListener)
        errorView.setActionListener {
            viewModel.handleAction(BrabeNorAction.HideCardHint)
        }
        info.setOnClickListener { view ->
            val url = applicationConfig.settings.brabeNorInfo ?: return@setOnClickListener
            viewModel.handleAction(BrabeNorAction.OpenWebManager(url))
        }

        // The resource text is turned into spans, and its URL spans are then rewritten by
        // Spans.replaceUrlSpans on the same SpannableString.
        termsOfTransfers.text = SpannableString(getString(R.string.visa_alias_terms_of_transfers).toSpanned()).apply {
            Spans.replaceUrlSpans(this)
        }
        termsOfTransfers.setOnClickListener {
            val url = applicationConfig.settings.brabeNorTerms ?: return@setOnClickListener
            viewModel.handleAction(BrabeNorAction.OpenWebManager(url))
        }

        cardListRecyclerView.apply {
            adapter = cardsAdapter
            val decorationOffset =
                resources.getDimensionPixelSize(DimenRes2.itemSpacing)
            this.addItemDecoration(SpacingItemDecoration(context, decorationOffset))
        }
    }

    /**
     * Each call replaces the activity's previous result, so the last rendered state wins:
     * HiddenDialog reports CONNECT and Enabled reports UPDATE, both with RESULT_OK.
     */
    private fun returnActionResult(brabeNorOptionsAction: Action) {
        val intent = Intent().apply {
            putExtra(EXTRA_VISA_ALIAS_OPTIONS, brabeNorOptionsAction)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Takes one-off events: a tooltip, an error snackbar, or opening a URL in the app.
     */
    private fun showEffect(effect: BrabeNorEffect) {
        when (effect) {
            is BrabeNorEffect.ShowDefaultCardHint -> {
                // The position is looked up as an adapter position; if its row is not attached, no
                // tooltip is shown. The tooltip is anchored to that row's icon.
                Tooltip
                    .create(
                        requireContext(),
                        cardListRecyclerView
                            .findViewHolderForAdapterPosition(effect.position)
                            ?.itemView
                            ?.findViewById<View>(CardsResources.id.icon) ?: return,
                        Gravity.TOP,
                        requireContext().getText(R.string.visa_alias_default_card_hint)
                    )
                    .show()
            }

            is BrabeNorEffect.ShowError -> {
                // The failure is mapped to a user message through AliasCardErrorMapper before it
                // is shown as an error notice.
                val notice = Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
                showNoticeSnackbar(notice).show()
            }

            is BrabeNorEffect.OpenUrl -> webManager.openInternal(requireContext(), effect.url)
        }
    }

    /**
     * Maps every CardDialogState onto the flipper, progress dialog, list, switch, subtitle, terms
     * text and dialogs.
     */
    private fun showState(state: CardDialogState) {
        when (state) {
            is CardDialogState.DismissedDialog -> {
                // After progress is shown, a new action is sent right away. For example, with the
                // intent extra true it sends HideCardHint, and otherwise ResetCards.
                stateFlipper.showProgress()
                if (isBrabeNorEnabledFlag) {
                    viewModel.handleAction(BrabeNorAction.HideCardHint)
                } else {
                    viewModel.handleAction(BrabeNorAction.ResetCards)
                }
            }

            is CardDialogState.ClosedDialog -> {
                stateFlipper.showProgress()
            }

            is CardDialogState.IdleDialog -> {
                stateFlipper.showError()
            }

            is CardDialogState.Loading -> {
                // Loading only opens the progress dialog over the screen and leaves the flipper as
                // it was.
                withChildFragmentManager {
                    ProgressDialog.show(it)
                }
            }

            is CardDialogState.HiddenDialog -> {
                // The disabled state clears the list, turns the switch off, hides the terms and
                // closes any progress dialog.
                stateFlipper.showContent()
                withChildFragmentManager {
                    ProgressDialog.hide(it)
                }
                cardsAdapter.submitList(emptyList())
                toggle.setChecked(false)
                subtitle.text = getString(R.string.visa_alias_subtitle_disabled)
                termsOfTransfers.hide()
                returnActionResult(Action.CONNECT)
            }

            is CardDialogState.Enabled -> {
                // The enabled state shows the card list from the state, turns the switch on and
                // shows the terms.
                stateFlipper.showContent()
                withChildFragmentManager {
                    ProgressDialog.hide(it)
                }
                cardsAdapter.submitList(state.data)
                toggle.setChecked(true)
                subtitle.text = getString(R.string.visa_alias_subtitle_enabled)
                termsOfTransfers.show()
                returnActionResult(Action.UPDATE)
            }

            is CardDialogState.SetDefaultCardDialog -> {
                // The dialog's buttons come back through onPrimaryClick, onSecondaryClick or
                // onDialogCancelled.
                withChildFragmentManager {
                    BrabeNorConfirmationDialog.show(
                        it,
                        getString(R.string.visa_alias_card_default_dialog_title),
                        getString(R.string.visa_alias_card_default_dialog_description),
                        getString(R.string.visa_alias_card_default_dialog_primary),
                        getString(R.string.visa_alias_card_default_dialog_secondary),
                    )
                }
            }

            is CardDialogState.BoundCardDialog -> {
                withChildFragmentManager {
                    BrabeNorConfirmationDialog.show(
                        it,
                        getString(R.string.visa_alias_card_bound_dialog_title),
                        getString(R.string.visa_alias_card_bound_dialog_description),
                        getString(R.string.visa_alias_card_bound_dialog_primary),
                        getString(R.string.visa_alias_card_bound_dialog_secondary),
                    )
                }
            }

            is CardDialogState.DisableDialog -> {
                // The switch is put back to on while the delete-all confirmation is open, because
                // the user has not confirmed yet.
                toggle.setChecked(true)
                withChildFragmentManager {
                    BrabeNorConfirmationDialog.show(
                        it,
                        getString(R.string.visa_alias_delete_all_dialog_title),
                        getString(R.string.visa_alias_delete_all_dialog_description),
                        getString(R.string.visa_alias_delete_all_dialog_primary),
                        getString(R.string.visa_alias_delete_all_dialog_secondary),
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_visa_alias, container, false)

    /**
     * Toolbar and views are set up first because their lazy lookups need the view, and the mapper
     * is created before observing because a ShowError effect may arrive as soon as observation
     * starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        errorMessageRepository = AliasCardErrorMapper(resources)
        // Subscribes to states and effects; a failure shows a technical error notice
        viewModel.observe(
            viewLifecycleOwner,
            { showState(it) },
            { showEffect(it) },
            {
                // This third callback handles observation failures with a generic technical-error
                // notice rather than a mapped message.
                val notice = Notice.createError(getString(SharedResources.error_code_technical_error))
                showNoticeSnackbar(notice).show()
            }
        )
    }

    /**
     * The two extra keys are shared with the host: one is read from its intent and the other is
     * written into the result intent.
     */
    private companion object {
        private const val VISA_ALIAS_VIEW_MODEL_KEY = "BrabeNor"
        private const val EXTRA_VISA_ALIAS_ENABLED = "ru.quasano.money.extra.VISA_ALIAS_ENABLED"
        private const val EXTRA_VISA_ALIAS_OPTIONS = "ru.quasano.money.extra.VISA_ALIAS_OPTIONS"
    }
}
