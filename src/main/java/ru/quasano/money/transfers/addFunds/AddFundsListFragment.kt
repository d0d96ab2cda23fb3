/*
 * Shows a list of ways to add funds, sends each tap to a presenter, and turns the presenter's view
 * callbacks into navigation: opening web pages, starting transfer, invoice or bank-list screens,
 * and showing or hiding a progress dialog. The presenter is built lazily from the fields set on
 * this fragment and from the state object that onViewCreated restores. That state must therefore
 * exist before the presenter is first used. The state is written back under "presenterState" on
 * save. When the account becomes available, data from the host's DataAction decides whether the
 * presenter handles a deep link or runs onBack.
 */
package ru.quasano.money.transfers.addFunds

import actions.DataAction
import account.AccountListener
import account.AccountProvider
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics4.AnalyticsSender
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import app.config2.AppInfo
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import app.transfer.model.Recipient
import app.util3.SpacingItemDecoration
import analytics.ActivityResultLauncherProvider
import extensions.isPackageInstalled
import funds.menu.AddFundsAdapter
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.invoice.list.view.InvoiceListActivity
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.garteRel.GarteRelActivity
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.transfers.addFunds.adapter.AddFundsType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.me2me.banksList.presentation.Me2MeBanksListActivity
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.uicomponents.fragments.RecyclerViewFragment
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.common.messages.ResourceFailureMessageProvider
import transfer.options.TransferRecipientParams
import transfers.AddFundsPresenter
import transfers.BundleDeepLinkState
import transfers.TransferOptionsView
import weblink.WebLinkOpener
import ui.adapter.ItemListAdapter

@StabilityInferred(parameters = 0)
class AddFundsListFragment : RecyclerViewFragment(), ActivityResultLauncherProvider, AccountListener, TransferOptionsView{
    /**
     * The dialog lives in the child fragment manager, and hideProgress removes it through the same
     * manager.
     */
    override fun showProgress() {
        withChildFragmentManager {
            ProgressDialog.show(it)
        }
    }



    /**
     * Creates the fragment without setting an arguments bundle.
     */
    companion object Factory {
        /**
         * Returns a new instance of [AddFundsListFragment].
         * @return [AddFundsListFragment]
         */
        fun newInstance(): AddFundsListFragment {
            return AddFundsListFragment()
        }
    }

    /**
     * These lateinit fields must be assigned before the presenter is created or a callback uses
     * them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var profiler: YooProfiler

    lateinit var accountProvider: AccountProvider

    lateinit var webManager: UrlOpener

    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var analyticsSender: AnalyticsSender

    lateinit var topupPlacesNavigator: WebLinkOpener

    /**
     * Holds the host context cast in onAttach and is cleared in onDetach, so it is null outside
     * attachment.
     */
    private var dataAction: DataAction? = null
    private lateinit var state: BundleDeepLinkState
    /**
     * Built on first access; because createPresenter reads the lateinit state, that first access
     * must come after restoreState.
     */
    private val presenter: AddFundsPresenter by lazy {
        createPresenter()
    }
    /**
     * Used both as the screen name and as the ReferrerInfo inside both transfer bundles.
     */
    private val referrerName = "AddFunds"


    private fun createPresenter(): AddFundsPresenter {
        val resourceStrings = ResourceFailureMessageProvider(resources)

        return AddFundsListPresenter(
            this,
            state,
            resourceStrings,
            TransferApiRepositoryImpl(TransfersApiFactory::service),
            accountProvider,
            { analyticsSender.onEvent(it) },
            profiler,
            // Reports whether the app package is installed on the device
            {
                // Yields false while the fragment has no context, for example when it is detached.
                context?.let {
                    it.isPackageInstalled(
                        AppInfo.getAppPackage()
                    )
                } ?: false
            },
            Async.getScheduler()
        )
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // On a first launch there is no saved bundle, so an empty Bundle starts a fresh state.
        val presenterState = savedInstanceState?.getBundle("presenterState") ?: Bundle()
        state = BundleDeepLinkState(presenterState)
        // After recreation, the restored state never reports the progress dialog as visible.
        state.isProgressVisible = false
    }

    override fun showError(error: CharSequence) {
        showNoticeSnackbar(Notice.createError(error)).show()
    }

    override fun showLoader() {
        // Guards requireContext, which throws when the fragment is not added.
        if (isAdded) {
            topupPlacesNavigator.open(requireContext())
        }
    }

    override val screenName: String
        get() = referrerName

    override fun showPaymentForm() {
        activity?.let {
            webManager.openInternal(it, applicationConfig.settings.refillWithMobile)
        }
    }

    override fun closeContract() {
        val context: Context = requireContext()
        // The referrer may be null if no arguments carry it, and it is passed on as is.
        val referrerInfo = arguments?.getParcelable<ReferrerInfo>(
            "referrer"
        )
        context.startActivity(InvoiceListActivity.createIntent(context, referrerInfo))
    }

    @StringRes
    override fun getEmptyTextRes(): Int {
        return 0
    }

    override fun createAdapter(): ItemListAdapter {
        val context: Context = requireContext()
        // Each tapped AddFundsType goes to refillFromType; if the presenter is not yet built, the
        // first tap creates it.
        return AddFundsAdapter(context) { viewItem: AddFundsType ->
            presenter.refillFromType(viewItem)
        }
    }

    override fun hideProgress() {
        withChildFragmentManager { ProgressDialog.hide(it) }
    }

    override fun onAccountUnavailable() {}

    override fun showContract(
        recipient: Recipient,
        params: Map<String, String>,
        transferOptionsParams: TransferOptionsParams,
        tmxSessionId: String,
        deeplinkData: Uri?
    ) {
        // The arguments are positional; unlike showContractFromDeeplink, no payment form is set
        // here.
        val transferParamsBundle = TransferParamsBundle(
            params,
            null,
            transferOptionsParams,
            null,
            ReferrerInfo(referrerName),
            tmxSessionId,
            TransferRecipientParams(recipient),
            null,
            true,
            null,
            null
        )

        activity?.let { activity ->
            val intent = TransferActivity.createIntent(
                activity,
                transferParamsBundle,
                activity.intent.getBooleanExtra("ru.quasano.money.extra.EXTRA_IS_ONBOARDING_IN_PROGRESS", false)
            )
            // A null deeplinkData leaves the intent with no data URI.
            intent.data = deeplinkData
            (activity as? AddFundsListActivity)?.launchIntent(intent)
        }
    }


    override fun showError() {
        activity?.let {
            webManager.openInternal(it, applicationConfig.settings.refillAllMethods)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement DataAction.
        dataAction = context as DataAction
    }

    override fun onDetach() {
        // The presenter drops its view before the host reference is cleared.
        presenter.detachView()
        dataAction = null
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that restoreState reads, so the presenter's state survives recreation.
        outState.putBundle("presenterState", state.bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        // Adds spacing of this dimension between list items.
        val dimensionPixelSize = resources.getDimensionPixelSize(io.you.money.R.dimen.ym_text_indent)
        getRecyclerView().addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                dimensionPixelSize
            )
        )
    }

    override fun setMockEnabled(useMock: Boolean) {
        // Opens GarteRelActivity and passes the mock flag through.
        GarteRelActivity.start(requireContext(), useMock, null)
    }

    override fun onAccountAvailable() {
        // showRefill always runs first; then a non-null deep link is sent to the presenter, and
        // otherwise onBack is called.
        presenter.showRefill()
        val data = dataAction?.data
        if (data != null) {
            presenter.onDeeplink(data)
        } else {
            presenter.onBack()
        }
    }

    override fun showContractFromDeeplink(
        recipient: Recipient,
        params: Map<String, String>,
        transferOptionsParams: TransferOptionsParams,
        tmxSessionId: String,
        isFromDeeplink: Boolean
    ) {
        // Besides the target screen, this payment-form type is the only difference from the bundle
        // that showContract builds.
        val id = "sbpMe2Me"
        val transferParamsBundle = TransferParamsBundle(
            params,
            PaymentForm.Builder().setType(id).create(),
            transferOptionsParams,
            null,
            ReferrerInfo(referrerName),
            tmxSessionId,
            TransferRecipientParams(recipient),
            null,
            true,
            null,
            null
        )
        activity?.run {
            // The label makes the fragment start the activity rather than the host activity.
            this@AddFundsListFragment.startActivity(Me2MeBanksListActivity.newIntent(this, transferParamsBundle))
            if (isFromDeeplink) {
                // When reached from a deep link, the host is closed, so going back does not return
                // to this list.
                finish()
            }
        }
    }

    /**
     * The list is submitted only when the adapter is an AddFundsAdapter; otherwise it is ignored.
     */
    override fun showTransferOptions(list: List<TransferOption>) {
        (adapter as? AddFundsAdapter)?.submitList(list)
    }

}
