/*
 * Shows the currencies a user can open a new currency account in, and drives the opening flow
 * through an AccountListPresenter. onCreate inflates the layout, sets up the toolbar and the list,
 * builds the presenter and starts loading. The presenter then calls back into the view methods to
 * switch between progress, list, empty and error states. It also calls back to ask for
 * confirmation in a popup and to navigate away once an account is opened. The repository,
 * navigator and analytics fields must be assigned before onCreate runs.
 */
package ru.quasano.money.renreMex.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.wallets.list.WalletListAdapter
import analytics4.AnalyticsListener
import androidx.appcompat.content.res.AppCompatResources
import ui.theme.BaseThemedActivity
import app.events.ButtonIds
import app.events.CoreStrings
import renremex.AccountListPresenter
import renremex.AccountListStrings
import renremex.AccountListView
import app.util3.SpacingItemDecoration
import currency.account.model.CurrencyAccountViewEntity
import app.datetime.format.CurrencyFormatter
import app.resources.first.IconResources
import app.ExchangeNavigator
import analytics.ActivityResultLauncherProvider
import accounts.currency.AccountItemMapper
import accounts.currency.CurrencyPopupMapper
import app.remoteconfig.RemoteConfigProvider
import repository.CurrencyAccountsInfoRepository
import repository.CurrencyAccountsResourceMapper
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.evtatia.sdk.gui.dialog.PopupContent
import ru.evtatia.sdk.gui.dialog.PopupDialogFragment
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

class SuggestedCurrencyAccountListActivity : BaseThemedActivity(), AccountListView,
        ActivityResultLauncherProvider {

    companion object {
        /**
         * The intent carries no extras; everything the screen shows is loaded by the presenter
         * after creation.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SuggestedCurrencyAccountListActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySuggestedCurrencyAccountListBinding
    private lateinit var presenter: AccountListPresenter
    private lateinit var adapter: WalletListAdapter

    /**
     * The empty and error state views are looked up lazily inside the included layouts, so they
     * may only be touched after binding is assigned in onCreate.
     */
    private val emptyIcon: ImageButton by lazy {
        binding.emptyView.findViewById(ButtonIds.icon)
    }

    private val emptyText: TextView by lazy {
        binding.emptyView.findViewById(ButtonIds.text)
    }

    private val errorIcon: ImageButton by lazy {
        binding.errorView.findViewById(ButtonIds.icon)
    }

    private val errorText: TextView by lazy {
        binding.errorView.findViewById(ButtonIds.text)
    }

    private val errorAction: PrimaryButtonView by lazy {
        binding.errorView.findViewById(ButtonIds.action)
    }

    /**
     * Assigned from outside before onCreate; initPresenter reads it directly, so an unset value
     * throws UninitializedPropertyAccessException there.
     */
    lateinit var renreMexInfoRepository: CurrencyAccountsInfoRepository
    lateinit var currencyAccountIntegration: ExchangeNavigator
    lateinit var navigationFactory: RemoteConfigProvider
    /**
     * Read only when the presenter sends an event, through the lambda built in initPresenter.
     */
    lateinit var analyticsSender: AnalyticsListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySuggestedCurrencyAccountListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter is built after the adapter exists because its callbacks submit lists to
        // it, and loading starts only once the presenter is assigned.
        initToolbar()
        initContentContainer()
        initPresenter()
        presenter.loadSuggestedWallets()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.topBar.toolbar)
        supportActionBar?.apply {
            title = getString(AccountListStrings.title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(IconResources.defaultIcon)
        }
    }

    private fun initContentContainer() {
        // The click lambda reads presenter at click time, so the adapter can be created before the
        // presenter.
        adapter = WalletListAdapter(
            clickItem = {
                presenter.createCurrencyWallet(it)
            }
        )
        binding.recyclerView.adapter = adapter
        val space = resources.getDimensionPixelSize(e.R)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(this, space))
    }

    private fun initPresenter() {
        val formatter = CurrencyFormatter()
        // Apart from the injected repository and analytics sender, every collaborator is created
        // fresh here, and the mappers use this activity's resources.
        presenter = SuggestedCurrencyAccountListPresenter(
            view = this,
            walletMapper = AccountItemMapper(formatter),
            walletInfoRepository = renreMexInfoRepository,
            errorMessageRepository = CurrencyAccountsResourceMapper(resources),
            openWalletDialogMapper = CurrencyPopupMapper(resources),
            sendAnalytic = { analyticsSender.onEvent(it) },
            rateMePrefs = RateMeFeatureComponentHolder.component.getRateCallbacks(),
            executors = Async.getScheduler()
        )
    }

    override val screenName: String = "anyCurrency.OpenNew.List"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, and the call still falls through to super for
        // every item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgress() {
        binding.stateFlipGroup.e()
    }


    override fun showAccounts(values: List<CurrencyAccountViewEntity>) {
        adapter.submitList(values)
        binding.stateFlipGroup.b()
    }

    override fun showEmptyState() {
        binding.stateFlipGroup.c()
        emptyIcon.a(this, f_2.i)
        emptyText.setText(AccountListStrings.emptyMessage)
    }

    override fun showError(error: CharSequence) {
        binding.stateFlipGroup.d()
        errorIcon.setImageDrawable(AppCompatResources.getDrawable(this, IconResources.defaultIcon))
        errorText.text = error
        errorAction.text = getString(CoreStrings.retry)
        // Each error replaces the previous listener, so repeated errors leave a single retry
        // handler that reloads the list.
        errorAction.setOnClickListener {
            onRetryClicked(it)
        }
    }

    private fun onRetryClicked(view: View) {
        presenter.loadSuggestedWallets()
    }

    /**
     * On confirmation the popup shows its progress and stops being cancelable, then creation is
     * requested for the chosen currency.
     */
    override fun showOpeningWalletDialog(dialogInfo: PopupContent.ListContent, currency: YmCurrency) {
        withFragmentManager { fragmentManager ->
            PopupDialogFragment.show(fragmentManager, dialogInfo).apply {
                attachListener(object : PopupDialogFragment.DialogListener() {
                    override fun onActionClick() {
                        // this@apply is the popup; a plain this here would mean the anonymous
                        // listener.
                        this@apply.showProgress()
                        // Blocks dismissal while creation runs; hideProgress later dismisses the
                        // popup itself.
                        isCancelable = false
                        presenter.confirmCurrencyWalletCreation(currency)
                    }
                })
            }
        }
    }

    override fun showNotice(error: CharSequence) {
        showNoticeSnackbar(Notice.createError(error)).show()
    }

    /**
     * Closes the confirmation popup if one is present; dismissAllowingStateLoss lets this run even
     * after the activity state has been saved.
     */
    override fun hideProgress() {
        withFragmentManager { fragmentManager ->
            PopupDialogFragment.find(fragmentManager)?.dismissAllowingStateLoss()
        }
    }

    override fun navigateAfterOpening() {
        val intent = currencyAccountIntegration.createIntent(this)
        // CLEAR_TOP removes the activities above an existing instance of the target screen, and
        // finish drops this list so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
        finish()
    }

    fun onDismissed() {
    }
}
