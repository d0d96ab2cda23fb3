/*
 * Shows the operations awaiting confirmation and hands a tapped one to ValreRaActivity. onCreate
 * inflates the layout, wires the toolbar, list and empty state, creates the presenter and starts
 * with the shimmer placeholder visible. Every onResume and every swipe-to-refresh asks the
 * presenter to fetch again. The presenter answers through the PendingConfirmationsView callbacks,
 * which switch between the list, the empty container and an error snackbar. The account prefs must
 * be injected through setAccountPrefsProvider before any item is tapped.
 */
package ru.quasano.money.pendingConfirmations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import account.prefs.di.AccountPrefsAware
import account.prefs.di.AccountPrefsProvider
import app.binding3.PendingConfirmationsBinding
import app.datetime.format.CurrencyFormatter
import app.util3.SpacingItemDecoration
import io.you.money.R
import analytics.ActivityResultLauncherProvider
import pendingconfirmations2.PendingConfirmationsAdapter
import pendingconfirmations2.PendingConfirmationsDiffCallback
import pendingconfirmations2.PendingConfirmationsListener
import pendingconfirmations2.PendingConfirmationsView
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.valreRa.ValreRaActivity
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.quasano.money.wallet.WalletApiFactory
import ru.quasano.money.wallet.api.WalletApiRepositoryImpl
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation
import ru.evtatia.sdk.gui.utils.extensions.tint
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ui.theme.BaseThemedActivity

class PendingConfirmationsActivity : BaseThemedActivity(), PendingConfirmationsView, AccountPrefsAware, ActivityResultLauncherProvider {

    override val screenName = "PushAuthorizationList"
    /**
     * Resolved lazily on first use, which setupEmptyState makes during onCreate after
     * setContentView; touching it before the layout is set would find no view.
     */
    private val emptyIcon: AppCompatImageButton by lazy {
        findViewById(R.id.empty_icon)
    }
    private val emptyText: TextBodyView by lazy {
        findViewById(R.id.empty_text)
    }
    // The first progress call is covered by the shimmer, so the refresh indicator is skipped once
    private var ignoreNextRefresh = true

    private lateinit var binding: PendingConfirmationsBinding
    /**
     * Created in onCreate and detached in onDestroy; onResume and the refresh listener rely on it
     * already being assigned.
     */
    private lateinit var presenter: PendingConfirmationsListener
    private lateinit var adapter: PendingConfirmationsAdapter
    /**
     * Supplied through setAccountPrefsProvider; startConfirmation reads the account id from it, so
     * a tap before injection throws for an uninitialized lateinit property.
     */
    private lateinit var accountPrefsProvider: AccountPrefsProvider
    /**
     * Read only by startConfirmation, to turn the confirmation amount into the string carried by
     * the message.
     */
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Wires the presenter to this view, a wallet repository built over the shared API service, and
     * the scheduler from Async.
     */
    private fun createPresenter(): PendingConfirmationsListener {
        return PendingConfirmationsPresenter(
            view = this,
            walletApiRepository = WalletApiRepositoryImpl(WalletApiFactory.getService()),
            executors = Async.getScheduler()
        )
    }

    private fun requestConfirmations() {
        presenter.requestPendingConfirmations()
    }

    /**
     * Order matters: the binding must exist before the toolbar and views are wired, and the
     * shimmer is shown last so the first load appears as a placeholder instead of the refresh
     * spinner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PendingConfirmationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        initViews()
        presenter = createPresenter()
        showShimmer()
    }

    private fun setupToolbar() {
        setupToolbarWithHomeIndicator(
            toolbar = binding.topBar.toolbar,
            title = getString(R.string.pending_confirmations_title),
            homeUpIndicator = R.drawable.ic_close_m
        )
    }

    /**
     * Detaches the view from the presenter before the activity itself is torn down.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Reloads on every resume, including the first one after onCreate and each return from
     * ValreRaActivity, so the list reflects what was done there.
     */
    override fun onResume() {
        super.onResume()
        requestConfirmations()
    }

    /**
     * The shimmer and the swipe container are shown mutually exclusively; this pair and
     * hideShimmer always flip both together.
     */
    private fun showShimmer() {
        binding.shimmerContainer.show()
        binding.swipeRefreshContainer.hide()
    }

    private fun hideShimmer() {
        binding.shimmerContainer.hide()
        binding.swipeRefreshContainer.show()
    }
    /**
     * Example: the first call after creation finds the flag true, clears it and returns without
     * the spinner; a later call, from a swipe or the next resume, sets isRefreshing.
     */
    override fun showProgress() {
        if (ignoreNextRefresh) {
            ignoreNextRefresh = false
            return
        }
        binding.swipeRefreshContainer.isRefreshing = true
    }

    /**
     * Always leaves shimmer mode, so once the first load finishes only the swipe indicator marks
     * later loads.
     */
    override fun hideProgress() {
        hideShimmer()
        binding.swipeRefreshContainer.isRefreshing = false
    }

    override fun showError(error: CharSequence) {
        val notice = Notice.createError(error)
        showNoticeSnackbarWithAction(notice).show()
    }

    override fun showNetworkError() {
        showError(getString(R.string.error_code_network_not_available))
    }

    override fun showTechnicalError() {
        showError(getString(R.string.error_code_technical_error))
    }

    /**
     * Item taps go to startConfirmation; the adapter gets its own CurrencyFormatter and a diff
     * callback used when items are submitted.
     */
    private fun initViews() {
        binding.swipeRefreshContainer.setOnRefreshListener { requestConfirmations() }

        adapter = PendingConfirmationsAdapter(
            { pendingConfirmation -> startConfirmation(pendingConfirmation) },
            CurrencyFormatter(),
            PendingConfirmationsDiffCallback()
        )
        binding.confirmationList.adapter = adapter
        binding.confirmationList.addItemDecoration(
            SpacingItemDecoration(
                context = this,
                spacing = resources.getDimensionPixelSize(R.dimen.ym_text_indent)
            )
        )

        setupEmptyState()
    }

    /**
     * The icon is tinted to the ghost colour only if the drawable resolves; the button background
     * is made transparent either way.
     */
    private fun setupEmptyState() {
        val icon = AppCompatResources.getDrawable(this, R.drawable.push_authentication_icon)
        icon?.let {
            it.tint(ContextCompat.getColor(this, R.color.color_type_ghost))
            emptyIcon.setImageDrawable(it)
        }
        emptyIcon.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        emptyText.setText(R.string.empty_pending_confirmation_list_title)
    }

    /**
     * Makes the list visible first so a previous empty state is replaced before the new items
     * arrive.
     */
    override fun showConfirmations(confirmations: List<PendingConfirmation>) {
        showConfirmationList()
        adapter.submitItems(confirmations)
    }

    /**
     * Also clears the adapter, so the hidden list holds no stale rows from an earlier load.
     */
    override fun showEmptyState() {
        binding.confirmationList.hide()
        binding.emptyContainer.show()
        adapter.submitItems(emptyList())
    }

    private fun showConfirmationList() {
        binding.confirmationList.show()
        binding.emptyContainer.hide()
    }

    /**
     * Formats the amount with two digits, packs the account id, request id, operation name,
     * formatted amount and token type into an AuthenticationMessage, and opens ValreRaActivity
     * with this screen's name.
     */
    private fun startConfirmation(pendingConfirmation: PendingConfirmation) {
        val amount = currencyFormatter.formatTwoDigits(
            pendingConfirmation.operationAmount.value,
            pendingConfirmation.operationAmount.currency
        )
        val message = AuthenticationMessage(
            accountPrefsProvider.store.accountId,
            pendingConfirmation.requestId,
            "",
            pendingConfirmation.operationName,
            null,
            amount.toString(),
            pendingConfirmation.tokenType
        )
        startActivity(ValreRaActivity.createIntent(this, message, screenName))
    }

    /**
     * Entry point for the AccountPrefsAware injection; it has to run before any item is tapped.
     */
    override fun setAccountPrefsProvider(accountPrefsProvider: AccountPrefsProvider) {
        this.accountPrefsProvider = accountPrefsProvider
    }

    companion object {

        /**
         * Static so Java callers can use PendingConfirmationsActivity.createIntent(context)
         * directly.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PendingConfirmationsActivity::class.java)
        }
    }
}
