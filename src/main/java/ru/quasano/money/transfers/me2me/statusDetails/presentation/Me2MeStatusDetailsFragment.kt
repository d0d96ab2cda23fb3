/*
 * Shows the status of a transfer, rendered as a header, an optional informer and a list of
 * label–value rows, and reacts to the user and to one-off events. Transfer parameters come from
 * the hosting activity's intent. They are read through a lazy chain: repository to interactor to
 * view model factory to view model, first touched in onViewCreated. States drive rendering: Empty
 * shows progress, Content renders by transfer status, and Error shows a failure message. Effects
 * navigate away: to the transfer history, to the wallet screen, or to a bank app. The three
 * lateinit fields must be assigned before the view is created, because the view model chain reads
 * them then.
 */
package ru.quasano.money.transfers.me2me.statusDetails.presentation

import analytics4.AnalyticsListener
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import solvomex.SolvoMexFactory
import transfer.options.TransferApiRepository
import app.view.binding.ListScreenBinding
import app.util3.SpacingItemDecoration
import transfer.status.DataItem
import transfer.status.Me2MeStatusDetailsParams
import app.transfers.TransfersService
import app.resources5.ErrorMessageRepository
import app.resources5.ResourcesErrorMessageRepository
import api.error.Failure
import app.datetime.format.CurrencyFormatter
import app.datetime.format.MoneyFormatter
import list.adapter.DataItemAdapter
import wallet.navigation.IntentFactory
import res.TransferUiStrings
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.rateme.RateMeLocation
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.api.model.TransferStatus
import app.transfer.model2.TransferEffect as Effect
import app.transfer.model2.TransferState as State
import app.transfer.model2.TransferStatusAction
import ru.quasano.money.transfers.me2me.statusDetails.impl.Me2MeStatusDetailsInteractorImpl
import ru.quasano.money.transfers.me2me.statusDetails.impl.Me2MeStatusDetailsViewModelFactory
import transfer.ui.R
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.IconResources
import app.resources.first.SharedResources

/**
 * Screen that shows transfer status details.
 */
class Me2MeStatusDetailsFragment : Fragment() {

    /**
     * Used to build the wallet and details intents; accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var me2MeIntegration: IntentFactory

    /**
     * Read only when viewModelFactory is first initialized, so it must be set before onViewCreated
     * runs.
     */
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Read only when the interactor lazy first initializes, which happens inside viewModelFactory
     * creation.
     */
    lateinit var repository: TransferApiRepository

    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through
     * requireBinding.
     */
    private var binding: ListScreenBinding? = null

    private val interactor: TransfersService by lazy {
        Me2MeStatusDetailsInteractorImpl(repository)
    }

    /**
     * Built on first access from the activity's intent extras. Token, amount, bank and status are
     * mandatory and fail fast through requireNotNull if absent. Message and transferHistoryId may
     * be null: a null message drops the message row, and a null history id sends the success path
     * straight to the wallet.
     */
    private val viewModelFactory: Me2MeStatusDetailsViewModelFactory by lazy {
        val intent = requireActivity().intent
        Me2MeStatusDetailsViewModelFactory(
            interactor = interactor,
            params = Me2MeStatusDetailsParams(
                transferToken = requireNotNull(intent.getStringExtra("ru.quasano.money.extra.TRANSFER_TOKEN")),
                monetaryAmount = requireNotNull(
                    intent.getParcelableExtra<MonetaryAmount>("ru.quasano.money.extra.MONETARY_AMOUNT")
                ),
                participantSbpBank = requireNotNull(
                    intent.getParcelableExtra<SbpBank>("ru.quasano.money.extra.PARTICIPANT_SPB_BANK")
                ),
                transferStatus = requireNotNull(
                    intent.getSerializableExtra("ru.quasano.money.extra.TRANSFER_STATUS") as TransferStatus
                ),
                message = intent.getStringExtra("ru.quasano.money.extra.MESSAGE"),
                transferHistoryId = intent.getStringExtra("ru.quasano.money.extra.EXTRA_TRANSFER_HISTORY_ID")
            ),
            analyticsSender = analyticsSender
        )
    }

    /**
     * Stored in this fragment's viewModelStore under the key "Me2MeStatusDetails". The unchecked
     * cast relies on the factory producing a MarchViewModel with these state, action and effect
     * types.
     */
    private val viewModel: MarchViewModel<State, TransferStatusAction, Effect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("Me2MeStatusDetails", MarchViewModel::class.java) as MarchViewModel<State, TransferStatusAction, Effect>
    }

    private val moneyFormatter: MoneyFormatter = CurrencyFormatter()

    /**
     * Lazy because resources are only available once the fragment is attached.
     */
    private val errorMessageRepository: ErrorMessageRepository by lazy {
        ResourcesErrorMessageRepository(resources)
    }

    private val adapter: DataItemAdapter = DataItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself.
        binding = ListScreenBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any later requireBinding call
        // throws until onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and listeners are set up before observing, so the first emitted state finds the
        // adapter already attached.
        initViews()

        // Tied to viewLifecycleOwner so state and effect callbacks stop when the view is
        // destroyed. The trailing callback shows a generic error snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            this@Me2MeStatusDetailsFragment::showState,
            this@Me2MeStatusDetailsFragment::showEffect
        ) {
            showErrorMessage(getString(SharedResources.error_code_default_title))
        }
    }

    private fun requireBinding(): ListScreenBinding {
        // Throws IllegalArgumentException if called outside the view's lifetime.
        return requireNotNull(binding)
    }

    private fun initViews() {
        requireBinding().topBar.apply {
            title = ""
            toolbar.setNavigationIcon(IconResources.ic_close_24)
            toolbar.setNavigationOnClickListener(this@Me2MeStatusDetailsFragment::handleNavigationClick)
        }

        requireBinding().recyclerView.apply {
            // The qualified reference is needed because inside apply a bare adapter would resolve
            // to the RecyclerView's own property.
            adapter =
                this@Me2MeStatusDetailsFragment.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    resources.getDimensionPixelSize(R.dimen.padding_content)
                )
            )
        }

        // The informer action dispatches Stop, the error state's action dispatches Reset, and both
        // the close icon and the bottom button dispatch Start.
        requireBinding().informer.setActionClickListener(this::handleInformerAction)

        requireBinding().emptyStateSecondary.setActionListener {
            viewModel.handleAction(TransferStatusAction.Reset)
        }

        requireBinding().secondaryButton.setOnClickListener(this::handleBottomButtonClick)
    }

    private fun handleNavigationClick(view: View) {
        viewModel.handleAction(TransferStatusAction.Start)
    }

    private fun handleInformerAction(view: View) {
        viewModel.handleAction(TransferStatusAction.Stop)
    }

    private fun handleBottomButtonClick(view: View) {
        viewModel.handleAction(TransferStatusAction.Start)
    }

    /**
     * Exhaustive over the three state kinds; each branch also flips stateFlip to the matching
     * panel.
     */
    private fun showState(state: State) {
        when (state) {
            is State.Empty -> this.showLoading()
            is State.Content -> this.renderState(state)
            is State.Error -> showError(state.failure)
        }
    }

    private fun showLoading() {
        requireBinding().stateFlip.showProgress()
    }

    /**
     * Only PENDING and CANCELED fill the primary header and the rows. Any other status leaves the
     * header as it was, hides the informer and shows an empty list. Only CANCELED sets an informer
     * message.
     */
    private fun renderState(state: State.Content) {
        var informerMessage: String? = null
        var dataItems: List<DataItem> = emptyList()

        when (state.params.transferStatus) {
            TransferStatus.PENDING -> {
                requireBinding().emptyStatePrimary.apply {
                    // The title template takes the participant bank name as its argument.
                    title = getString(
                        TransferUiStrings.me2me_status_details_pending_title,
                        state.params.participantSbpBank.bankName
                    )
                    subtitle = getString(TransferUiStrings.transfer_status_pending)
                    icon = ContextCompat.getDrawable(requireContext(), IconResources.ic_clock_24)
                }
                dataItems = buildDetailsItems(state)
            }
            TransferStatus.CANCELED -> {
                requireBinding().emptyStatePrimary.apply {
                    title = getString(TransferUiStrings.transfer_status_canceled)
                    subtitle = getString(TransferUiStrings.me2me_status_details_canceled_subtitle)
                    icon = ContextCompat.getDrawable(requireContext(), IconResources.ic_close_24)
                }
                informerMessage = getString(
                    TransferUiStrings.me2me_status_details_canceled_informer_message,
                    state.params.participantSbpBank.bankName
                )
                dataItems = buildDetailsItems(state)
            }
            else -> {}
        }

        // The informer is explicitly hidden whenever there is no message, so a CANCELED render
        // followed by a PENDING render doesn't leave the old informer visible.
        if (informerMessage != null) {
            requireBinding().informer.message = informerMessage
            requireBinding().informer.show()
        } else {
            requireBinding().informer.hide()
        }

        // Rows are submitted before the content panel is shown.
        adapter.submitList(dataItems)
        requireBinding().stateFlip.showContent()
    }

    /**
     * All four candidate rows are built up front, and only the status decides which are added.
     * PENDING yields status, message, bank, amount, with the message row skipped when it is null,
     * so 3 rows without a message and 4 with one. Any other status yields just bank and amount.
     */
    private fun buildDetailsItems(state: State.Content): List<DataItem> {
        val items = ArrayList<DataItem>()

        val statusItem = DataItem(
            getString(TransferUiStrings.transfer_me2me_status_details_title_status),
            getString(TransferUiStrings.transfer_me2me_status_wait_for_accept)
        )
        val messageItem = DataItem(
            getString(TransferUiStrings.transfer_me2me_status_details_title_message),
            state.params.message.orEmpty()
        )
        val bankNameItem = DataItem(
            getString(TransferUiStrings.transfer_me2me_status_details_title_from_bank),
            state.params.participantSbpBank.bankName
        )

        // The currency is passed to the formatter by the name of the amount's currency enum
        // constant, and the formatter's result is converted to a String for the row.
        val formattedAmount = state.params.monetaryAmount.let {
            moneyFormatter.formatTwoDigits(it.value, YmCurrency(it.currency.name)).toString()
        }
        val amountItem = DataItem(
            getString(TransferUiStrings.transfer_me2me_status_details_title_amount),
            formattedAmount
        )

        when (state.params.transferStatus) {
            TransferStatus.PENDING -> {
                items.add(statusItem)
                if (state.params.message != null) {
                    items.add(messageItem)
                }
                items.add(bankNameItem)
                items.add(amountItem)
            }
            else -> items.addAll(listOf(bankNameItem, amountItem))
        }

        return items
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.FinishWithSuccess -> openTransferHistory(effect.transferHistoryId)
            is Effect.Close -> {
                // If the fragment is detached, the context is null and neither the wallet start
                // nor finish runs.
                context?.let {
                    startActivity(
                        createWalletIntent(it)
                    )
                    activity?.finish()
                }
            }
            is Effect.OpenParticipantBankForConfirmation -> {
                // A null result, either from a missing context or from resolveSolvoMex itself,
                // falls through to the "no applications" snackbar instead of starting an activity.
                val intent =
                    context?.let { SolvoMexFactory.resolveSolvoMex(it, effect.participantSbpBankId) }
                intent?.let {
                    startActivity(it)
                } ?: run {
                    showErrorMessage(getString(TransferUiStrings.transfer_error_no_applications))
                }
            }
        }
    }

    /**
     * The failure is turned into text by the resources-based repository and shown as the subtitle
     * of the secondary empty state, whose action retries via Reset.
     */
    private fun showError(failure: Failure) {
        requireBinding().emptyStateSecondary.subtitle = errorMessageRepository.getFailureMessage(
            failure
        )
        requireBinding().stateFlip.showError()
    }

    private fun showErrorMessage(message: CharSequence) {
        val notice = Notice.createError(message)
        showNoticeSnackbar(notice).show()
    }

    private fun openTransferHistory(transferHistoryId: String?) {
        // The rate-me prompt is requested before navigation, whether or not a history id is
        // present.
        RateMeFeatureComponentHolder.component.getRateCallbacks()
            .show(RateMeLocation.SUCCESS_TRANSFER)
        // When a history id exists, wallet and details are launched as a stack, so Back from
        // details returns to the wallet. Otherwise only the wallet is started.
        context?.let { context ->
            if (transferHistoryId != null) {
                val detailsIntent = me2MeIntegration.createDetailsIntent(
                    context,
                    transferHistoryId,
                    "Me2MeStatusDetails"
                )
                TaskStackBuilder.create(context)
                    .addNextIntent(createWalletIntent(context))
                    .addNextIntent(detailsIntent)
                    .startActivities()
            } else {
                startActivity(createWalletIntent(context))
            }
        }
        // Finishes the host activity even when the context was null and nothing was started.
        activity?.finish()
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the existing task, so the wallet activity becomes its new
     * root.
     */
    private fun createWalletIntent(context: Context): Intent =
        me2MeIntegration.createWalletActivityIntent(context).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
}
