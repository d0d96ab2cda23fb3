/*
 * Shows the balance and exchange rates of the currency account whose currency comes in the intent,
 * and turns user actions into view model events. onCreate builds the binding, toolbar and
 * listeners, then gets the view model from a factory fed with the injected repositories, observes
 * its state and, if no state exists yet, sends a first Refresh. Every state the view model posts
 * goes through showState, which either redraws the screen (progress, error, content) or opens
 * another screen or dialog. The exchange button, pull-to-refresh and the status dialog's positive
 * button send Idle, Refresh and Retry.
 */
package ru.quasano.money.allAccounts.renreMex.details

import account.AccountProvider
import analytics4.AnalyticsListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.binding3.CurrencyAccountDetailsBinding
import app.common.action.DefaultRunners
import app.currencyaccount.injection.CurrencyAccountDetailsViewModelFactory
import app.currencyaccount.injection.CurrencyAccountDialogTexts
import app.currencyaccount.injection.CurrencyRateViewEntity
import app.currencyaccount.injection.ResourceCurrencyAccountDialogTexts
import app.datetime.format.CurrencyFormatter
import app.remoteconfig.RemoteConfigProvider
import app.resources.first.IconResources
import app.resources.third.UrlOpener
import app.showcase.header.CompactAmountFormatter
import currency.account.model.ExchangeRate
import currency.exchange.CurrencyDetailsAdapter
import currency.exchange.CurrencyDetailsEvent
import currency.exchange.toExchangeRateUiList
import identification.data.PersonalDataRepository
import repository.CurrencyAccountsInfoRepository
import repository.CurrencyAccountsResourceMapper
import repository.CurrencyExchangeRepository
import ru.quasano.money.account.identification.presentation.ConfirmIdentificationShowcaseActivity
import ru.quasano.money.allAccounts.renreMex.details.domain.CurrencyAccountDetailsState
import ru.quasano.money.allAccounts.renreMex.details.domain.CurrencyAccountDetailsViewModelImpl
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.identification.IdentificationMethodsActivity
import ru.quasano.money.renreMex.exchange.CurrencyExchangeActivity
import ru.quasano.money.renreMex.list.SuggestedCurrencyAccountListActivity
import ru.quasano.money.renreMex.model.CurrencyAccountStatus
import ui.theme.BaseThemedActivity
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Details of one currency account: its balance and exchange rates, with actions to exchange into
 * it. Opened from the list of currency accounts; the list reloads when this screen returns.
 */
class CurrencyAccountDetailsActivity : BaseThemedActivity() {

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var analyticsListener: AnalyticsListener

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    /**
     * The repositories and the analytics listener are read only in onCreate, as arguments of the
     * view model factory.
     */
    @Inject
    lateinit var renreMexInfoRepository: CurrencyAccountsInfoRepository

    @Inject
    lateinit var currencyExchangeRepository: CurrencyExchangeRepository

    @Inject
    lateinit var personalDataRepository: PersonalDataRepository

    @Inject
    lateinit var urlOpener: UrlOpener

    private lateinit var binding: CurrencyAccountDetailsBinding
    /**
     * Assigned after the click and refresh listeners are set; this works because those listeners
     * read viewModel only when they fire.
     */
    private lateinit var viewModel: CurrencyAccountDetailsViewModelImpl
    private lateinit var dialogTexts: CurrencyAccountDialogTexts

    private val currencyFormatter = CurrencyFormatter()
    /**
     * Wraps the same currencyFormatter that formats the rate rows, so the balance and the rates
     * share one formatter.
     */
    private val balanceFormatter = CompactAmountFormatter(currencyFormatter)
    /**
     * One adapter for the activity's life; every Content replaces its whole list in showContent.
     */
    private val ratesAdapter = CurrencyDetailsAdapter()

    /**
     * Read from the intent on each access; requireNotNull throws IllegalArgumentException if the
     * activity was started without the extra that createIntent puts.
     */
    private val targetCurrency: YmCurrency
        get() = requireNotNull(intent.getParcelableExtra(EXTRA_CURRENCY))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CurrencyAccountDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before an Exchange state without a target currency reaches showStatusDialog,
        // which reads these texts.
        dialogTexts = ResourceCurrencyAccountDialogTexts(resources)

        initToolbar()
        binding.rateValuesRecycler.adapter = ratesAdapter
        // The button sends Idle; whether an Exchange or a suggestion state follows is decided by
        // the view model.
        binding.exchangeButton.setOnClickListener { viewModel.onEvent(CurrencyDetailsEvent.Idle) }
        binding.refresher.setOnRefreshListener { viewModel.onEvent(CurrencyDetailsEvent.Refresh) }

        // After a configuration change ViewModelProvider returns the instance already held for
        // this activity, so the factory and its arguments count only when the view model is first
        // created.
        viewModel = ViewModelProvider(
            this,
            CurrencyAccountDetailsViewModelFactory(
                DefaultRunners(),
                targetCurrency,
                currencyExchangeRepository,
                renreMexInfoRepository,
                personalDataRepository,
                analyticsListener
            )
        )[CurrencyAccountDetailsViewModelImpl::class.java]
        // Bound to this activity's lifecycle: states arrive only while it is started, and the
        // latest state is delivered again to a new observer.
        viewModel.state.observe(this) { showState(it) }

        // The view model loads only on Refresh; a recreated screen keeps the state it already has.
        if (viewModel.state.value == null) {
            viewModel.onEvent(CurrencyDetailsEvent.Refresh)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the screen; super still runs and its result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.topBar.toolbar)
        supportActionBar?.apply {
            title = targetCurrency.getDisplayName()
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(IconResources.defaultIcon)
        }
    }

    private fun showState(state: CurrencyAccountDetailsState) {
        // Stops the pull-to-refresh spinner on every state, Loading included, whose progress the
        // flipper shows instead.
        binding.refresher.isRefreshing = false
        when (state) {
            is CurrencyAccountDetailsState.Loading -> binding.stateFlipper.showProgress()
            is CurrencyAccountDetailsState.Error -> {
                binding.stateFlipper.showError()
                // A mapper is built for each error; its failure message goes into a plain snackbar
                // while the flipper shows its error view.
                val message = CurrencyAccountsResourceMapper(resources).getFailureMessage(state.failure)
                showNoticeSnackbar(Notice.createPlain(message.toString())).show()
            }
            is CurrencyAccountDetailsState.Content -> showContent(state)
            is CurrencyAccountDetailsState.Exchange -> {
                val currency = state.targetExchangeCurrency
                // A known target currency opens the exchange screen directly; without one the
                // account status picks the dialog that explains the next step.
                if (currency != null) {
                    startActivity(CurrencyExchangeActivity.createIntent(this, currency))
                } else {
                    showStatusDialog(state.content.accountStatus)
                }
            }
            is CurrencyAccountDetailsState.IdentifySuggestion ->
                startActivity(IdentificationMethodsActivity.createIntent(this))
            is CurrencyAccountDetailsState.ConfirmIdentificationSuggestion ->
                startActivity(
                    ConfirmIdentificationShowcaseActivity.createIntent(
                        this,
                        state.confirmShowcaseUrl,
                        state.confirmUserParams
                    )
                )
            is CurrencyAccountDetailsState.CurrencyAccountSuggestion ->
                startActivity(SuggestedCurrencyAccountListActivity.createIntent(this))
            // No screen for a transfer between currency accounts is known here; the view model
            // posts Content again right after this state.
            is CurrencyAccountDetailsState.Transfer -> Unit
        }
    }

    private fun showContent(content: CurrencyAccountDetailsState.Content) {
        binding.stateFlipper.showContent()
        // The balance is formatted in the currency from the intent, not in one carried by the
        // content.
        binding.balanceAmount.value = balanceFormatter.format(content.balance, targetCurrency)

        // Null rates count as empty: the container is hidden and the adapter gets an empty list,
        // which clears rows left by an earlier Content.
        val rates = content.exchangeRates.orEmpty()
        binding.exchangeRateContainer.visibility = if (rates.isEmpty()) View.GONE else View.VISIBLE
        ratesAdapter.submitList(rates.map { it.toRateViewEntity() }.toExchangeRateUiList())
    }

    /**
     * Exchange without a target currency is not possible yet; the dialog for the account status
     * leads on to identification or to opening another currency account (Retry).
     */
    private fun showStatusDialog(status: CurrencyAccountStatus) {
        // The when has no else branch, so each CurrencyAccountStatus must be listed; a new status
        // stops this from compiling until it gets its own texts.
        val (title, message, positive) = when (status) {
            CurrencyAccountStatus.NON_IDENTIFIED -> Triple(
                dialogTexts.identificationTitle,
                dialogTexts.identificationMessages,
                dialogTexts.identificationPositiveText
            )
            CurrencyAccountStatus.CONFIRM_IDENTIFICATION_NEEDED -> Triple(
                dialogTexts.statusConfirmationDialogTitle,
                dialogTexts.statusConfirmationMessage,
                dialogTexts.statusConfirmationPositiveText
            )
            CurrencyAccountStatus.VALID -> Triple(
                dialogTexts.openAccountDialogTitle,
                dialogTexts.openAccountDialogMessage,
                dialogTexts.openAccountDialogPositiveText
            )
        }
        // Only the positive button reaches the view model, as Retry; the negative one just closes
        // the dialog.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> viewModel.onEvent(CurrencyDetailsEvent.Retry) }
            .setNegativeButton(dialogTexts.cancelText, null)
            .show()
    }

    /**
     * One unit of the rate's target currency against its buy and sell prices in roubles, the
     * source currency of the rates.
     */
    private fun ExchangeRate.toRateViewEntity() = CurrencyRateViewEntity(
        currencyName = currencyFormatter.formatWhole(BigDecimal.ONE, target),
        buyAmount = currencyFormatter.formatTwoDigits(rate.buy, SOURCE_CURRENCY),
        sellAmount = currencyFormatter.formatTwoDigits(rate.sell, SOURCE_CURRENCY),
        currency = target
    )

    companion object {
        // Key of the YmCurrency extra that createIntent writes and targetCurrency reads.
        private const val EXTRA_CURRENCY = "ru.quasano.money.extra.CURRENCY"

        /**
         * Rates are loaded from this currency; it is the view model factory's default source.
         */
        private val SOURCE_CURRENCY = YmCurrency("RUB")

        // Puts the currency as a Parcelable extra, which targetCurrency needs when the activity
        // starts.
        fun createIntent(context: Context, currency: YmCurrency): Intent =
            Intent(context, CurrencyAccountDetailsActivity::class.java)
                .putExtra(EXTRA_CURRENCY, currency)
    }
}
