/*
 * Hosts the list of currency accounts and connects it to a RenreMexPresenter. Before
 * onViewCreated, the caller must set the public lateinit repositories and analytics sender and
 * call bindStore and attachLoadingHandler, since initPresenter reads all of them. onViewCreated
 * sets up the list, builds the presenter, loads the items and subscribes to loading starts. The
 * presenter answers through the view methods. Those methods fill the list or open other screens,
 * and two result launchers send returning activities back into a reload or a notice.
 */
package ru.quasano.money.allAccounts.renreMex

import settings3.SettingsStore
import settings3.StoreConsumer
import analytics4.AnalyticsListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.binding3.AccountFragmentBinding
import app.allaccounts.currency.CurrencyAccountItem
import app.allaccounts.currency.CurrencyAccountItemMapper
import app.allaccounts.currency.RenreMexAdapter
import app.allaccounts.currency.RenreMexPresenter as RenreMexContract
import app.allaccounts.currency.RenreMexView
import app.allaccounts.currency.ResourceCurrencyAccountTexts
import repository.CurrencyAccountsInfoRepository
import repository.CurrencyAccountsResourceMapper
import app.util3.SpacingItemDecoration
import app.datetime.format.CurrencyFormatter
import identification.data.PersonalDataRepository
import loading.LoadingHandler
import loading.LoadingHandlerProvider
import loading.StartListener
import ru.quasano.money.account.identification.presentation.ConfirmIdentificationShowcaseActivity
import ru.quasano.money.allAccounts.renreMex.details.CurrencyAccountDetailsActivity
import ru.quasano.money.auth.AccountService
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.renreMex.list.SuggestedCurrencyAccountListActivity
import ru.quasano.money.identification.IdentificationMethodsActivity

class CurrencyAccountFragment : Fragment(), RenreMexView, LoadingHandlerProvider,
    StoreConsumer, StartListener {

    /**
     * Set from outside before the view is created, because initPresenter passes it straight to the
     * presenter.
     */
    lateinit var renreMexInfoRepository: CurrencyAccountsInfoRepository

    lateinit var walletIdentificationRepository: PersonalDataRepository

    lateinit var analyticsSender: AnalyticsListener

    private lateinit var presenter: RenreMexContract
    private lateinit var loadingHandler: LoadingHandler
    private lateinit var allAccountsRepository: SettingsStore

    /**
     * The lambda reads presenter only when an item is clicked, so the adapter can be created
     * before initPresenter runs.
     */
    private val adapter = RenreMexAdapter { presenter.onItemClick(it) }

    /**
     * Registered in a property initializer so the registration happens while the fragment is being
     * created, as the activity result API requires.
     */
    private val accountDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onAccountDetailsResult
    )

    private val confirmationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onConfirmationResult
    )

    override fun bindStore(allAccountsRepository: SettingsStore) {
        this.allAccountsRepository = allAccountsRepository
    }

    override fun attachLoadingHandler(loadingHandler: LoadingHandler) {
        this.loadingHandler = loadingHandler
    }

    private var binding: AccountFragmentBinding? = null

    private fun getBinding(): AccountFragmentBinding {
        // Only valid between onCreateView and onDestroyView. Outside that window, checkNotNull
        // throws IllegalStateException.
        return checkNotNull(binding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AccountFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before the adapter is attached, because RecyclerView rejects the change
        // once the adapter has observers.
        adapter.setHasStableIds(true)
        getBinding().accountItems.adapter = adapter
        getBinding().accountItems.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                resources.getDimensionPixelSize(io.you.money.R.dimen.ym_spaceM)
            )
        )
        // The presenter is built only here, after loadingHandler has been attached. Items are
        // loaded before this fragment listens for later loading starts.
        initPresenter()
        presenter.loadContentItems()
        loadingHandler.addStartListener(this)
    }

    override fun showLoading() {
        startActivity(SuggestedCurrencyAccountListActivity.createIntent(requireContext()))
    }

    /**
     * The safe calls make this a no-op once the view is destroyed. The previous animator is put
     * back after the list is submitted.
     */
    override fun showItems(items: List<CurrencyAccountItem>) {
        binding?.accountItems?.apply {
            // the item animator is switched off while the list is replaced
            val animator = itemAnimator
            setItemAnimator(null)
            this@CurrencyAccountFragment.adapter.submitList(items)
            setItemAnimator(animator)
        }
    }

    private fun initPresenter() {
        val scheduler = Async.getScheduler()

        // The analytics lambda reads analyticsSender at event time rather than capturing it now.
        presenter = RenreMexPresenter(
            this,
            scheduler,
            loadingHandler,
            CurrencyAccountItemMapper(CurrencyFormatter()),
            ResourceCurrencyAccountTexts(resources),
            walletIdentificationRepository,
            renreMexInfoRepository,
            CurrencyAccountsResourceMapper(resources),
            allAccountsRepository,
            { analyticsSender.onEvent(it) }
        )
    }

    override fun showEmpty() {
        startActivity(IdentificationMethodsActivity.createIntent(requireContext()))
    }

    override fun showCurrencyDetails(currency: YmCurrency) {
        accountDetailsLauncher.launch(
            CurrencyAccountDetailsActivity.createIntent(requireContext(), currency)
        )
    }

    /**
     * A loading start signalled by the handler reloads the items with the same argument as a
     * return from the details screen.
     */
    override fun onStartLoading() {
        presenter.loadContentItems(true)
    }

    /**
     * Any return from the details screen reloads, whatever the result code, including a cancel.
     */
    private fun onAccountDetailsResult(@Suppress("UNUSED_PARAMETER") result: ActivityResult) {
        presenter.loadContentItems(true)
    }

    private fun onConfirmationResult(result: ActivityResult) {
        showConfirmationNotice(result.resultCode)
    }

    // 23: full confirmation accepted, 24: full confirmation rejected
    private fun showConfirmationNotice(resultCode: Int) {
        // Other result codes are ignored. For the two handled codes, the presenter retries and the
        // current account info is requested before the snackbar is shown.
        if (setOf(23, 24).contains(resultCode)) {
            presenter.onRetry()
            AccountService.getCurrentAccountInfo(requireContext())
            when (resultCode) {
                23 -> {
                    requireActivity().showNoticeSnackbarWithAction(Notice.createPlain(getString(io.you.money.R.string.full_confirmation_confirm)))
                        .show()
                }
                24 -> {
                    requireActivity().showNoticeSnackbarWithAction(Notice.createPlain(getString(io.you.money.R.string.full_confirmation_reject)))
                        .show()
                }
            }
        }
    }

    /**
     * The URL is opened through the confirmation launcher, so the activity's result code reaches
     * onConfirmationResult.
     */
    override fun openUrl(url: String, params: Map<String, String>) {
        confirmationLauncher.launch(
            ConfirmIdentificationShowcaseActivity.createIntent(
                requireContext(),
                url,
                params
            )
        )
    }
}
