/*
 * The activity builds the presenter from an API repository, a formatter, an error message provider
 * and injected settings, and passes itself as the view. The presenter then drives the screen
 * through the view callbacks. The first load runs from onCreate and each swipe runs it again
 * through the same show() call. Content and error containers swap: an error hides the content, and
 * fresh info brings it back. The deposit button is shown or hidden by two callbacks whose names do
 * not match what they do.
 */
package ru.quasano.money.credit.view.miteRo

import account.AccountProvider
import analytics4.AnalyticsListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.MiteRoActivityBinding
import app.common.messages.ResourceFailureMessageProvider
import app.credits.CreditsApiProvider
import app.datetime.format.CurrencyFormatter
import app.list.detail.DetailItemsAdapter
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import dp.CreditOfferListView
import io.you.money.R
import miteRo.MiteRoInfoViewModel
import miteRo.MiteRoListItemViewModel
import mitero.ui.MiteRoWidgetFormatterImpl
import javax.inject.Inject
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.utils.Async
import ru.quasano.money.credit.presenter.miteRo.MiteRoInfoPresenter
import ru.quasano.money.credit.repository.miteRo.ApiMiteRoRepository
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity

/**
 * Screen of the POS credit: the header with the debt and the next payment, the payment schedule,
 * the early repayment button and, when the balance falls short of the next payment, the top-up
 * button. The data comes from [MiteRoInfoPresenter]; a swipe reloads it.
 */
class MiteRoActivity : BaseThemedActivity(), CreditOfferListView {

    /**
     * Lateinit fields: reading one before it is set throws UninitializedPropertyAccessException.
     * onCreate reads accountProvider, configProvider and analyticsSender while building the
     * presenter.
     */
    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var configProvider: RemoteConfigProvider

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Read only by openUrl.
     */
    @Inject
    lateinit var webManager: UrlOpener

    private lateinit var binding: MiteRoActivityBinding
    /**
     * The click listener at 970 reads this field when the button is clicked, not when the listener
     * is set. Assigning it at 973 after the listener is therefore enough.
     */
    private lateinit var presenter: MiteRoInfoPresenter
    /**
     * One adapter for the activity's lifetime; each showListItems call replaces its list through
     * submitList.
     */
    private val scheduleAdapter = DetailItemsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView, and every view below is reached through this binding, so
        // it must be set first.
        binding = MiteRoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarWithBackButton(binding.topBar.toolbar, getString(R.string.credit_title))

        binding.scheduleList.layoutManager = LinearLayoutManager(this)
        binding.scheduleList.adapter = scheduleAdapter
        binding.depositButton.setText(R.string.credit_mitero_deposit_button)
        binding.depositButton.setOnClickListener { startActivity(AddFundsListActivity.createIntent(this)) }
        // Hidden until the presenter calls onBack; showLoading hides it again.
        binding.depositButton.hide()
        binding.partialContainer.partialButton.setText(R.string.credit_mitero_partial_button)
        binding.partialContainer.partialButton.setOnClickListener { presenter.openPartialAction() }
        // Stays hidden until showError; showMiteRoInfo hides it again.
        binding.errorContainer.hide()

        // Built only after the views and listeners are ready, since this activity is passed in as
        // its view.
        presenter = MiteRoInfoPresenter(
            resourceManager = MiteRoWidgetFormatterImpl(applicationContext, CurrencyFormatter()),
            miteRoRepository = ApiMiteRoRepository(CreditsApiProvider.getApi()),
            accountProvider = accountProvider,
            errorMessageRepository = ResourceFailureMessageProvider(resources),
            resourcesConfig = configProvider.settings,
            analyticsSender = analyticsSender,
            view = this,
            executors = Async.getScheduler()
        )
        // A swipe reuses show(), so a reload goes through the same path and the same callbacks as
        // the first load.
        binding.swipeToRefresh.setOnRefreshListener { presenter.show() }
        presenter.show()
    }

    override fun onDestroy() {
        // The activity is detached from the presenter before the base class runs its own teardown.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showError(errorMessage: CharSequence) {
        // The content is hidden so stale data is not shown next to the error; the snackbar repeats
        // the message.
        binding.contentContainer.hide()
        binding.errorContainer.show()
        showMessageSnackbar(errorMessage)
    }

    /**
     * The presenter calls this when the balance covers the next payment: no top-up is needed.
     */
    override fun showLoading() {
        binding.depositButton.hide()
    }

    override fun showListItems(listItemViewModels: List<MiteRoListItemViewModel>) {
        scheduleAdapter.submitList(listItemViewModels)
    }

    /**
     * The presenter's progress start: the refresh indicator is shown.
     */
    override fun onRetry() {
        binding.swipeToRefresh.isRefreshing = true
    }

    /**
     * The presenter's progress end: the refresh indicator is hidden.
     */
    override fun onDismiss() {
        binding.swipeToRefresh.isRefreshing = false
    }

    override fun showMiteRoInfo(miteRoInfoViewModel: MiteRoInfoViewModel) {
        binding.errorContainer.hide()
        binding.contentContainer.show()
        with(binding.miteRoProgress) {
            creditAmount = miteRoInfoViewModel.amount
            currentDebt = miteRoInfoViewModel.debt
            // A null title is shown as empty text rather than passed on as null.
            creditInfoTitle = miteRoInfoViewModel.infoTitle ?: ""
            creditInfo = miteRoInfoViewModel.infoMessage
            // iconRes must name a drawable resource; ContextCompat.getDrawable throws
            // Resources.NotFoundException for an unknown id.
            creditInfoIcon = ContextCompat.getDrawable(this@MiteRoActivity, miteRoInfoViewModel.iconRes)
            creditProgress = miteRoInfoViewModel.progress
        }
    }

    /**
     * The presenter calls this when the balance falls short of the next payment: the top-up button
     * is shown.
     */
    override fun onBack() {
        binding.depositButton.show()
    }

    override fun openUrl(url: String) {
        webManager.openDefault(this, url)
    }

    companion object {
        /**
         * Lets Java callers write MiteRoActivity.createIntent(context) without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, MiteRoActivity::class.java)
    }
}
