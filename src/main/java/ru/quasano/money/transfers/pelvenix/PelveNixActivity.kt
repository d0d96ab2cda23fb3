/*
 * Shows the banks reachable by SBP for a phone number, lets the user filter and pick one, then
 * either opens a transfer or hands the choice back to the caller. The activity is the passive view
 * of a presenter that is built lazily from the injected fields and a shared state bundle. The
 * presenter is attached between onStart and onStop and drives the screen through the SbpBanksView
 * callbacks at the end. The state bundle is filled in onCreate from the saved instance or the
 * launching intent, and written back in onSaveInstanceState. When mock mode is enabled, both data
 * sources switch to an adapter over the bank DAO.
 */
package ru.quasano.money.transfers.pelvenix

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.dao.SbpBankDao
import app.sbp.banks.SbpBankItemsMapper
import app.sbp.banks.SbpBankResources
import app.sbp.banks.SbpBankViewMapper
import app.sbp.banks.SbpBanksPresenter
import app.sbp.banks.SbpBanksStateBundle
import app.sbp.banks.SbpBanksView
import app.util3.SpacingItemDecoration
import app.utils.extensions.withReferrerInfo
import account.AccountProvider
import bank.lookup.BankFinder
import analytics4.AnalyticsListener
import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.transfers.repository.SbpParams
import ru.quasano.money.transfers.repository.SbpTransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.transfers.pelvenix.item.SbpBankItem
import ru.quasano.money.transfers.sbprecipient.SbpRecipientActivity
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.resolveResourceId
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarLarge
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.yooprofiler.YooProfiler
import pelvenix.SbpBankListAdapter
import transfer.options.SbpBankRepositoryAdapter
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferApiRepository
import transfer.options.TransferRecipientParams
import transfers.mock.mockPreferencesStorage
import ui.theme.BaseThemedActivity

/**
 * Список банков, в которые можно перевести по СБП
 */
class PelveNixActivity : BaseThemedActivity(), SbpBanksView {

    companion object IntentFactory {
        /**
         * Builds the launch intent. The phone, request and default bank extras are read back in
         * restoreState, and the edit flag is read by isEditRecipient.
         */
        fun createIntent(
            context: Context,
            phoneNumber: String,
            requestId: String,
            defaultBankId: String?,
            referrerInfo: ReferrerInfo?,
            isEditRecipient: Boolean,
        ): Intent {
            return Intent(context, PelveNixActivity::class.java)
                .putExtra("ru.quasano.money.extra.PHONE_NUMBER", phoneNumber)
                .putExtra("ru.quasano.money.extra.REQUEST_ID", requestId)
                .putExtra("ru.quasano.money.extra.DEFAULT_BANK_ID", defaultBankId)
                .putExtra("ru.quasano.money.extra.IS_EDIT_SBP_RECIPIENT", isEditRecipient)
                .withReferrerInfo(context, referrerInfo)
        }

        /**
         * Result intent for the caller. A null params still puts the key, with a null value, so a
         * reader gets null either way.
         */
        fun createResultIntent(params: SbpParams?): Intent {
            return Intent().putExtra("ru.quasano.money.extra.SBP_PARAMS_DATA", params)
        }
    }

    /**
     * These dependencies are lateinit and only read by the lazy repositories and presenter. They
     * must therefore be assigned before onStart, where the presenter is first created.
     */
    lateinit var sbpBankRepository: SbpBankDao

    lateinit var banksManager: BankFinder

    lateinit var accountProvider: AccountProvider

    lateinit var analyticsSender: AnalyticsListener

    /**
     * Assigned only once onCreateOptionsMenu has run; until then setupSearchView has nothing to
     * configure.
     */
    private var searchView: SearchView? = null

    /**
     * Assigned in restoreState during onCreate and handed to the presenter as the same object, so
     * the writes in handleSbpResult are visible to the presenter.
     */
    private lateinit var state: SbpBanksStateBundle
    private lateinit var sbpBanksAdapter: SbpBankListAdapter
    /**
     * Assigned in onCreateOptionsMenu; onConfirmClick and hideSearch assume the menu has already
     * been created.
     */
    private lateinit var menuSearchItem: MenuItem

    lateinit var profiler: YooProfiler

    /**
     * Lazy lookups only resolve after setContentView in onCreate; touching them earlier finds no
     * view.
     */
    private val emptyAction: SecondaryButtonView by lazy { findViewById(R.id.empty_action) }
    private val emptyIcon: AppCompatImageButton by lazy { findViewById(R.id.empty_icon) }
    private val emptyText: TextBodyView by lazy { findViewById(R.id.empty_text) }
    private val stateFlipper: StateFlipViewGroup by lazy { findViewById(R.id.state_flipper) }

    private val banksList: RecyclerView by lazy { findViewById(R.id.content_container) }
    private val topBar: TopBarLarge by lazy { findViewById(R.id.top_bar) }
    private val confirmButton: PrimaryButtonView by lazy { findViewById(R.id.confirm) }
    private val bottomBar: Group by lazy { findViewById(R.id.bottom_bar) }

    /**
     * createPresenter reads state and the injected fields, so the first access must come after
     * restoreState. onStart always runs after onCreate, which meets this.
     */
    private val presenter: SbpBanksPresenter by lazy { createPresenter() }

    /**
     * The mock flag is read once, on first use; changing it later does not affect this activity
     * instance. Mock mode backs both repositories with the same adapter type over the DAO.
     */
    private val transferApiRepository: TransferApiRepository by lazy {
        if (mockPreferencesStorage().isMockEnabled) {
            SbpBankRepositoryAdapter(bank = sbpBankRepository)
        } else {
            TransferApiRepositoryImpl(TransfersApiFactory::service)
        }
    }

    private val sbpTransferApiRepository: SbpTransferApiRepository by lazy {
        if (mockPreferencesStorage().isMockEnabled) {
            SbpBankRepositoryAdapter(bank = sbpBankRepository)
        } else {
            SbpTransferApiRepositoryImpl(
                TransfersApiFactory::service,
                sbpBankRepository,
                App.getAppSettings()
            )
        }
    }

    /**
     * A missing extra counts as false, which selects the launch-transfer branch of openTransfer.
     */
    private val isEditRecipient by lazy {
        intent.getBooleanExtra("ru.quasano.money.extra.IS_EDIT_SBP_RECIPIENT", false)
    }
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Results from TransferActivity arrive in handleSbpResult.
     */
    private val transferLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleSbpResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbp_banks_list)
        // Must follow setContentView because the views are found lazily by id. restoreState then
        // fills state before onStart can create the presenter.
        initViews()
        restoreState(savedInstanceState)
    }

    private fun initViews() {
        setupToolbar()
        setupErrorState()
        setupAdapter()
        setupConfirmButton()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sbp_banks, menu)

        /* search */
        val searchMenuItem = menu.findItem(R.id.search)
        searchMenuItem.icon?.tint(resolveColor(R.attr.colorTint))
        menuSearchItem = searchMenuItem
        // The cast assumes the menu resource declares a SearchView as this item's action view.
        searchView = searchMenuItem.actionView as SearchView
        setupSearchView()
        // Returning true from both callbacks lets the expand or collapse go ahead. Collapsing
        // undoes exactly what expanding did, by way of restoreListExpansion.
        menuSearchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // выкл поиска -> вкл списка
                restoreListExpansion()
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // вкл поиска -> выкл списка
                topBar.setExpanded(false)
                ViewCompat.setNestedScrollingEnabled(banksList, false)
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that restoreState reads back after recreation.
        outState.putBundle("ru.quasano.money.extra.SBP_BANKS_LIST_STATE", state.bundle)
    }

    private fun setupSearchView() {
        searchView?.let {
            // Lifts the default width cap so the query field can take the whole toolbar width.
            it.setMaxWidth(Int.MAX_VALUE)
            it.queryHint = getString(R.string.sbp_banks_list_search_placeholder)
            it.findViewById<ImageView>(R.id.search_close_btn)
                .apply {
                    // Re-tints the close button's current drawable to the theme's colorTint.
                    setImageDrawable(drawable?.tint(it.context.resolveColor(R.attr.colorTint)))
                }
            it.findViewById<View>(R.id.search_edit_frame).apply {
                (layoutParams as? LinearLayout.LayoutParams)?.marginStart = 0
                requestLayout()
            }
            it.findViewById<EditText>(R.id.search_src_text).apply {
                // установка цвета для типизированного текста
                setHintTextColor(ContextCompat.getColor(context, R.color.color_type_ghost))
                setTextColor(ContextCompat.getColor(context, R.color.color_type_primary))
                // установить шрифт
                typeface = ResourcesCompat.getFont(
                    this@PelveNixActivity,
                    context.resolveResourceId(R.attr.styles_font_regular)
                )
            }
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every change.
                override fun onQueryTextSubmit(query: String?): Boolean = false
                override fun onQueryTextChange(newText: String): Boolean {
                    // Every edit goes to the presenter, including clearing the field to an empty
                    // string.
                    presenter.search(newText)
                    return true
                }
            })
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Saved values win over intent extras, and an extra only fills a value that is still
        // empty. For example, after recreation with phone "x" saved, the intent's phone is
        // ignored. On a first launch the empty Bundle yields empty values, so all three come from
        // the intent.
        state = SbpBanksStateBundle(
            bundle = savedInstanceState
                ?.getBundle("ru.quasano.money.extra.SBP_BANKS_LIST_STATE") ?: Bundle()
        )
        if (state.phoneNumber.isEmpty()) {
            state.phoneNumber =
                intent.getStringExtra("ru.quasano.money.extra.PHONE_NUMBER") ?: ""
        }
        // Both null and empty count as unset here. The intent value may itself be null, because
        // defaultBankId is nullable.
        if (state.defaultBankId.isNullOrEmpty()) {
            state.defaultBankId =
                intent.getStringExtra("ru.quasano.money.extra.DEFAULT_BANK_ID")
        }
        if (state.requestId.isEmpty()) {
            state.requestId =
                intent.getStringExtra("ru.quasano.money.extra.REQUEST_ID") ?: ""
        }
    }

    private fun setupAdapter() {
        // A tap on a row passes that bank's id to the presenter.
        sbpBanksAdapter = SbpBankListAdapter { bankId ->
            presenter.selectBank(bankId)
        }
        banksList.adapter = sbpBanksAdapter

        val dimen = banksList.resources
            .getDimensionPixelSize(R.dimen.ym_space5XL)
        // Spacing uses the ym_space5XL dimension converted to whole pixels.
        banksList.addItemDecoration(SpacingItemDecoration(banksList.context, dimen))
    }

    private fun setupToolbar() {
        setupToolbarWithBackButton(topBar.toolbar)
    }

    private fun setupConfirmButton() {
        // The button starts disabled. hideKeyboard enables it and showEmptyState disables it
        // again.
        confirmButton.isEnabled = false
        confirmButton.setOnClickListener(::onConfirmClick)
    }

    /**
     * Collapsing fires the collapse listener first, which calls the presenter's argument-less
     * search and re-expands the list. Only after that does presenter.next run.
     */
    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // сворачиваем поиск
        menuSearchItem.collapseActionView()
        // вызываем метод в презентере
        presenter.next()
    }

    private fun setupErrorState() {
        // установить текст сообщения об ошибке
        emptyText.text = getString(R.string.err_unknown)
        // установить иконку сообщения об ошибке и окрасить её
        AppCompatResources.getDrawable(this, R.drawable.ic_close_m)?.apply {
            tint(ContextCompat.getColor(this@PelveNixActivity, R.color.color_type_ghost))
        }.let(emptyIcon::setImageDrawable)
        // установить кнопку действия
        emptyAction.text = emptyAction.resources.getText(R.string.action_try_again)
        // This retry button belongs to the error page that close switches to.
        emptyAction.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.refreshList()
    }

    /**
     * Reverses the expand handler in onCreateOptionsMenu: the presenter searches with no query
     * argument, the top bar expands with animation, and nested scrolling is re-enabled.
     */
    private fun restoreListExpansion() {
        presenter.search()
        // разворачиваем верхнюю часть
        topBar.setExpanded(true, true)
        // включаем скроллинг у списка
        ViewCompat.setNestedScrollingEnabled(banksList, true)
    }


    private fun createPresenter(): SbpBanksPresenter {
        val sbpBankResources = SbpBankResources(resources)
        // Two separate SbpBankResources instances over the same resources go to listMapper and
        // resourceManager. Analytics events are forwarded through a function reference to the
        // sender.
        return PelveNixPresenter(
            view = this,
            transferApiRepository = transferApiRepository,
            sbpTransferApiRepository = sbpTransferApiRepository,
            state = state,
            entityMapper = SbpBankViewMapper(this, banksManager),
            listMapper = SbpBankItemsMapper(sbpBankResources),
            resourceManager = SbpBankResources(resources),
            profiler = profiler,
            accountProvider = accountProvider,
            sendAnalytics = analyticsSender::onEvent,
            executors = Async.getScheduler(),
        )
    }

    private fun handleSbpResult(result: ActivityResult) {
        // Only RESULT_OK is handled; any other result code leaves the screen unchanged.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data = result.data

                if (data != null) {
                    val sbpResultParams: SbpParams? =
                        data.getParcelableExtra("ru.quasano.money.extra.SBP_PARAMS_DATA")

                    // сохраняем номер телефона из результата
                    state.phoneNumber = sbpResultParams?.phone ?: ""
                    // выбираем банк из результата
                    presenter.selectBank(sbpResultParams?.sbpBank?.bankId ?: "")

                    // Sets the result without finishing, so the caller receives it when this
                    // activity later finishes.
                    setResult(Activity.RESULT_OK, SbpRecipientActivity.createResultIntent(sbpResultParams?.phone))
                } else {
                    // Finishes without setting a result here.
                    finish()
                }
            }
        }
    }

    override fun showError(error: CharSequence) {
        showNoticeSnackbar(Notice.createError(error))
            .show()
    }

    override fun openTransfer(
        transferOptionsParams: TransferOptionsParams,
        transferRecipientParams: TransferRecipientParams,
    ) {
        val referrerInfo = intent.getParcelableExtra<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO")!!
        // The payment parameters are always empty for transfers started from this screen.
        val transferBundle = TransferParamsBundle(
            paymentParams = emptyMap(),
            transferOptionsParams = transferOptionsParams,
            referrer = referrerInfo,
            transferRecipientParams = transferRecipientParams,
        )
        // In edit mode the bundle goes back to the caller and the activity closes. Otherwise
        // TransferActivity is launched, and its result returns to handleSbpResult.
        if (isEditRecipient) {
            val intentResult = Intent()
            transferBundle.putIntoIntent(intentResult)
            setResult(Activity.RESULT_OK, intentResult)
            finish()
        } else {
            transferLauncher.launch(
                TransferActivity.createIntent(
                    context = this,
                    transferParams = transferBundle
                )
            )
        }
    }

    override fun setTitle(title: CharSequence) {
        topBar.title = title
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun hideBanks() {
        // Submitting an empty list removes every row.
        sbpBanksAdapter.submitList(emptyList())
    }

    override fun hideSearch() {
        // Collapsing first triggers restoreListExpansion through the listener; hiding the item
        // afterwards stops the search from being reopened.
        menuSearchItem.collapseActionView()
        menuSearchItem.isVisible = false
    }

    override fun showLoading() {
        // The loading page stays until hideProgress switches the flipper back to content.
        stateFlipper.showLoading()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showBanks(banks: List<SbpBankItem>) {
        sbpBanksAdapter.submitList(banks)
    }

    override fun showProgress() {
        // The dialog goes through the fragment manager; hideProgress removes it.
        withFragmentManager { manager ->
            ProgressDialog.show(manager, getString(R.string.sbp_banks_loading_progress_text))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showError() {
        // Redraws the current rows without changing the list contents.
        sbpBanksAdapter.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        // Only disables the confirm button; the list and page are left as they are.
        confirmButton.isEnabled = false
    }

    /**
     * Ends both kinds of progress: the dialog of [showProgress] and the list loading of
     * [showLoading].
     */
    override fun hideProgress() {
        withFragmentManager { manager ->
            ProgressDialog.hide(manager)
        }
        stateFlipper.showContent()
        bottomBar.show()
    }

    override fun close() {
        // Shows the error page, with the retry button wired in setupErrorState, and hides the
        // bottom bar; the activity stays open.
        stateFlipper.showError()
        bottomBar.hide()
    }

    override fun hideKeyboard() {
        // This is the only view callback that enables the confirm button.
        confirmButton.isEnabled = true
    }
}
