/*
 * Launches card linking as a one-rouble transfer to the user's own wallet. It is built as a screen
 * of the shared transfer framework. createIntent writes the transfer option, card, csc and session
 * id as extras, and the lazy properties read them back only when createTransferPresenter first
 * needs them. buildPresenter joins those extras and the lateinit dependencies into a
 * LinkBankCardPresenter, while createFragment supplies the view with the same referrer. When the
 * framework reports the outcome through showTransferResult, the screen either shows an error on
 * the fragment or opens WalletActivity with a success message and closes itself.
 */
package ru.quasano.money.payments.payment.galvaRen

import android.content.Context
import android.content.Intent
import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import app.common.action.Runners
import app.datetime.format.CurrencyFormatter
import app.datetime.format.MoneyFormatter
import app.dao.OperationDao
import app.dao.SbpBankDao
import app.transfer.model.RecipientWallet
import bank.lookup.BankFinder
import cardBrandUi.BankCardUiMapper
import talmevio.AliasCardRepository
import java.math.BigDecimal
import operations2.OperationUpdaterImpl
import ru.quasano.money.App
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.auth.AccountService
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.core.utils.Async
import ru.quasano.money.operationDetails.net.OperationDetailsServiceFactory
import ru.quasano.money.operationdetails.simple.SimpleResultContent
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.result.details.model.OperationRepositoryImpl
import ru.quasano.money.transfers.BaseTransfersActivity
import ru.quasano.money.transfers.TransferContractFragment
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.transfers.api.model.CurrencyCode
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferStatus
import ru.quasano.money.transfers.repository.SbpTransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.transfers.repository.parcelables.TransferOptionParcelable
import ru.quasano.money.utils.parc.transfers.TransferDirectionMapperImpl
import ru.quasano.money.view.WalletActivity
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer.options.TransferRecipientParams
import transfer.ui.ResourceTransferStrings
import transfer.ui.TransferFormState
import transfer.ui.TransferScreenPresenterContract

/**
 * Для привязки карты
 */
internal class LinkBankCardActivity : BaseTransfersActivity() {

    /**
     * Yields null when the extra is absent; createIntent always stores a non-null value under this
     * key.
     */
    private val cscLazy = lazy { intent.getStringExtra("ru.quasano.money.extra.CSC") }
    /**
     * The parcelable wrapper is unwrapped and cast to a nullable TransferOption, so requireNotNull
     * throws IllegalArgumentException when the extra is missing or holds no value.
     */
    private val transferOptionLazy =
        lazy {
            requireNotNull(
                intent.getParcelableExtra<TransferOptionParcelable>("ru.quasano.money.extra.TRANSFER_OPTION_BANK_CARD")
                    ?.value as TransferOption?
            )
        }
    /**
     * Throws IllegalArgumentException on first access if the card extra is missing, which happens
     * inside createTransferPresenter.
     */
    private val bankCardLazy =
        lazy { requireNotNull(intent.getParcelableExtra<BankCard>("ru.quasano.money.extra.BANK_CARD")) }
    /**
     * One instance is shared by the request bundle and the fragment, so both report the same
     * referrer.
     */
    private val referrerInfo: ReferrerInfo = ReferrerInfo("GalvaRen")

    /**
     * Выбранная опция перевода
     */
    private val transferOption: TransferOption by transferOptionLazy

    /**
     * Привязываемая банковская карта
     */
    private val bankCard: BankCard by bankCardLazy
    protected val csc: String?
        get() = cscLazy.value

    /**
     * Every lateinit field here must be assigned before createTransferPresenter runs, otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    internal lateinit var profiler: YooProfiler

    internal lateinit var accountPrefsProvider: AccountPrefsProvider

    internal lateinit var accountProvider: AccountProvider

    internal lateinit var sbpBankRepository: SbpBankDao

    internal lateinit var banksManager: BankFinder

    internal lateinit var operationsDatabaseRepository: OperationDao

    /**
     * This formatter goes to the presenter; the transfer direction mapper gets a separate local
     * CurrencyFormatter instead.
     */
    internal lateinit var currencyFormatter: MoneyFormatter

    internal lateinit var brabeNorRepository: AliasCardRepository

    /**
     * Создаёт презентер экрана привязки карты
     *
     * @param transferOption опция перевода
     * @param bankCard       привязываемая банковская карта
     * @param state          состояние формы перевода
     */
    private fun buildPresenter(
        transferOption: TransferOption,
        bankCard: BankCard,
        state: TransferFormState,
    ): TransferScreenPresenterContract {
        // The charge is fixed at 1 RUB whatever card or option is passed in, and the presenter
        // later reads it back for its analytics amount.
        val amount = MonetaryAmount(BigDecimal.ONE, CurrencyCode.RUB)
        // The recipient is the current account's own id from prefs, so the money moves from the
        // card into the user's own YOO_MONEY wallet.
        val recipientWallet =
            RecipientWallet(RecipientType.YOO_MONEY, accountPrefsProvider.store.accountId, false)
        val paymentForm = PaymentForm.Builder()
            .setPrimaryText(resources.getString(io.you.money.R.string.p2p_wallet_recipient_name))
            .setType("p2p")
            .create()
        // Unlike the other extras this one is read eagerly on each build and may be null, although
        // createIntent always sets it.
        val tmxSessionId: String? = intent.getStringExtra("ru.quasano.money.extra.TMX_SESSION_ID")
        // The option list holds only the chosen option, which is also passed as the selected one,
        // so the form offers no other choice.
        val transferOptionsParams = TransferOptionsParams(
            listOf(transferOption), transferOption, bankCard, csc
        )
        // No form fields; the wallet goes only into transferRecipientParams.
        val requestBundle = TransferParamsBundle(
            paymentParams = emptyMap(),
            paymentForm = paymentForm,
            transferOptionsParams = transferOptionsParams,
            referrer = referrerInfo,
            tmxSessionId = tmxSessionId,
            transferRecipientParams = TransferRecipientParams(recipientWallet),
            charge = amount,
        )
        val resourceTransferStrings = ResourceTransferStrings(resources)
        val instrumentMapper = BankCardUiMapper(this, banksManager)
        // This local shadows the injected currencyFormatter field, which is why the presenter
        // below receives this.currencyFormatter explicitly.
        val currencyFormatter = CurrencyFormatter()
        val transferDirectionMapper = TransferDirectionMapperImpl(
            this, instrumentMapper, resourceTransferStrings, currencyFormatter, banksManager
        )
        // The fragment from createFragment becomes the presenter's view, and the request bundle
        // serves as its transfer parameters.
        return LinkBankCardPresenter(
            view = fragment,
            transfersParamsRepository = requestBundle,
            transferDirectionMapper = transferDirectionMapper,
            state = state,
            paymentForm = paymentForm,
            resourceManager = resourceTransferStrings,
            sendAnalytics = { event: AnalyticsEvent ->
                analyticsSender.onEvent(event)
            },
            accountProvider = accountProvider,
            transferApiRepository = TransferApiRepositoryImpl {
                // The service is wrapped in a lambda, so building the presenter does not create
                // it; it is obtained only when the repository calls the lambda.
                TransfersApiFactory.service()
            },
            sbpTransferApiRepository = SbpTransferApiRepositoryImpl(
                { TransfersApiFactory.service() }, sbpBankRepository,
                App.getAppSettings()
            ),
            brabeNorRepository = brabeNorRepository,
            operationRepository = OperationRepositoryImpl(
                operationsDatabaseRepository,
                { App.getAuthorizedClient() },
                { OperationDetailsServiceFactory.createService() }
            ),
            operationUpdateRepository = OperationUpdaterImpl {
                // A new API client is created each time this lambda runs, and it is given the
                // current account's access token.
                App.getInstance().createApiClient().apply {
                    // The account is read with !!, so the lambda throws NullPointerException if no
                    // account is present at the moment it runs.
                    setAccessToken(accountProvider.account!!.accessToken)
                }
            },
            profiler = profiler,
            currencyFormatter = this.currencyFormatter,
            executors = Async.getScheduler(),
        )
    }

    override fun createTransferPresenter(): TransferScreenPresenterContract {
        // This is the first read of the lazy option and card, so missing extras fail here, while
        // the presenter is being created.
        return buildPresenter(transferOption, bankCard, state)
    }

    override fun createFragment(): TransferContractFragment {
        // The fragment receives the same referrer instance that the request bundle carries.
        return TransferContractFragment.newInstance(referrerInfo)
    }

    /**
     * The success screen is shown only when isSuccess is true; a failed linking keeps this screen
     * open with an error. status is not read here.
     */
    override fun showTransferResult(
        transferHistoryId: String?,
        paymentConfirmation: PaymentConfirmation?,
        isSuccess: Boolean,
        status: TransferStatus,
        isIncomingOperation: Boolean
    ) {
        // Account info is refreshed only for a logged-in user, whatever the result.
        if (App.getAccountManager().isAuthorized()) {
            AccountService.getCurrentAccountInfo(this)
        }
        // The error path leaves the activity running so the user stays on this screen.
        if (!isSuccess) {
            // If no fragment is attached, the safe call skips the error and the method still
            // returns.
            fragment?.showStringError(io.you.money.R.string.err_unknown)
            return
        }
        val simpleResultContent = SimpleResultContent(
            getString(io.you.money.R.string.card_linked_success_title),
            getString(io.you.money.R.string.card_linked_success_description)
        )
        // This local intent shadows Activity.intent inside this method only.
        val intent = WalletActivity.createIntent(
            context = this,
            additionalAction = "openResult",
            simpleResultContent = simpleResultContent
        )
        // finish after startActivity takes this screen off the back stack, so going back from the
        // success screen does not return to the linking form.
        startActivity(intent)
        finish()
    }


    companion object {

        /**
         * The extra keys must match those read by the lazy properties above. Here csc and
         * tmxSessionId are non-null, although the reading side tolerates null for both.
         */
        fun createIntent(
            context: Context,
            transferOption: TransferOptionBankCard,
            bankCard: BankCard,
            csc: String,
            tmxSessionId: String
        ): Intent {
            return Intent(context, LinkBankCardActivity::class.java).apply {
                putExtra(
                    "ru.quasano.money.extra.TRANSFER_OPTION_BANK_CARD",
                    TransferOptionParcelable(transferOption)
                )
                putExtra("ru.quasano.money.extra.BANK_CARD", bankCard)
                putExtra("ru.quasano.money.extra.CSC", csc)
                putExtra("ru.quasano.money.extra.TMX_SESSION_ID", tmxSessionId)
            }
        }
    }

}
