/*
 * Shows the bonuses block of the all-accounts screen and implements the callbacks through which a
 * BonusesPresenter drives it. The store and loading handler arrive through bindStore and
 * attachLoadingHandler. onViewCreated builds the presenter from them and from state restored out
 * of the saved bundle. Each load start and each resume resets the presenter, and onDestroyView
 * detaches it and unhooks the fragment from the loading handler. A separate cashback item is added
 * on showError and removed on showEmptyState, or when the launched activity returns RESULT_OK.
 */
package ru.quasano.money.allAccounts.bonuses

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.binding3.AllAccountsBonusesFragmentBinding
import app.bonuses.di.CashbackPreferences
import app.bonuses.di.CashbackScreen
import app.bonuses.di.CashbackViewCallbacks
import account.AccountProvider
import loading.LoadingHandler
import loading.LoadingHandlerProvider
import loading.StartListener
import io.you.money.R
import javax.inject.Inject
import ru.quasano.money.zalbeVel.ZalbeVelActivity
import ru.quasano.money.cashback.IsCashbackEnabledUseCase
import ru.quasano.money.core.utils.Async
import ru.evtatia.sdk.gui.utils.extensions.ViewGroupHelpers
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView
import settings3.SettingsStore
import settings3.StoreConsumer

class BonusesFragment : Fragment(), CashbackViewCallbacks, LoadingHandlerProvider, StoreConsumer, StartListener {
    @Inject
    lateinit var isCashbackEnabledUseCase: IsCashbackEnabledUseCase

    @Inject
    lateinit var accountProvider: AccountProvider
    /**
     * bindStore and attachLoadingHandler must run before onViewCreated, since createPresenter
     * reads both fields; otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var allAccountsRepository: SettingsStore
    private lateinit var loadingHandler: LoadingHandler
    private lateinit var presenter: CashbackScreen
    private lateinit var state: CashbackPreferences

    private lateinit var cashbackItem: ItemTagLargeView

    /**
     * Non-null only from onCreateView until onDestroyView; any access outside that span throws.
     */
    private val binding get() = requireNotNull(_binding)
    private var _binding: AllAccountsBonusesFragmentBinding? = null

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment is created.
     */
    private val loyaltyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK)
                showEmptyState()
        }

    private fun createPresenter() {
        presenter = BonusesPresenter(
            this,
            accountProvider,
            isCashbackEnabledUseCase,
            allAccountsRepository,
            state,
            loadingHandler,
            Async.getScheduler()
        )
    }

    private fun subscribeToLoading() {
        loadingHandler.addStartListener(this)
    }

    private fun initViews() {
        // Built here but not added to the layout; showError adds it.
        cashbackItem = ItemTagLargeView(requireContext())
        cashbackItem.setTitle(getString(R.string.all_accounts_cashback_title))
        cashbackItem.setSubTitle(getString(R.string.all_accounts_cashback_subtitle))
        cashbackItem.setTag(getString(R.string.all_accounts_cashback_enable_button_text))
        cashbackItem.setOnClickListener {
            requireContext().let {
                loyaltyLauncher.launch(ZalbeVelActivity.createIntent(it))
            }
        }
        binding.bonusesItem.setOnClickListener {
            presenter.close()
        }
    }

    override fun bindStore(allAccountsRepository: SettingsStore) {
        this.allAccountsRepository = allAccountsRepository
    }

    override fun showCashbackEnabled() {
        binding.bonusesProgress.n()
        binding.bonusesItem.setClickable(false)
    }

    override fun attachLoadingHandler(loadingHandler: LoadingHandler) {
        this.loadingHandler = loadingHandler
    }

    override fun onStartLoading() {
        presenter.reset()
    }

    override fun showError() {
        if (!ViewGroupHelpers.b(binding.rootLayout, cashbackItem)) {
            binding.rootLayout.addView(cashbackItem)
        }
    }

    override fun showLoading() {
        binding.bonusesProgress.o()
        binding.bonusesItem.setClickable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AllAccountsBonusesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The presenter and start listener are released before the binding is cleared.
     */
    @SuppressLint("WrongThread")
    override fun onDestroyView() {
        presenter.detachView()
        loadingHandler.removeStartListener(this)
        loadingHandler.initPresenter("BonusesPresenter")
        super.onDestroyView()

        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Calls the listener method directly, so a resume resets the presenter even when no load
        // has started.
        onStartLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onViewCreated.
        outState.putBundle("ru.quasano.money.allAccounts.bonuses_extra.presenter_state", state.bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation there is no saved bundle, so the presenter state starts from an empty
        // Bundle.
        val bundle = savedInstanceState?.getBundle("ru.quasano.money.allAccounts.bonuses_extra.presenter_state") ?: Bundle()
        state = CashbackPreferences(bundle)
        // Order matters: state must exist before the presenter is built, and the start listener is
        // added last so onStartLoading never finds the presenter unbuilt.
        createPresenter()
        initViews()
        subscribeToLoading()
    }


    override fun setInputText(value: CharSequence) {
        binding.bonusesItem.setValue(value)
    }

    override fun hideKeyboard() {
        startActivity(Intent(requireContext(), ZalbeVelActivity::class.java))
    }

    override fun showEmptyState() {
        // Does nothing when the item is not in the layout.
        binding.rootLayout.removeView(cashbackItem)
    }
}
