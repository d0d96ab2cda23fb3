/*
 * Runs the currency exchange screen, where an amount is moved from one currency account to
 * another, and serves as the view for a presenter that the activity builds itself. Clicks and
 * typed amounts go to the presenter, and the presenter calls back into the show… methods to fill
 * the two amount fields, the account cards, the info text, the dialogs and the error state. The
 * state is seeded with a RUB default source and an optional target currency read from the intent.
 * Each amount field has one AmountTextWatcher that reports only while that field is focused, so
 * values the presenter writes back do not echo. Before swapping, picking a currency or refreshing
 * after a declined rate, the current watchers are removed, and the presenter later re-attaches
 * them through showSourceCurrency and showTargetCurrency.
 */
package ru.quasano.money.renreMex.exchange

import account.AccountProvider
import accountsettings.AccountSettingsImpl
import analytics4.AnalyticsListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.TextViewCompat
import app.events.ButtonIds
import app.events.CoreStrings
import app.payment.AmountTextWatcher
import renremex.StringRes2
import currencyexchange.CurrencyItem
import currencyexchange.ExchangePresenter
import currencyexchange.ExchangeStateImpl
import currencyexchange.ExchangeView
import currencyexchange.ResourceExchangeTexts
import app.binding4.MainScreenBinding
import currency.account.model.CurrencyAccountCardEntity
import app.datetime.format.CurrencyFormatter
import app.resources.first.IconResources
import app.ExchangeNavigator
import java.math.BigDecimal
import javax.inject.Inject
import accounts.currency.AccountInfoMapper
import accounts.currency.DefaultAccountItemsMapper
import app.remoteconfig.RemoteConfigProvider
import repository.CurrencyAccountsInfoRepository
import repository.CurrencyAccountsResourceMapper
import repository.CurrencyExchangeRepository
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.state.StateHolder
import ru.quasano.money.core.utils.Async
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.rateme.RateMeLocation
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem.MenuLargeItem
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.LeftElement
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.RightElement
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.session.SessionHolder
import app.state4.StateHolderOwner
import ui.theme.BaseThemedActivity

/**
 * Implements ExchangeView for the presenter, StateHolderOwner to supply the exchange state, and
 * BottomSheetListener so currency picks from the selector reach itemClick.
 */
class CurrencyExchangeActivity : BaseThemedActivity(),
    ExchangeView,
    StateHolderOwner<ExchangeStateImpl>,
    YmBottomSheetDialog.BottomSheetListener {

    companion object {
        /**
         * Key for the optional target currency. createIntent writes it, and the stateHolder
         * factory reads it back with getParcelableExtra.
         */
        private const val EXTRA_TO_CURRENCY = "ru.quasano.money.extra.TO_CURRENCY"
        /**
         * Digits plus a decimal point. setRawInputType applies it, which changes the keyboard type
         * but keeps the field's existing key listener.
         */
        private const val DECIMAL_INPUT_TYPE = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        /**
         * Autosize tries sizes 1 px apart, because applyUniformAutoSize passes COMPLEX_UNIT_PX.
         */
        private const val AUTO_SIZE_STEP_GRANULARITY = 1
        /**
         * The swap button's rotation is reset to 0 before each animation, so every click turns it
         * from 0 to 180 degrees and never from 180 to 360.
         */
        private const val ROTATION_ANGLE = 180f

        fun createIntent(context: Context, toCurrency: YmCurrency?) : Intent {
            return Intent(context, CurrencyExchangeActivity::class.java).apply {
                // With a null currency the extra is left out, so getParcelableExtra returns null
                // and the state starts with no preselected target.
                toCurrency?.let { putExtra(EXTRA_TO_CURRENCY, it) }
            }
        }
    }

    /**
     * These lateinit fields must be filled before onCreate reaches initPresenter; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profiler: YooProfiler

    @Inject
    lateinit var renreMexInfoRepository: CurrencyAccountsInfoRepository

    @Inject
    lateinit var currencyExchangeRepository: CurrencyExchangeRepository

    @Inject
    lateinit var currencyAccountIntegration: ExchangeNavigator

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var accountProvider: AccountProvider
    private lateinit var binding: MainScreenBinding
    private val amountFormatter = CurrencyFormatter()
    /**
     * The empty-state views are looked up by id on first use, which happens in showError.
     */
    private val emptyAction: SecondaryButtonView by lazy {findViewById(ButtonIds.emptyAction)}
    private val  emptyIcon: AppCompatImageButton by lazy {findViewById(ButtonIds.emptyIcon)}
    private val emptyText: TextBodyView by lazy {findViewById(ButtonIds.emptyText)}
    private lateinit var presenter: ExchangePresenter

    /**
     * The factory reads intent, so it can only run once the activity has its intent. initPresenter
     * takes the presenter state and the list mapper's default currency from the same getState.
     */
    override val stateHolder: StateHolder<ExchangeStateImpl> = StateHolder {
        ExchangeStateImpl(
            defaultSourceCurrency = YmCurrency("RUB"),
            targetCurrency = intent.getParcelableExtra(EXTRA_TO_CURRENCY)
        )
    }
    /**
     * Both dialogs are kept so that onPause can close them. Only rateChangedDialog is set back to
     * null afterwards, by dismissAlertDialog.
     */
    private var bottomSheetDialog: YmBottomSheetDialog? = null
    private var rateChangedDialog: YmAlertDialog? = null

    /**
     * The exact watcher instance is kept so it can be removed before a new one is attached.
     * Without that, a field would keep old watchers that still format with the previous currency.
     */
    private var sourceAmountWatcher: AmountTextWatcher? = null
    private var targetAmountWatcher: AmountTextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before the setup calls below, since each of them reads
        // binding.
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // Input types, click listeners and the presenter are set up before showDetailsDialog and
        // loadData. Results the presenter delivers can then land on views that are already
        // configured.
        setDecimalInputTypes()
        setupViews()
        initPresenter()
        // The details dialog is wired to the presenter, and loadData is then called as the
        // presenter's initial trigger. The presenter must exist by this point, so initPresenter
        // runs first.
        currencyAccountIntegration.showDetailsDialog(supportFragmentManager, presenter)
        presenter.loadData()
    }

    override fun onPause() {
        super.onPause()
        // State loss is allowed because onPause can run after the instance state has been saved,
        // when a plain dismiss could throw.
        bottomSheetDialog?.dismissAllowingStateLoss()
        dismissAlertDialog()
    }

    override fun showLoading() {
        // setupViews calls this too, so the confirm button stays disabled until the presenter
        // calls hideLoading.
        binding.buttonNext.isEnabled = false
    }

    override fun hideLoading() {
        binding.buttonNext.isEnabled = true
    }

    override fun showTargetCurrency(currency: YmCurrency) {
        removeSourceWatcher()
        // Despite the method name, this watcher is attached to nextFine, which reports through
        // sourceAmountChanged. Text that showTargetAmount writes while the other field has focus
        // therefore does not reach the presenter.
        sourceAmountWatcher = AmountTextWatcher(
            editText = binding.nextFine,
            currency = currency,
            currencyFormatter = amountFormatter,
            listener = {
                if (binding.nextFine.isFocused) {
                    presenter.sourceAmountChanged(it)
                }
            }
        )
        binding.nextFine.addTextChangedListener(sourceAmountWatcher)
    }

    override fun showSourceCurrency(currency: YmCurrency) {
        removeTargetWatcher()
        // Attached to zeroHistoryFinesTitleIcon2, which reports through targetAmountChanged. This
        // mirrors showTargetCurrency, including the focus check.
        targetAmountWatcher = AmountTextWatcher(
            editText = binding.zeroHistoryFinesTitleIcon2,
            currency = currency,
            currencyFormatter = amountFormatter,
            listener = {
                if (binding.zeroHistoryFinesTitleIcon2.isFocused) {
                    presenter.targetAmountChanged(it)
                }
            }
        )
        binding.zeroHistoryFinesTitleIcon2.addTextChangedListener(targetAmountWatcher)
    }

    private fun removeSourceWatcher() {
        // Only the listener is removed and the field keeps its reference. A second removal of the
        // same watcher finds nothing to remove and has no effect.
        sourceAmountWatcher?.let { binding.nextFine.removeTextChangedListener(it) }
    }

    private fun removeTargetWatcher() {
        targetAmountWatcher?.let { binding.zeroHistoryFinesTitleIcon2.removeTextChangedListener(it) }
    }

    /**
     * The names are crossed on purpose. The "source" amount is written into the target amount
     * field (zeroHistoryFinesTitleIcon2), which is the field whose watcher reports through
     * targetAmountChanged. The cursor is then moved to
     * the end of the formatted text.
     */
    override fun showSourceAmount(amount: BigDecimal, currency: YmCurrency) {
        val formattedAmount = amountFormatter.formatTwoDigits(amount, currency)
        binding.zeroHistoryFinesTitleIcon2.setText(formattedAmount)
        // The cursor goes to the end of the new text. A null text gives position 0.
        binding.zeroHistoryFinesTitleIcon2.setSelection(binding.zeroHistoryFinesTitleIcon2.text?.length ?: 0)
    }

    /**
     * The target amount goes into the source amount field (nextFine), mirroring showSourceAmount.
     * Swapping the two fields here would show each value under the wrong currency.
     */
    override fun showTargetAmount(amount: BigDecimal, currency: YmCurrency) {
        val formattedAmount = amountFormatter.formatTwoDigits(amount, currency)
        binding.nextFine.setText(formattedAmount)
        binding.nextFine.setSelection(binding.nextFine.text?.length ?: 0)
    }

    override fun showSourceData(data: CurrencyAccountCardEntity) {
        // The card is faded out first, and applyTargetData fills it and fades it back in.
        // withEndAction makes sure the new values never appear on a card that is still visible.
        binding.zeroHistoryFinesTitleText2s.animate().alpha(0f).withEndAction { applyTargetData(data) }.start()
    }

    override fun showTargetData(data: CurrencyAccountCardEntity) {
        // Same fade-out, fill and fade-in sequence for the contentHeader card, filled by
        // applySourceData.
        binding.contentHeader.animate().alpha(0f).withEndAction { applySourceData(data) }.start()
    }

    override fun showInfo(text: CharSequence) {
        binding.inputFineScan.text = text
        // The info text is set before the container switches to content, so the content never
        // shows the old text.
        binding.zeroHistoryFinesTitle.showContent()
    }

    override fun showConfirmation(text: String, detailsEntity: CurrencyExchangeDetailsEntity) {
        // Built when the exchange rate has changed and the user must accept the new rate or reload
        // the data.
        val content = YmAlertDialog.DialogContent(
                title = getString(StringRes2.rateChangedTitle),
                message = text,
                positiveText = getString(StringRes2.rateChangedPositiveText),
                negativeText = getString(StringRes2.rateChangedNegativeText)
        )
        withFragmentManager {
            val dialog = YmAlertDialog.create(it, content)
            dialog.attachListener(object : YmAlertDialog.AlertDialogListener {
                // Declining removes both watchers before refreshData, because the refresh rewrites
                // the amounts and currencies and the presenter then attaches new watchers.
                override fun onNegativeClick() {
                    removeSourceWatcher()
                    removeTargetWatcher()

                    presenter.refreshData()
                    dismissAlertDialog()
                }

                override fun onPositiveClick() {
                    // Accepting calls execute, then detaches the listener and dismisses the
                    // dialog, so a second click cannot repeat the callback.
                    presenter.execute()
                    dismissAlertDialog()
                }
            })
            dialog.show(it)
            // The dialog is stored after it is shown, so onPause and dismissAlertDialog can close
            // it later.
            rateChangedDialog = dialog
        }
    }

    override fun showEmptyState() {
        // While an exchange runs, both amount fields, the swap button and both account cards are
        // locked, and the confirm button shows progress. showCancelled undoes exactly these five
        // flags and the progress.
        with(binding) {
            nextFine.isEnabled = false
            zeroHistoryFinesTitleIcon2.isEnabled = false
            zeroHistoryFinesTitleIcon.isEnabled = false
            contentHeader.isEnabled = false
            zeroHistoryFinesTitleText2s.isEnabled = false
            buttonNext.showProgress(true)
        }
    }

    override fun showCancelled() {
        with(binding) {
            nextFine.isEnabled = true
            zeroHistoryFinesTitleIcon2.isEnabled = true
            zeroHistoryFinesTitleIcon.isEnabled = true
            contentHeader.isEnabled = true
            zeroHistoryFinesTitleText2s.isEnabled = true
            buttonNext.showProgress(false)
        }
    }

    override fun showProgress() {
        binding.zeroHistoryFinesTitle.showProgress()
    }

    override fun showDetails(detailsEntity: CurrencyExchangeDetailsEntity) {
        // A rate prompt is requested and the details screen is opened. The activity then finishes,
        // so pressing back does not return to the finished exchange.
        RateMeFeatureComponentHolder.component.getRateCallbacks().show(RateMeLocation.SUCCESS_CHANGE_CURRENCY)
        currencyAccountIntegration.openExchangeDetails(this, detailsEntity)
        finish()
    }

    override fun close() {
        currencyAccountIntegration.close()
    }

    override fun showCurrencySelector(
            selectorTitle: CharSequence,
            currencies: List<CurrencyItem>
    ) {
        // Item ids are currency codes, and a tap on an item comes back through itemClick.
        val list = buildCurrencyItems(selectorTitle, currencies)
        val bottomContent = YmBottomSheetDialog.Content(list)
        withFragmentManager {
            val dialog = YmBottomSheetDialog.create(it, bottomContent)
            dialog.show(it)
            bottomSheetDialog = dialog
        }
    }

    private fun setupToolbar() {
        setupToolbarWithHomeIndicator(
            toolbar = binding.content.toolbar,
            title = getString(StringRes2.exchangeTitle),
            homeUpIndicator = IconResources.homeIndicatorIcon
        )
    }

    override fun showError(error: CharSequence) {
        with(binding) {
            emptyIcon.setImageDrawable(AppCompatResources.getDrawable(this@CurrencyExchangeActivity, IconResources.homeIndicatorIcon))
            emptyText.text = error
            emptyAction.text = getString(CoreStrings.errorActionText)
        }

        // The retry button calls refreshData through onEmptyActionClick. Unlike the dialog paths,
        // it leaves the amount watchers in place.
        emptyAction.setOnClickListener(::onEmptyActionClick)
        binding.zeroHistoryFinesTitle.showError()
    }

    private fun showErrorNotice(error: CharSequence) {
        // Wraps the text in an error Notice and shows it as a snackbar with an action.
        Notice.createError(error).let {
            showNoticeSnackbarWithAction(it).show()
        }
    }

    override fun handleDialogClose() {
        // Re-enables the three controls that onExchangeClick and onSelectClick may have disabled
        // while the selector was open. The amount fields are not touched here.
        with(binding) {
            zeroHistoryFinesTitleIcon.isEnabled = true
            contentHeader.isEnabled = true
            zeroHistoryFinesTitleText2s.isEnabled = true
        }
    }

    override fun itemClick(itemId: Any) {
        // The watchers are removed before the currency changes, so no watcher keeps formatting
        // with the old currency.
        removeSourceWatcher()
        removeTargetWatcher()
        // The id is the currency code set in buildCurrencyItems. A non-String id would throw
        // ClassCastException here.
        presenter.setCurrency(itemId as String)
    }

    override fun hideProgress() {
        // Nothing to hide: showInfo brings the content back and showError shows the error state
    }

    private fun setupViews() {
        // The swap button's background is the shared drawable tinted with the theme's tintColor.
        // If the drawable is missing, tint is skipped and the background becomes null.
        binding.zeroHistoryFinesTitleIcon.background = AppCompatResources.getDrawable(this, DrawableRes2.swapButtonBackground)
            ?.tint(this.resolveColor(AttrRes2.tintColor))
        binding.zeroHistoryFinesTitleIcon.setOnClickListener(::onToggleClick)
        binding.buttonNext.setOnClickListener(::onConfirmClick)
        // The confirm button starts disabled until the presenter finishes loading.
        showLoading()

        binding.contentHeader.setOnClickListener(::onExchangeClick)
        binding.zeroHistoryFinesTitleText2s.setOnClickListener(::onSelectClick)
    }

    private fun onToggleClick(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.zeroHistoryFinesTitleIcon.run {
            rotation = 0f
            animate().rotation(ROTATION_ANGLE)
        }
        // Move the focus to the amount field that is not focused now
        if (binding.nextFine.isFocused) {
            // Select-all is switched off around requestFocus so that moving focus keeps the text
            // unselected. It is switched back on afterwards, so a later tap by the user still
            // selects everything.
            binding.zeroHistoryFinesTitleIcon2.apply {
                setSelectAllOnFocus(false)
                requestFocus()
                setSelectAllOnFocus(true)
            }
        } else {
            binding.nextFine.apply {
                setSelectAllOnFocus(false)
                requestFocus()
                setSelectAllOnFocus(true)
            }
        }
        // The watchers go before swapCurrencies because the swap sends new currencies and amounts
        // to both fields.
        removeSourceWatcher()
        removeTargetWatcher()
        presenter.swapCurrencies()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.exchange()
    }

    private fun onExchangeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.run {
            // While the target selector is open, the swap button and the other card are disabled.
            // handleDialogClose enables them again.
            zeroHistoryFinesTitleIcon.isEnabled = false
            zeroHistoryFinesTitleText2s.isEnabled = false
        }
        presenter.selectTargetCurrency()
    }

    private fun onSelectClick(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.run {
            // Same locking as onExchangeClick, but for the source selector: the swap button and
            // the target card are disabled.
            zeroHistoryFinesTitleIcon.isEnabled = false
            contentHeader.isEnabled = false
        }
        presenter.selectSourceCurrency()
    }

    private fun onEmptyActionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.refreshData()
    }

    private fun initPresenter() {
        // One formatter and one account info mapper are shared by the presenter's helpers
        val formatter = CurrencyFormatter()
        val accountInfoMapper = AccountInfoMapper(formatter)
        presenter = CurrencyExchangePresenter(
            view = this,
            executors = Async.getScheduler(),
            state = stateHolder.getState(),
            exchangeMapper = accountInfoMapper,
            listItemMapper = DefaultAccountItemsMapper(
                defaultCurrency = stateHolder.getState().defaultSourceCurrency,
                currencyExchangeMapper = accountInfoMapper
            ),
            accountsInfoRepository = renreMexInfoRepository,
            exchangeRepository = currencyExchangeRepository,
            accountPrefsRepository = AccountSettingsImpl(SessionHolder.awaitSession()),
            exchangeResourceManager = ResourceExchangeTexts(applicationContext.resources, formatter),
            errorMessageRepository = CurrencyAccountsResourceMapper(applicationContext.resources),
            profiler = profiler,
            isCredentialsRequired = currencyAccountIntegration::isAvailable,
            accountProvider = accountProvider,
            sendAnalytic = { analyticsSender.onEvent(it) }
        )
    }

    @Suppress("SameParameterValue")
    private fun setAutoSizeText(textView: TextView, text: CharSequence) {
        // Autosize is switched off and the size reset to the maximum before the text is set. Each
        // new text then starts large instead of keeping the size that was shrunk for the previous
        // one.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(DimenRes2.maxTextSize)
        )
        textView.text = text
        // Posting waits until the view has been laid out with the new text before uniform autosize
        // shrinks it to fit between the min and max sizes.
        textView.post { applyUniformAutoSize(textView) }
    }

    private fun applyUniformAutoSize(textView: TextView) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            resources.getDimensionPixelSize(DimenRes2.minTextSize),
            resources.getDimensionPixelSize(DimenRes2.maxTextSize),
            AUTO_SIZE_STEP_GRANULARITY,
            TypedValue.COMPLEX_UNIT_PX
        )
    }

    private fun setDecimalInputTypes() {
        binding.nextFine.setRawInputType(DECIMAL_INPUT_TYPE)
        binding.zeroHistoryFinesTitleIcon2.setRawInputType(DECIMAL_INPUT_TYPE)
    }

    private fun dismissAlertDialog() {
        // The listener is detached before dismissing, so no click callback can run on a dialog
        // that is closing.
        rateChangedDialog?.run {
            detachListener()
            dismissAllowingStateLoss()
        }
        rateChangedDialog = null
    }

    // Available currencies first, then the ones that cannot be selected under their own headline
    private fun buildCurrencyItems(selectorTitle: CharSequence, currencies: List<CurrencyItem>) =
        mutableListOf<ContentItem>().apply {
            // Example: with two enabled currencies and one disabled, the list is a headline, two
            // enabled items, the cannot-change headline and one disabled item. The second headline
            // is added even when no currency is disabled.
            add(ContentItem.Headline(selectorTitle.toString()))
            addAll(currencies.filter { it.isEnabled }.map {
                val entity = it.currencyExchangeViewEntity
                MenuLargeItem(
                    leftElement = if (entity.hasFlagImage) {
                        LeftElement.ImageRound(entity.imageRes)
                    } else {
                        LeftElement.VectorFade(entity.imageRes)
                    },
                    title = entity.currencyName.toString(),
                    description = entity.currencyDescription,
                    rightElement = RightElement.Value(entity.amountText.toString()),
                    id = entity.currency.currencyCode,
                    enabled = true
                )
            })
            add(ContentItem.Headline(getString(StringRes2.cantChangeDialogTitle)))
            // Disabled entries repeat the mapping of the enabled ones, with enabled = false.
            addAll(currencies.filter { !it.isEnabled }.map {
                val entity = it.currencyExchangeViewEntity
                MenuLargeItem(
                    leftElement = if (entity.hasFlagImage) {
                        LeftElement.ImageRound(entity.imageRes)
                    } else {
                        LeftElement.VectorFade(entity.imageRes)
                    },
                    title = entity.currencyName.toString(),
                    description = entity.currencyDescription,
                    rightElement = RightElement.Value(entity.amountText.toString()),
                    id = entity.currency.currencyCode,
                    enabled = false
                )
            })
        }

    private fun applySourceData(data: CurrencyAccountCardEntity) {
        binding.tvInputFine.setText(data.amountText)
        // The currency name is shown through setAutoSizeText, so long names shrink to fit instead
        // of being cut off.
        setAutoSizeText(binding.zeroHistoryFinesSubtitle, data.currencyName)
        // The fade-in starts only after the text is set, which completes the fade-out started in
        // showTargetData.
        binding.contentHeader.animate().alpha(1f).start()
    }

    private fun applyTargetData(data: CurrencyAccountCardEntity) {
        with(binding) {
            zeroHistoryFinesTitleText2.setText(data.amountText)
            setAutoSizeText(zeroHistoryFinesTitleTextsStub, data.currencyName)
            // The fade-in completes the fade-out started in showSourceData.
            zeroHistoryFinesTitleText2s.animate().alpha(1f).start()
        }
    }
}
