/*
 * Hosts the money-transfer screen by overriding three hooks of BaseTransfersActivity: it supplies
 * the fragment, assembles the transfer presenter from its lateinit dependencies, and turns a
 * finished transfer into a result screen or an error. Transfer parameters and an onboarding flag
 * are read lazily from the launching intent and cached on first use. Both transfer API
 * repositories fall back to a local SBP bank adapter when mock mode is on. createIntent writes the
 * same extras that these lazy properties read back.
 */
package ru.quasano.money.transfers

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import app.dao.OperationDao
import app.dao.SbpBankDao

import account.AccountProvider
import account.prefs.AppPreferences

import bank.lookup.BankFinder

import talmevio.AliasCardRepository

import cardBrandUi.BankCardUiMapper

import app.datetime.format.CurrencyFormatter
import app.datetime.format.MoneyFormatter

import app.remoteconfig.RemoteConfigProvider

import app.operation.error.toOperationStatus

import transfers.mock.mockPreferencesStorage

import wallet.api.services.ProfileRepository

import payment.transfer.DefaultPaymentFormFactory

import transfer.options.SbpBankRepositoryAdapter
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferApiRepository
import transfer.options.TransferScreenParams

import transfer.ui.ResourceTransferStrings
import transfer.ui.TransferFormState
import transfer.ui.TransferScreenPresenterContract

import network.converter.ApiClient

import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.auth.AccountService
import ru.quasano.money.core.utils.Async
import ru.quasano.money.operationDetails.net.OperationDetailsServiceFactory
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.rateme.RateMeLocation
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.result.details.model.OperationRepositoryImpl
import ru.quasano.money.result.details.model.OperationResultData
import ru.quasano.money.transfers.api.model.TransferStatus
import ru.quasano.money.transfers.repository.SbpTransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.utils.parc.transfers.TransferDirectionMapperImpl
import ru.quasano.money.view.WalletActivity
import ru.evtatia.sdk.yooprofiler.YooProfiler

class TransferActivity : BaseTransfersActivity() {

    /**
     * Like every lateinit field below, this must be assigned before buildPresenter or a lazy
     * repository reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var prefs: AppPreferences

    lateinit var sbpBankRepository: SbpBankDao

    lateinit var banksManager: BankFinder

    lateinit var operationsDatabaseRepository: OperationDao

    lateinit var currencyFormatter: MoneyFormatter

    lateinit var accountProvider: AccountProvider

    lateinit var profileApiRepository: ProfileRepository

    lateinit var brabeNorRepository: AliasCardRepository

    lateinit var profiler: YooProfiler

    /**
     * Parsed once on first access and then cached, so a later replacement of the activity's intent
     * is not seen here.
     */
    private val transferParams by lazy {
        TransferParamsBundle.fromIntent(intent)
    }

    // In mock mode both repositories are served by the local SBP bank adapter
    private val transferApiRepository: TransferApiRepository by lazy {
        // The mock flag is read only when the repository is first used, so toggling it afterwards
        // has no effect on this activity instance.
        if (mockPreferencesStorage().isMockEnabled) {
            SbpBankRepositoryAdapter(sbpBankRepository)
        } else {
            // Receives a reference to the service function rather than a service instance.
            TransferApiRepositoryImpl(TransfersApiFactory::service)
        }
    }

    private val sbpTransferApiRepository: SbpTransferApiRepository by lazy {
        if (mockPreferencesStorage().isMockEnabled) {
            SbpBankRepositoryAdapter(sbpBankRepository)
        } else {
            // Unlike the plain transfer repository, the real SBP repository also needs the bank
            // DAO and the app settings.
            SbpTransferApiRepositoryImpl(
                TransfersApiFactory::service,
                sbpBankRepository,
                App.getAppSettings()
            )
        }
    }

    private val isOnboardingInProgress: Boolean by lazy {
        // Defaults to false when the extra is absent, as with any intent not built through
        // createIntent.
        intent.getBooleanExtra(EXTRA_IS_ONBOARDING_IN_PROGRESS, false)
    }

    /**
     * A non-null confirmation is the only path that opens a result screen and closes this
     * activity; a null one shows a generic error and keeps the form open.
     */
    override fun showTransferResult(
        transferHistoryId: String?,
        paymentConfirmation: PaymentConfirmation?,
        isSuccess: Boolean,
        status: TransferStatus,
        isIncomingOperation: Boolean
    ) {
        if (paymentConfirmation != null) {
            // The rate prompt appears only for a successful transfer outside onboarding, so a
            // failed status or an onboarding run skips it.
            if (isSuccess && !isOnboardingInProgress) {
                RateMeFeatureComponentHolder.component.getRateCallbacks().show(
                    RateMeLocation.SUCCESS_TRANSFER
                )
            }

            // The SBP flag depends only on the form type string, so a form of type "sbp" makes the
            // status mapping use its SBP variant and any other type the general one.
            val isSbp = paymentConfirmation.paymentForm.type == "sbp"
            val operationStatus = status.toOperationStatus(isSbp)

            val operationResultData = OperationResultData(
                paymentConfirmation,
                operationStatus,
                isIncomingOperation,
            )

            val intent = DetailsResultActivity.createSuccessIntent(
                this,
                OperationIds(historyRecordId = transferHistoryId),
                referrerInfo = transferParams.referrerInfo,
                operationResultData = operationResultData
            )
            // During onboarding the result screen opens on top of the current stack, with no
            // wallet screen added beneath it.
            if (isOnboardingInProgress) {
                startActivity(intent)
            } else {
                // Keep the wallet screen beneath the result screen
                TaskStackBuilder.create(this)
                    .addNextIntent(WalletActivity.createIntent(this))
                    .addNextIntent(intent)
                    .startActivities()
            }
            // The result is set before finish so the caller receives RESULT_OK for the completed
            // transfer.
            setResult(RESULT_OK)
            finish()
        } else {
            fragment?.showStringError(R.string.err_unknown)
        }

        // Runs after both branches, so current account info is requested even after the error
        // path, whenever the user is authorized.
        if (App.getAccountManager().isAuthorized()) {
            AccountService.getCurrentAccountInfo(this)
        }
    }

    override fun createFragment(): TransferContractFragment {
        return TransferContractFragment.newInstance(transferParams.referrerInfo)
    }

    override fun createTransferPresenter(): TransferScreenPresenterContract {
        return buildPresenter(transferParams, state)
    }

    /**
     * Assembles the presenter's collaborators in one pass; the fragment is passed exactly as the
     * base class holds it, and paymentStrings goes both into the payment form factory and to the
     * presenter.
     */
    private fun buildPresenter(transferParamsRepository: TransferScreenParams, state: TransferFormState): TransferScreenPresenterContract {
        val cardUiMapper = BankCardUiMapper(this, banksManager)
        val transferStrings = ResourceTransferStrings(resources)
        val directionMapper = TransferDirectionMapperImpl(
            this,
            cardUiMapper,
            transferStrings,
            CurrencyFormatter(),
            banksManager
        )
        val paymentStrings = ResourceTransferStrings(resources)
        val paymentFormFactory = DefaultPaymentFormFactory(this, paymentStrings, banksManager)
        val paymentsContractFragment = fragment

        // The client and the details service are wrapped in lambdas, so neither is obtained while
        // the presenter is being built.
        val operationRepository = OperationRepositoryImpl(
            operationsDatabaseRepository,
            { App.getAuthorizedClient() },
            { OperationDetailsServiceFactory.createService() }
        )

        // Each call builds a fresh API client carrying the current access token; if no account is
        // present at that moment, the !! throws NullPointerException.
        val apiProvider: () -> ApiClient = {
            App.getInstance().createApiClient().apply {
                setAccessToken(accountProvider.account!!.accessToken)
            }
        }

        val aliasCardRepository = brabeNorRepository

        return TransfersScreenPresenter(
            paymentsContractFragment,
            transferParamsRepository,
            operationRepository,
            apiProvider,
            aliasCardRepository,
            directionMapper,
            paymentFormFactory,
            state,
            { analyticsEvent: AnalyticsEvent -> analyticsSender.onEvent(analyticsEvent) },
            accountProvider,
            applicationConfig,
            transferApiRepository,
            sbpTransferApiRepository,
            profileApiRepository,
            paymentStrings,
            profiler,
            currencyFormatter,
            Async.getScheduler(),
            prefs
        )
    }

    companion object {
        /**
         * The key is shared by createIntent and isOnboardingInProgress, so both must keep using
         * this constant.
         */
        private const val EXTRA_IS_ONBOARDING_IN_PROGRESS = "ru.quasano.money.extra.EXTRA_IS_ONBOARDING_IN_PROGRESS"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing
         * TransferActivity in the task and routes the new intent to it, instead of adding a second
         * copy on top.
         */
        fun createIntent(context: Context, transferParams: TransferParamsBundle, isOnboardingInProgress: Boolean = false): Intent {
            return Intent(context, TransferActivity::class.java).apply {
                transferParams.putIntoIntent(this)
                putExtra(EXTRA_IS_ONBOARDING_IN_PROGRESS, isOnboardingInProgress)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}
