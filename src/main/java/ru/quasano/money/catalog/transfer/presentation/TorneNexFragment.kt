/*
 * Shows a catalog of transfer types in two lists and opens the matching screen when the user picks
 * one. Clicks and the retry button are sent to a lazily built view model as actions. Its state is
 * wrapped by TransferViewStateMapper, and the mapped viewState is observed for the life of the
 * view. handleState then either switches the state flipper between progress, error and content, or
 * starts the activity for a chosen transfer, so every activity start here comes from a state the
 * view model emits. The lateinit dependencies must be assigned before onViewCreated, because the
 * view model and the mapper read them there or on the first click.
 */
package ru.quasano.money.catalog.transfer.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import account.AccountProvider
import analytics4.AnalyticsListener
import app.binding3.TorneNexBinding
import app.checkout.ContextStringProvider
import app.dao.LocalCategoriesStorage
import app.dao.OperationDao
import app.dao.ShowcaseDao
import app.datetime.format.CurrencyFormatter
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import identification.data.CitizenshipRepository
import io.you.money.R
import recipient.ui.RecipientByPhoneViewItem
import recipient.ui.RecipientCardToCardViewItem
import recipient.ui.RecipientFundraisingViewItem
import recipient.ui.RecipientQiwiViewItem
import recipient.ui.RecipientRequestMoneyViewItem
import recipient.ui.RecipientSngBankCardViewItem
import recipient.ui.RecipientWalletToCardViewItem
import recipient.ui.RecipientWalletViewItem
import recipient.ui.ViewItem
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.catalog.transfer.TorneNex
import ru.quasano.money.catalog.transfer.domain.CatalogTransferBaseViewModel
import ru.quasano.money.catalog.transfer.domain.TorneNexFailure
import ru.quasano.money.catalog.transfer.domain.TorneNexViewModelFactory
import ru.quasano.money.catalog.transfer.presentation.adapter.buildTransferAdapter
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.invoice.list.view.InvoiceListActivity
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.transfers.form.TransferFormActivity
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneActivity
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.quasano.money.transfers.transfer2card.TransferToCardActivity
import ru.quasano.money.transfers.transfersToSng.TransfersToSngActivity
import ru.quasano.money.view.fragments.main.operations.RemoteOperationHistoryRepository
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

class TorneNexFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window the binding
     * getter's requireNotNull throws IllegalArgumentException.
     */
    private var bindingOrNull: TorneNexBinding? = null
    private val binding: TorneNexBinding
        get() = requireNotNull(bindingOrNull)

    /**
     * Built on first access, normally from observeState in onViewCreated, so every lateinit field
     * the factory reads must already be set. ViewModelProvider keyed to this fragment uses the
     * factory only when it holds no instance yet. Transfers to SNG are reported as disabled by a
     * constant lambda.
     */
    private val viewModel by lazy {
        val factory = TorneNexViewModelFactory(
            owner = this,
            transferApiRepository = TransferApiRepositoryImpl {
                TransfersApiFactory.service()
            },
            identificationInfoRepository = identificationInfoRepository,
            accountProvider = accountProvider,
            operationHistoryRepository = RemoteOperationHistoryRepository(operationsDatabaseRepository),
            markedViewsLocalStorage = applicationConfig.markedViewsStorage,
            executors = Async.getScheduler(),
            getTransfersToSngEnabled = { false },
            analyticsSender = analyticsSender
        )
        ViewModelProvider(this, factory).get(CatalogTransferBaseViewModel::class.java)
    }

    /**
     * Both adapters route clicks to the same dispatcher; the two lists differ only in which items
     * are submitted to them.
     */
    private val availableAdapter = buildTransferAdapter {
        dispatchItemAction(it)
    }
    private val invoiceAdapter = buildTransferAdapter {
        dispatchItemAction(it)
    }

    /**
     * Default referrer, used when the fragment arguments carry none; the two card-transfer openers
     * build their own with the same string instead of reading this.
     */
    private val referrerInfo by lazy {
        ReferrerInfo("catalog.Transfers")
    }

    // Item types shown in the list of available transfers
    private val availableItemClasses = setOf(
        RecipientWalletViewItem::class.java,
        RecipientWalletToCardViewItem::class.java,
        RecipientCardToCardViewItem::class.java,
        RecipientByPhoneViewItem::class.java,
        RecipientQiwiViewItem::class.java,
        RecipientSngBankCardViewItem::class.java
    )

    /**
     * None of these lateinit fields is assigned in this class; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var accountProvider: AccountProvider

    lateinit var operationsDatabaseRepository: OperationDao

    lateinit var showcaseReferenceRepository: ShowcaseDao

    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    lateinit var identificationInfoRepository: CitizenshipRepository

    lateinit var webManager: UrlOpener

    lateinit var analyticsSender: AnalyticsListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        bindingOrNull = TorneNexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack.
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters and the empty view are set up before observation starts, so the first state
        // delivered already has lists and the retry button in place.
        initViews()
        observeState()
    }

    private fun initViews() {
        binding.availableContent.setAdapter(availableAdapter)
        binding.invoiceContent.setAdapter(invoiceAdapter)
        initEmptyView()
    }

    private fun observeState() {
        // A new mapper is created for each view, with the current context, wrapping the view
        // model's state.
        val transferViewStateMapper = TransferViewStateMapper(
            context = requireContext(),
            showcaseReferenceRepository = showcaseReferenceRepository,
            showcaseRepresentationRepository = showcaseRepresentationRepository,
            currencyFormatter = CurrencyFormatter(),
            transfersListResourceManager = ContextStringProvider(requireContext()),
            liveData = viewModel.state
        )
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // handleState never reaches the nulled binding.
        transferViewStateMapper.viewState
            .observe(viewLifecycleOwner) {
                handleState(it)
            }
    }

    private fun handleState(state: TransferViewState) {
        // ContentState, ProgressState and ErrorState change what is displayed; the navigation
        // states only start an activity and leave the flipper as it is.
        when (state) {
            is TransferViewState.ContentState -> {
                showItems(state.availableItems, state.invoiceItems)
            }
            is TransferViewState.ProgressState -> {
                binding.stateFlipper.showProgress()
            }
            is TransferViewState.ErrorState -> {
                showError(state.failure)
            }
            is TransferViewState.TransferToWalletState -> {
                openTransferForm()
            }
            is TransferViewState.TransferWalletToCardState -> {
                openTransferToCardEntry()
            }
            is TransferViewState.TransferCardToCardState -> {
                openTransferToCard()
            }
            is TransferViewState.TransferByPhoneState -> {
                openRecipientByPhone()
            }
            is TransferViewState.TransferToQiwiState -> {
                openShowcasePayments(state.patternId)
            }
            is TransferViewState.RequestMoneyState -> {
                openInvoiceList()
            }
            is TransferViewState.FundraisingState -> {
                openWebPage()
            }
            is TransferViewState.TransferToSngState -> {
                openTransfersToSng()
            }
            // The remaining states open nothing from this screen.
            else -> Unit
        }
    }

    private fun showError(failure: TorneNexFailure) {
        // Only NetworkConnectionFailure gets the network message; every other failure shows the
        // generic technical-error text.
        val errorText = if (failure is TorneNexFailure.NetworkConnectionFailure) {
            R.string.error_code_network_not_available
        } else {
            R.string.error_code_technical_error
        }
        // If the error container has no empty_text view, its text is left unchanged but the error
        // view is still shown.
        binding.errorContainer.findViewById<TextView>(R.id.empty_text)?.run {
            setText(errorText)
        }
        binding.stateFlipper.showError()
    }

    private fun showItems(availableItems: List<ViewItem>, invoiceItems: List<ViewItem>) {
        binding.stateFlipper.showContent()
        // Matching is by exact runtime class, so subclasses of the listed types are dropped, and
        // so are request-money and fundraising items. For example, [Wallet, RequestMoney, ByPhone]
        // becomes [Wallet, ByPhone]. The invoice list is submitted unfiltered.
        availableAdapter.submitList(availableItems.filter {
            it::class.java in availableItemClasses
        })
        invoiceAdapter.submitList(invoiceItems)
    }

    private fun dispatchItemAction(viewItem: ViewItem) {
        // Each clickable item type maps to one action. Any other ViewItem reaches error(), which
        // throws IllegalStateException on the click.
        val action = when (viewItem) {
            is RecipientWalletViewItem -> TorneNex.Action.TransferToWallet
            is RecipientWalletToCardViewItem -> TorneNex.Action.TransferWalletToCard
            is RecipientCardToCardViewItem -> TorneNex.Action.TransferCardToCard
            is RecipientByPhoneViewItem -> TorneNex.Action.TransferByPhone
            is RecipientQiwiViewItem -> TorneNex.Action.TransferToQiwi
            is RecipientRequestMoneyViewItem -> TorneNex.Action.RequestMoney
            is RecipientFundraisingViewItem -> TorneNex.Action.Fundraising
            is RecipientSngBankCardViewItem -> TorneNex.Action.TransferToSng
            else -> error("$viewItem not supported")
        }
        // The fragment does not navigate here; it waits for the view model to answer with a
        // navigation state.
        viewModel.onAction(action)
    }

    private fun initEmptyView() {
        val emptyViewContainer = binding.errorContainer
        // getDrawable can return null, in which case the icon is left unchanged. The tint and
        // lookup run on the drawable as receiver.
        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_m)?.apply {
            a(ContextCompat.getColor(requireContext(), R.color.color_type_ghost))
            findViewByIdInFragment<ImageView>(R.id.empty_icon)?.setImageDrawable(this)
        }
        findViewByIdInFragment<PrimaryButtonView>(R.id.empty_action)?.run {
            setText(R.string.action_try_again)
            // Retry goes back through the view model as TryAgain, which drives the flipper through
            // the normal state flow again.
            setOnClickListener { viewModel.onAction(TorneNex.Action.TryAgain) }
        }
    }

    private fun openTransferForm() {
        val args = this.arguments
        // A ReferrerInfo passed in the fragment arguments under this key takes precedence over the
        // default catalog referrer.
        val referrerInfo = args?.getParcelable<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO")
            ?: referrerInfo
        startActivity(
            TransferFormActivity.newIntent(requireContext(), referrerInfo)
        )
    }

    private fun openTransferToCardEntry() {
        startActivity(
            TransferToCardActivity.createRecipientEditIntent(
                requireContext(),
                ReferrerInfo("catalog.Transfers")
            )
        )
    }

    private fun openTransferToCard() {
        startActivity(
            TransferToCardActivity.createCardTransferIntent(
                requireContext(),
                ReferrerInfo("catalog.Transfers")
            )
        )
    }

    private fun openRecipientByPhone() {
        startActivity(RecipientByPhoneActivity.createIntent(requireContext()))
    }

    private fun openShowcasePayments(patternId: String) {
        // Uses the same argument-then-default choice of referrer as openTransferForm, using the
        // patternId carried by TransferToQiwiState.
        val intentReferrerInfo = arguments?.getParcelable<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO")
            ?: referrerInfo
        startActivity(
            ShowcasePaymentsActivity.buildIntent(
                context = requireContext(),
                patternId = patternId,
                referrerInfo = intentReferrerInfo
            )
        )
    }

    private fun openInvoiceList() {
        startActivity(InvoiceListActivity.createIntent(requireContext(), referrerInfo))
    }

    private fun openWebPage() {
        // When the remote config has no fundraise value, the fundraising state opens nothing.
        applicationConfig.settings.fundraise?.let {
            webManager.openInternal(requireContext(), it)
        }
    }

    private fun openTransfersToSng() {
        startActivity(TransfersToSngActivity.createIntent(requireContext()))
    }

    companion object
}
