/*
 * Shows the recipients found for a phone number and turns the user's choice into a transfer
 * screen. On first use, a data source is built from the fragment arguments and the injected
 * repositories. The data source is wrapped by a view-model factory and resolved from the
 * fragment's viewModelStore. In onViewCreated, the view model gets the view lifecycle and three
 * callbacks. showState renders loading, error and content into the binding. showEffect sends each
 * effect to the navigator, the SBP bank-list contract or a snackbar. Item clicks and the
 * empty-state action go back to the view model as actions.
 */
package ru.quasano.money.transfers.recipientByPhone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import recipient.list.RecipientAdapter
import recipient.list.RecipientItem
import bank.lookup.BankFinder
import app.view.binding.StateListBinding
import app.util3.SpacingItemDecoration
import api.error.Failure
import api.error.TechnicalFailure2
import app.hosts.HostConfig
import app.transfers.sbp.SbpTransferNavigator
import app.transfers.recipient.RecipientByPhoneDataSource
import app.transfers.recipient.RecipientByPhoneDataSourceImpl
import javax.inject.Inject
import app.common.messages.FailureMessageProvider
import okhttp3.OkHttpClient
import app.remoteconfig.RemoteConfigProvider
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferApiRepository
import transfer.ui.ResourceTransferStrings
import app.resources.first.SharedResources
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.transfers.recipientByPhone.impl.RecipientByPhoneViewModelFactory
import ru.quasano.money.transfers.recipientByPhone.model.RecipientByPhoneParams
import ru.quasano.money.transfers.recipientByPhone.model.PelveNixActivityData
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j

internal class RecipientByPhoneFragment : Fragment() {

    /**
     * Injected fields must be set before the first access of the lazy interactor in onViewCreated,
     * or lateinit access throws.
     */
    @Inject
    internal lateinit var httpClient: OkHttpClient

    @Inject
    internal lateinit var imageLoader: HostConfig

    @Inject
    internal lateinit var banksManager: BankFinder

    @Inject
    internal lateinit var recipientByPhoneIntegration: SbpTransferNavigator

    @Inject
    internal lateinit var transferApiRepository: TransferApiRepository

    @Inject
    internal lateinit var sbpTransferApiRepository: SbpTransferApiRepository

    @Inject
    internal lateinit var applicationConfig: RemoteConfigProvider

    /**
     * Registered in onCreate, but launched only in edit mode.
     */
    private lateinit var sbpBankListLauncher: ActivityResultLauncher<PelveNixActivityData>

    private var _binding: StateListBinding? = null

    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Lazy, because resources are only reachable once the fragment is attached.
     */
    private val errorMessageRepository: FailureMessageProvider by lazy { ResourceTransferStrings(resources) }

    private val interactor: RecipientByPhoneDataSource by lazy {
        // requireNotNull throws IllegalArgumentException if "recipientByPhoneParams" is absent.
        // This first runs when the view model is built through viewModelFactory.
        RecipientByPhoneDataSourceImpl(
            context = requireContext(),
            recipientParams = requireNotNull(arguments?.getParcelable<RecipientByPhoneParams>("recipientByPhoneParams")),
            transferApiRepository = transferApiRepository,
            sbpTransferApiRepository = sbpTransferApiRepository,
            banksManager = banksManager,
            referrerInfo = referrerInfo,
            applicationConfig = applicationConfig
        )
    }

    /**
     * The same instance goes to the data source and to every navigation call below.
     */
    private val referrerInfo by lazy {
        ReferrerInfo("RecipientByPhone")
    }

    private val isEditRecipient by lazy {
        // Falls back to false when there are no arguments.
        arguments?.getBoolean("isEditRecipient") ?: false
    }

    /**
     * The contract serves two purposes: it registers the result launcher and builds a plain
     * intent.
     */
    private val sbpBankListContract by lazy {
        recipientByPhoneIntegration.getSbpBanksContract()
    }

    private val viewModelFactory by lazy {
        RecipientByPhoneViewModelFactory(interactor)
    }

    /**
     * Keyed "RecipientByPhone" in this fragment's store; the cast to the typed g_2 is unchecked.
     */
    private val viewModel: g_2<RecipientByPhoneState, RecipientByPhoneAction, RecipientByPhoneEffect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("RecipientByPhone", g_2::class.java) as g_2<RecipientByPhoneState, RecipientByPhoneAction, RecipientByPhoneEffect>
    }

    /**
     * Created with the fragment, not the view, so it is reused when the view is recreated.
     */
    private val recipientsAdapter = RecipientAdapter(::onItemClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the bank list result on to the host activity and closes it
        sbpBankListLauncher = registerForActivityResult(sbpBankListContract) {
            requireActivity().run {
                setResult(it.first, it.second)
                finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager inserts the returned view itself.
        _binding = StateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view; clearing the binding stops views being held after
        // destruction.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        initViews()

        // This runs after setupRecycler and initViews, so the adapter and empty-state listener are
        // ready before any callback can touch them.
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
            ::onFailure,
        )
    }

    private fun setupRecycler() = with(binding.recyclerView) {
        adapter = recipientsAdapter
        // Item spacing comes from an SDK dimension resource converted to pixels.
        addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                this@RecipientByPhoneFragment.resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.I)
            )
        )
    }

    private fun initViews() {
        binding.emptyState.setActionListener {
            viewModel.i(RecipientByPhoneAction.Back)
        }
    }

    /**
     * The mapping has two cases. ErrorTechnicalFailure yields not_available, and any other Failure
     * yields technical_error. It is used only for the error state; effect failures use
     * errorMessageRepository.
     */
    private fun getFailureMessage(failure: Failure): String =
        if (failure is TechnicalFailure2.ErrorTechnicalFailure) {
            getString(SharedResources.not_available)
        } else {
            getString(SharedResources.technical_error)
        }

    private fun onItemClick(item: RecipientItem) {
        viewModel.i(RecipientByPhoneAction.ItemClick(item))
    }

    private fun showState(state: RecipientByPhoneState) {
        when (state) {

            RecipientByPhoneState.Loading -> {
                binding.flipView.e()
            }

            is RecipientByPhoneState.Error -> {
                val errorMessage = getFailureMessage(state.failure)
                binding.emptyState.setSubtitle(errorMessage)
                binding.flipView.d()
            }

            is RecipientByPhoneState.Content -> {
                binding.flipView.b()

                // The list is submitted before the dialog is toggled.
                recipientsAdapter.submitList(state.items)

                // Each Content state explicitly shows or hides the progress dialog, so a later
                // state with showProgress false removes one shown earlier.
                if (state.showProgress) {
                    withChildFragmentManager {
                        ProgressDialog.show(it)
                    }
                } else {
                    withChildFragmentManager {
                        ProgressDialog.hide(it)
                    }
                }
            }
        }
    }

    private fun showEffect(effect: RecipientByPhoneEffect) {
        when (effect) {
            is RecipientByPhoneEffect.StartTransferForm -> {
                recipientByPhoneIntegration.openRecipientByPhone(
                    context = requireContext(),
                    referrerInfo = referrerInfo,
                    recipientPhoneNumber = effect.phoneNumber
                )
            }

            is RecipientByPhoneEffect.StartTransferContract -> {
                recipientByPhoneIntegration.openTransferParams(
                    context = requireContext(),
                    transferParamsBundle = effect.transferParamsBundle
                )
            }

            is RecipientByPhoneEffect.StartSbpTransfer -> {
                // The shared referrerInfo and the edit flag from the arguments are added to the
                // effect's fields.
                val data = PelveNixActivityData(
                    phoneNumber = effect.phoneNumber,
                    requestId = effect.requestId,
                    defaultBankId = effect.defaultBankId,
                    referrerInfo = referrerInfo,
                    isEditRecipient = isEditRecipient
                )
                // In edit mode, the result comes back through sbpBankListLauncher and ends the
                // host activity. Otherwise a plain startActivity is used, no result is expected,
                // and this activity stays open.
                if (isEditRecipient) {
                    sbpBankListLauncher.launch(data)
                } else {
                    startActivity(sbpBankListContract.createIntent(requireContext(), data))
                }
            }

            is RecipientByPhoneEffect.Cancel -> {
                recipientByPhoneIntegration.openSbpBanks(requireContext(), referrerInfo)
            }

            is RecipientByPhoneEffect.ShowFailure -> {
                // The message comes from ResourceTransferStrings, not from getFailureMessage, so
                // the wording can differ from the error state.
                val failureNotice = Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
                showNoticeSnackbar(failureNotice).show()
            }
        }
    }

    private fun onFailure(failure: Throwable) {
        // Every Throwable gets the same generic title, whatever its type.
        showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
    }

    companion object
}
