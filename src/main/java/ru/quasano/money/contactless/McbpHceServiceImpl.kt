/*
 * Manages one contactless (HCE) payment card per account on top of the Mcbp SDK. A single lazily
 * created instance initializes the SDK for the active push sender, registers the wallet with the
 * CMS, provisions a card through the app API and then waits for SDK wallet events to confirm the
 * card. Issuing runs in coroutines on a private scope. Progress for each account is published
 * through a replaying shared flow that screens collect, and the flow is also copied into a
 * persistent card state store. Saved cards live in a local DAO keyed by account, and companion
 * helpers map those rows back to SDK cards for lookup, key top-up, default selection and deletion.
 */
package ru.quasano.money.contactless

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.sylatix.mcbp.api.McbpApi
import com.sylatix.mcbp.api.McbpCardApi
import com.sylatix.mcbp.api.McbpWalletApi
import com.sylatix.mcbp.card.McbpCard
import com.sylatix.mcbp.init.McbpInitializer
import com.sylatix.mcbp.listeners.WalletEventListener
import com.sylatix.mcbp.remotemanagement.mdes.ChangePinStatus
import com.sylatix.mcbp.userinterface.CmsActivationListener
import com.sylatix.mcbp.userinterface.MakeDefaultListener
import com.sylatix.mcbp.userinterface.McbpError
import com.sylatix.mcbp.utils.exceptions.lde.LdeGetProfileException
import com.sylatix.mcbp.utils.logs.McbpLoggerFactory

import io.you.money.R

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.auth.external.ContactlessCardState
import ru.quasano.money.card.contactless.ContactlessActivity
import ru.quasano.money.core.errors.Error
import ru.quasano.money.database.entity.McbpCardEntity
import ru.quasano.money.exceptions.InitializationException
import ru.quasano.money.notifications.pushes.PushNotifications
import ru.quasano.money.notifications.pushes.Sender
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.utils.isYandexPhone

import app.contactless.card.ContactlessCardRepository
import app.mapping.toContactlessCard
import app.logging.AppLogger as AppLog
import app.datetime.format.DeviceUtils
import app.common.base.RandomUtils
import account.prefs.di.AccountPrefsProvider
import accountauth.ContactlessCardStateRepositoryImpl
import api.result.StatusInfo

/**
 * The constructor is private, so the only instance is InstanceHolder.INSTANCE, reached through
 * getServiceInstance. Every caller therefore shares the maps and flags below. The repository
 * members delegate to companion lookups that read the DAO directly.
 */
class McbpHceServiceImpl private constructor() : ContactlessCardRepository {

    /**
     * These are two independent init stages. Each flag is cleared only after its step succeeds, so
     * a failed initialize retries only the unfinished stage on the next call.
     */
    private var sdkInitPending = true
    private var deviceInfoPending = true
    /**
     * Holds the activation currently in flight. Concurrent issuers await this same Deferred
     * instead of registering with the CMS twice.
     */
    private var activationDeferred: Deferred<ActivationData>? = null
    /**
     * Holds the automaticallyRequest value of the most recent issueCard call. CardWalletListener
     * reads it when the card is saved, for analytics and for the flag passed to
     * McbpContactlessCard.
     */
    private var automaticallyRequested: Boolean = false

    /**
     * Keyed by account id. Each flow replays its last state to new collectors, so a screen
     * that subscribes after issuing has finished still sees the result.
     */
    private val cardIssuingFlows = HashMap<String, MutableSharedFlow<CardProvisionState>>()
    /**
     * Maps each issuing flow to the job that copies its states, so subscribeForCardState can
     * cancel the previous copier before starting a new one.
     */
    private val cardStateJobs = HashMap<MutableSharedFlow<CardProvisionState>, Job>()
    /**
     * Local store of saved card rows. reset and remote wipes clear it.
     */
    private val cardRepository = App.getInstance().mcbpCardDao
    /**
     * Accounts whose issue is running. A second issueCard for an equal YmAccount returns without
     * emitting while the first one is still in progress.
     */
    private val issuingAccounts = HashSet<YmAccount>()
    private val dispatchers = DispatchersProvider()
    /**
     * SupervisorJob keeps one failed child, such as an activation or a card-state collector, from
     * cancelling the others. Work without an explicit dispatcher runs on IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)


    /**
     * Both delegate to companion functions. removeCard does nothing unless both init stages are
     * done.
     */
    override fun getCard(accountId: String): ContactlessCard? = findContactlessCard(accountId)
    override fun removeCard(accountId: String) = deleteCard(accountId)

    /**
     * True when the device reports the NFC HCE feature. It does not require initialize to have
     * run.
     */
    override val isAvailable: Boolean
        get() = isCardIssuingEnabled()

    private fun isReady(): Boolean {
        return !sdkInitPending && !deviceInfoPending
    }

    /**
     * Returns at once when both stages are done. SDK setup depends on the active push sender. When
     * there is none, the method returns without throwing and leaves both flags pending, so isReady
     * stays false.
     */
    fun initialize() {
        if (isReady()) return

        try {
            if (sdkInitPending) {
                val noLogFactory = NoOpMcbpLoggerFactory()
                McbpLoggerFactory.setInstance(noLogFactory)

                val app = App.getInstance()
                val storage = PushNotifications.Storage(app.applicationContext)
                val service = storage.getActiveSender()
                when (service) {
                    Sender.Mcbp.hms -> {
                        // The CMS URL is passed as a lambda, so it is built from the current auth
                        // host each time the SDK invokes it.
                        McbpInitializer.setup(
                            app,
                            0,
                            { getHmsCmsUrl() },
                            Sender.Mcbp.hms.value[1],
                            serviceClass,
                            "hms",
                            "com.example.app",
                            "0.24.0"
                        )
                    }

                    Sender.Mcbp.fcm -> {
                        McbpInitializer.setup(
                            app,
                            0,
                            { getFcmCmsUrl() },
                            Sender.Mcbp.fcm.value,
                            serviceClass,
                            "fcm",
                            "com.example.app",
                            "0.24.0"
                        )
                    }

                    else -> {
                        AppLog.debug(LOG_TAG, "no services available")
                        return
                    }
                }

                // The no-op factory is set again after setup, so it is the instance in effect
                // afterwards.
                McbpLoggerFactory.setInstance(noLogFactory)

                // Must follow setup, because setUpHttpsConnection skips silently while
                // McbpInitializer.getInstance returns null.
                setUpHttpsConnection()
                McbpApi.addWalletEventListener(StorageWalletListener())
                McbpApi.setLogParams(true, false)
                // Cleared only after every step above has returned, so an exception leaves this
                // stage pending for the next call.
                sdkInitPending = false
            }
            if (deviceInfoPending) {
                McbpInitializer.getInstance().setMobileDeviceInfo()
                deviceInfoPending = false
            }
        } catch (e: LdeGetProfileException) {
            // Rethrown unwrapped so that callers can tell the profile decryption case apart. Every
            // other failure is wrapped in InitializationException.
            throw e
        } catch (e: Throwable) {
            throw InitializationException(e)
        }
    }

    /**
     * Returns true only when the device supports issuing and both init stages have finished. A
     * profile decryption failure sets the reset-required preference so that reset can be run
     * later. initialize wraps every other throwable, so nothing it throws escapes this method.
     */
    fun initializeIfSupported(): Boolean {
        return if (isCardIssuingEnabled()) {
            try {
                initialize()
                isReady()
            } catch (e: LdeGetProfileException) {
                val appSettings = App.getAppSettings()
                appSettings.hceResetRequiredPreference().setValue(true)
                AppLog.warn(LOG_TAG, "Contactless card profile decryption exception", e)
                false
            } catch (e: InitializationException) {
                AppLog.warn(LOG_TAG, "MCBP HCE Service initialization exception", e)
                false
            }
        } else {
            false
        }
    }


    /**
     * A null account id, or an account with no matching SDK card, unsets the default. Otherwise
     * the card becomes both the current and the default card. If the SDK aborts,
     * DefaultMakeListener clears both again. The method does nothing before initialization.
     */
    fun setDefaultContactlessCard(accountId: String?) {
        if (!isReady()) return
        val mcbpCard = accountId?.let { findMcbpCard(accountId) }
        McbpWalletApi.setCurrentCard(mcbpCard)
        if (mcbpCard == null) {
            McbpCardApi.unsetDefaultContactlessCard()
        } else {
            McbpCardApi.setAsDefaultCardForContactlessPayment(mcbpCard, DefaultMakeListener())
        }
    }

    /**
     * Wipes the SDK wallet and the local rows, then clears the reset-required flag that
     * initializeIfSupported sets. It then applies the HTTPS setup and device info again. It does
     * not check isReady.
     */
    override fun reset() {
        McbpWalletApi.wipeWallet()
        cardRepository.deleteAll()
        App.getAppSettings().hceResetRequiredPreference().setValue(false)
        setUpHttpsConnection()
        McbpInitializer.getInstance().setMobileDeviceInfo()
    }

    /**
     * This method emits next flow event to any waiters.
     */
    suspend fun markCardConsumed(accountId: String) {
        // CONSUMED replaces the replayed state. observeCardIssuing filters it out, so later
        // subscribers see nothing instead of a stale COMPLETED or ERROR. The card-state copier
        // ignores it.
        getCardIssuingFlow(accountId).emit(
            CardProvisionState(CardProvisionStatus.CONSUMED)
        )
    }

    /**
     * Returns the launched job at once, and results arrive only through the account's issuing
     * flow. retries counts re-entries through the not-ready path. At 0 it allows one
     * initialize-and-retry, and any higher value emits an error.
     */
    fun issueCard(
        account: YmAccount, notify: Boolean,
        accountPrefsProvider: AccountPrefsProvider,
        sessionId: String,
        retries: Int = 0, automaticallyRequest: Boolean = false
    ): Job {
        automaticallyRequested = automaticallyRequest
        // Runs on the main dispatcher, so the issuingAccounts checks and updates happen on one
        // thread. Network work switches to IO inside issueCardInner.
        return scope.launch(dispatchers.main) {

            val cardIssuingFlow = getCardIssuingFlow(account.accountId)

            if (isHceEnabled()) {
                // Each call replaces this flow's collector, which copies flow states into the
                // shared card state store for this user.
                subscribeForCardState(account.passportUid.value, cardIssuingFlow)
            }

            // Example: with retries 0, this calls initialize and then issueCard again with retries
            // 1. If the service is still not ready, that second call emits ERROR with "init() not
            // finished".
            if (!isReady()) {
                // service is not ready or going through initialization
                retryIssueCard(retries, account, notify, accountPrefsProvider, sessionId, cardIssuingFlow)
                return@launch
            }

            if (issuingAccounts.contains(account)) {
                // This is a duplicate request. The running issue will emit its result into the
                // same flow, so this call emits nothing.
                return@launch
            }

            issuingAccounts.add(account)

            // Emitted before the work starts so that collectors and the card-state copier show
            // progress.
            cardIssuingFlow.emit(CardProvisionState(CardProvisionStatus.IN_PROGRESS))
            issueCardAndHandleResult(notify, account, accountPrefsProvider, sessionId, cardIssuingFlow)

            // Reached after success or after any caught failure, which frees the account for a new
            // issue.
            issuingAccounts.remove(account)
        }
    }

    /**
     * Returns a filtered view of the shared flow, so a CONSUMED emission hides the last result.
     * Cancelling the collector does not remove the underlying flow.
     */
    fun observeCardIssuing(accountId: String): Flow<CardProvisionState> {
        val issuingFlow = getCardIssuingFlow(accountId)
        return issuingFlow.filter { cardProvisionState ->
            cardProvisionState.status != CardProvisionStatus.CONSUMED
        }
    }

    /**
     * Removes only the map entry. The next getCardIssuingFlow creates a fresh flow with nothing to
     * replay, while existing collectors stay on the old flow, which later issues no longer emit
     * to.
     */
    fun clearCardIssuingFlow(accountId: String) {
        cardIssuingFlows.remove(accountId)
    }

    /**
     * These isActive guards make a second resume, or a resume after cancellation, do nothing. A
     * wallet listener can see more than one matching event.
     */
    private fun resumeWithResult(
        cont: CancellableContinuation<ProvisionResult>,
        result: ProvisionResult
    ) {
        if (cont.isActive) cont.resume(result)
    }

    private fun resumeWithError(
        cont: CancellableContinuation<ProvisionResult>,
        e: Exception
    ) {
        if (cont.isActive) cont.resumeWithException(e)
    }

    private fun resumeWithActivation(
        cont: CancellableContinuation<ActivationData>,
        resultCode: Int,
        statusInfo: StatusInfo?
    ) {
        if (cont.isActive) cont.resume(ActivationData(resultCode, statusInfo))
    }

    private suspend fun retryIssueCard(
        retryCount: Int, account: YmAccount, notify: Boolean,
        accountPrefsProvider: AccountPrefsProvider, sessionId: String,
        cardIssuingFlow: MutableSharedFlow<CardProvisionState>
    ) {
        if (retryCount == 0) {
            try {
                initialize()
                // The new issueCard launches its own job, and this coroutine does not wait for it.
                issueCard(account, notify, accountPrefsProvider, sessionId, retryCount + 1, automaticallyRequested)
            } catch (e: Exception) {
                emitErrorState(cardIssuingFlow, e)
            }
        } else {
            emitErrorState(cardIssuingFlow, IllegalStateException("init() not finished"))
        }
    }


    /**
     * Lazily creates one flow per account id and reuses it afterwards. An issue and its observers
     * must share the same flow for results to reach the screen.
     */
    private fun getCardIssuingFlow(accountId: String): MutableSharedFlow<CardProvisionState> {
        var flow = cardIssuingFlows[accountId]
        if (flow == null) {
            // this will hold last emitted value for the new-coming subscribers
            flow = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
            cardIssuingFlows[accountId] = flow
        }
        return flow
    }

    /**
     * The notification is shown only when notify is set and provisioning succeeded, before the
     * state is emitted. Any throwable, including one thrown while showing the notification,
     * becomes an ERROR state built from the exception.
     */
    private suspend fun issueCardAndHandleResult(
        notify: Boolean, account: YmAccount, accountPrefsProvider: AccountPrefsProvider,
        sessionId: String, cardIssuingFlow: MutableSharedFlow<CardProvisionState>
    ) {
        try {
            val cardProvision = issueCardInner(account, accountPrefsProvider, sessionId)
            if (notify && cardProvision.isSuccess) {
                showCardIssuedNotification(account.accountNumber)
            }
            emitCardProvisionState(cardProvision, cardIssuingFlow)
        } catch (e: Throwable) {
            emitErrorState(cardIssuingFlow, e)
        }
    }

    private suspend fun emitCardProvisionState(
        cardProvision: ProvisionResult,
        cardIssuingFlow: MutableSharedFlow<CardProvisionState>
    ) {
        // Success maps to COMPLETED and anything else to ERROR. Both carry statusInfo.error.
        cardIssuingFlow.emit(
            CardProvisionState(
                if (cardProvision.isSuccess) CardProvisionStatus.COMPLETED
                else CardProvisionStatus.ERROR,
                cardProvision.statusInfo.error
            )
        )
    }

    private suspend fun emitErrorState(
        cardIssuingFlow: MutableSharedFlow<CardProvisionState>,
        throwable: Throwable
    ) {
        // Example: IllegalStateException("init() not finished") gives errorText
        // "IllegalStateException: init() not finished". The String constructor forces the status
        // to ERROR.
        cardIssuingFlow.emit(
            CardProvisionState(
                CardProvisionStatus.ERROR,
                "${throwable.javaClass.simpleName}: ${throwable.message}"
            )
        )
    }

    /**
     * Skips activation when the SDK already reports itself initialized, using result 0
     * (ACTIVATION_SUCCESS). Without a user token, it returns RESULT_NO_INSTANCE_ID before any
     * network call. Provisioning and the wait for wallet events then run on IO.
     */
    private suspend fun issueCardInner(
        account: YmAccount,
        accountPrefsProvider: AccountPrefsProvider, sessionId: String
    ): ProvisionResult {

        // The same device id is used both to register the wallet and to request the card.
        val uuid = EvtaTia.requireInstance().deviceIdProvider.getDeviceId()

        val activationData = if (McbpApi.isInitialized()) {
            AppLog.debug(LOG_TAG, "MCBP API initialized")
            ActivationData(0, null)
        } else {

            AppLog.debug(LOG_TAG, "MCBP API not initialized")

            val instanceId = App.getUserToken()
            if (instanceId == null) {
                AppLog.warn(LOG_TAG, "instanceId not available")
                return ProvisionResult.ofResultCode(ProvisionResult.RESULT_NO_INSTANCE_ID)
            }

            AppLog.debug(LOG_TAG, "instanceId ready: $instanceId")

            // async http (initialize)
            activate(uuid, instanceId)
        }

        // http in IO thread
        val result = withContext(dispatchers.io) {
            // Provisioning runs even after a failed activation. provisionCard turns the failure
            // into a failed ProvisionResult without calling the API, and the wallet wait then
            // returns it at once.
            val cardIssueResult = provisionCard(account, uuid, activationData, sessionId)
            getCardProvisionByWalletEvents(account, cardIssueResult, accountPrefsProvider)
        }

        return result
    }


    /**
     * A new async starts only when none exists or the last one has finished, so concurrent issuers
     * share one registration and its result. The activation runs in scope, so cancelling one
     * caller does not cancel it for the others.
     */
    private suspend fun activate(uuid: String, instanceId: String): ActivationData {
        val runningDeferred = activationDeferred
        if (runningDeferred == null || !runningDeferred.isActive) {
            // start a new activation unless one is still running
            val deferred = scope.async {
                AppLog.debug(LOG_TAG, "uuid=$uuid;instanceId=$instanceId")
                val mpaRegisterResponse = App.getInstance()
                    .createApiClient()
                    .execute(McbpMpaRegister.MpaRegisterRequest(uuid, instanceId))
                registerWithCms(mpaRegisterResponse)
            }
            activationDeferred = deferred
        }

        // await rethrows any exception from the register request to every waiter.
        return activationDeferred!!.await()
    }


    /**
     * Suspends until a CMS listener callback arrives. A failed MPA register resumes at once with
     * ACTIVATION_ERROR_CMS and the response as StatusInfo, which ActivationData requires to be
     * unsuccessful.
     */
    private suspend fun registerWithCms(response: McbpMpaRegister): ActivationData {
        return suspendCancellableCoroutine { cont ->
            if (response.isSuccess) {
                AppLog.debug(LOG_TAG, "register to CMS: userId:${response.userId}")

                // CMS Activation attempt
                McbpApi.registerToCms(
                    response.userId, response.activationCode,
                    CmsActivationListener2(cont)
                )
            } else {
                AppLog.warn(LOG_TAG, "MPA register failed")
                resumeWithActivation(cont, ACTIVATION_ERROR_CMS, response)
            }
        }
    }

    /**
     * Only ACTIVATION_SUCCESS leads to the provision API call. Any other code becomes
     * ProvisionResult.ofStatus with the activation response, and the pin stays null. The generated
     * pin travels with the result so it can be encrypted and saved once the card shows up in the
     * wallet.
     */
    private fun provisionCard(
        account: YmAccount,
        uuid: String,
        activationData: ActivationData, sessionId: String
    ): CardIssueResult {

        val provision: ProvisionResult
        val pin: String?

        if (activationData.result == ACTIVATION_SUCCESS) {

            AppLog.debug(LOG_TAG, "issuing card for: account=" + account.accountNumber + "; uuid=" + uuid)

            val apiClient = App.getInstance().createApiClient()
            // The provision request is authorized with the account's own access token.
            apiClient.setAccessToken(account.accessToken)

            // The pin is sent in the request and kept in plain form only until saveCard encrypts
            // it.
            pin = generateMobilePin()
            val request = McbpCardProvision.CardProvisionRequest(
                uuid,
                pin,
                "1.0+",
                isHceEnabled(),
                sessionId
            )

            val outcome = apiClient.execute(request)
            AppLog.debug(LOG_TAG, "provision card result: $outcome")
            provision = ProvisionResult.fromOutcome(outcome)

        } else {
            AppLog.debug(LOG_TAG, "issuing card failed: activationData=$activationData")
            provision = ProvisionResult.ofStatus(activationData.result, activationData.response)
            pin = null
        }

        return CardIssueResult(provision, pin)
    }

    /**
     * Replaces any earlier copier for this flow. Because the flow replays, the new collector first
     * receives the last state and writes it again. IN_PROGRESS, ERROR and COMPLETED map to card
     * states for uid, and CONSUMED writes nothing.
     */
    private fun subscribeForCardState(
        uid: Long,
        cardIssuingFlow: MutableSharedFlow<CardProvisionState>
    ) {
        val cardStateRepository = ContactlessCardStateRepositoryImpl(
            App.getInstance().contentResolver
        )
        // Removing and cancelling first keeps at most one collector per flow in this map.
        cardStateJobs.remove(cardIssuingFlow)?.cancel()
        cardStateJobs[cardIssuingFlow] = cardIssuingFlow
            .onEach {
                when (it.status) {
                    CardProvisionStatus.IN_PROGRESS ->
                        cardStateRepository.saveCardState(uid, ContactlessCardState.ISSUING_IN_PROGRESS)
                    CardProvisionStatus.ERROR ->
                        cardStateRepository.saveCardState(uid, ContactlessCardState.NOT_READY)
                    CardProvisionStatus.COMPLETED ->
                        cardStateRepository.saveCardState(uid, ContactlessCardState.READY)
                    else -> { /* no-op if something else*/}
                }
            }
            .launchIn(scope)
    }

    /**
     * A failed provisioning resumes immediately. On success, it registers a CardWalletListener and
     * suspends until a matching wallet event resumes it with a result or an error.
     */
    private suspend fun getCardProvisionByWalletEvents(
        account: YmAccount,
        result: CardIssueResult,
        accountPrefsProvider: AccountPrefsProvider
    ): ProvisionResult {
        return suspendCancellableCoroutine { cont ->
            AppLog.debug(LOG_TAG, "wallet events for: account=" + account.accountNumber)

            if (result.provision.isSuccess) {
                AppLog.debug(LOG_TAG, "waiting for card to become active...")

                val cardWalletListener =
                    CardWalletListener(
                        account, result, accountPrefsProvider,
                        { resumeWithResult(cont, it) }, { resumeWithError(cont, it) }
                    )
                McbpApi.addWalletEventListener(cardWalletListener)

            } else {
                resumeWithResult(cont, result.provision)
            }
        }
    }

    /**
     * Appends RandomUtils.nextInt(10) MOBILE_PIN_LENGTH times. With single-digit values the pin is
     * 4 characters, and leading zeros are kept because it is a string.
     */
    private fun generateMobilePin(): String {
        val sb = StringBuilder().apply {
            for (i in 0 until MOBILE_PIN_LENGTH) {
                append(RandomUtils.nextInt(10))
            }
        }
        return sb.toString()
    }

    /**
     * Construction rule: result ACTIVATION_ERROR_CMS must carry an unsuccessful StatusInfo,
     * otherwise it throws IllegalArgumentException. For example, ActivationData(1, null) throws,
     * while ActivationData(0, null) and ActivationData(3, null) are accepted.
     */
    private class ActivationData(val result: Int, val response: StatusInfo?) {
        init {
            if (result == ACTIVATION_ERROR_CMS && (response == null || response.isSuccess)) {
                throw IllegalArgumentException("status info must be in unsuccessful state for " +
                        "result: $result")
            }
        }

        /**
         * Renders as, for example, ActivationData{result=3, response=null}, which the failure log
         * in provisionCard prints.
         */
        override fun toString(): String {
            return buildString {
                append("ActivationData")
                append("{result=")
                append(this@ActivationData.result)
                append(", response=")
                append(response)
                append("}")
            }
        }
    }

    /**
     * Pairs the provision outcome with the plain pin. mobilePin is null exactly when activation
     * did not succeed.
     */
    private class CardIssueResult(val provision: ProvisionResult, val mobilePin: String?)

    /**
     * Depending on the constructor, either error or errorText may be set, never both.
     */
    class CardProvisionState {
        val status: CardProvisionStatus
        val error: Error?
        val errorText: String?

        constructor(status: CardProvisionStatus) {
            this.status = status
            this.error = null
            this.errorText = null
        }

        constructor(status: CardProvisionStatus, error: Error?) {
            this.status = status
            this.error = error
            this.errorText = null
        }

        /**
         * The status argument is ignored: this constructor always records ERROR together with the
         * text.
         */
        constructor(status: CardProvisionStatus, errorText: String) {
            this.status = CardProvisionStatus.ERROR
            this.error = null
            this.errorText = errorText
        }
    }
    /**
     * CONSUMED comes only from markCardConsumed. It hides the replayed result from later
     * observers.
     */
    enum class CardProvisionStatus {
        IN_PROGRESS, COMPLETED, ERROR,
        CONSUMED
    }
    /**
     * The certificate is read from assets at construction when a path is given, and a missing or
     * unreadable asset gives null. createCmsEndpoint passes no path, so its endpoints carry a null
     * certificate.
     */
    private class CmsEndpoint(val host: String, val url: String, certificatePath: String?) {
        val certificate: ByteArray? = certificatePath?.let { path ->
            CertificateLoader.loadCertificateFromAssets(path)
        }

        companion object CertificateLoader {

            @Suppress("SameParameterValue")
            private fun loadCertificateFromAssets(certificatePath: String): ByteArray? {
                return try {
                    val inputStream = App.getInstance().assets.open(certificatePath)
                    readStream(inputStream)
                } catch (e: IOException) {
                    null // ignore
                }
            }

            private fun readStream(inputStream: InputStream): ByteArray? = try {
                val out = ByteArrayOutputStream()
                val buf = ByteArray(4096)
                var read: Int
                // Copies the stream in 4096-byte chunks until read returns -1.
                while (inputStream.read(buf).also { read = it } != -1) {
                    out.write(buf, 0, read)
                }
                out.flush()
                out.toByteArray()
            } catch (e: IOException) {
                null // ignore
            }

        }
    }

    /**
     * Listener for one provisioning. It reacts only to events whose id equals the digitizedCardId
     * returned by the provision API. It removes itself on its first terminal event and resumes the
     * waiting coroutine through onCompleted or onError.
     */
    private inner class CardWalletListener(
        private val account: YmAccount,
        private val result: CardIssueResult,
        private val accountPrefsProvider: AccountPrefsProvider,
        private val onCompleted: (ProvisionResult) -> Unit,
        private val onError: (Exception) -> Unit
    ) : DefaultWalletEventListener()
    {

        override fun cardAdded(digitizedCardId: String): Boolean {
            super.cardAdded(digitizedCardId)
            return handleCardAdded(digitizedCardId)
        }

        /**
         * Either cardAdded or paymentTokensAdded completes the issue. The first one to arrive
         * wins, because the listener removes itself and the resume guards ignore a second call.
         */
        override fun paymentTokensAdded(digitizedCardId: String): Boolean {
            super.paymentTokensAdded(digitizedCardId)
            return handleCardAdded(digitizedCardId)
        }

        /**
         * Deleting the matching card before it is confirmed ends the issue with RESULT_SDK_ERROR.
         */
        override fun cardDeleted(digitizedCardId: String): Boolean {
            super.cardDeleted(digitizedCardId)
            if (matchesCard(digitizedCardId)) {
                notifySdkError()
                return true
            }
            return false
        }

        /**
         * This check does not look at a card id, so every CardWalletListener that receives
         * PROVISION_CP_FAILED ends with RESULT_SDK_ERROR.
         */
        override fun showError(mcbpError: McbpError): Boolean {
            super.showError(mcbpError)
            if (mcbpError == McbpError.PROVISION_CP_FAILED) {
                notifySdkError()
                return true
            }
            return false
        }

        private fun handleCardAdded(digitizedCardId: String): Boolean {
            if (matchesCard(digitizedCardId)) {

                // Removed before saving, so a later duplicate event for the same card is not
                // handled again.
                McbpApi.removeWalletEventListener(this)

                try {
                    saveCard(account, result)
                    App.getAppSettings().isCreatedHceCardAutomaticallyPreference().setValue(true)

                    trackCardIssued()

                    onCompleted(result.provision)
                } catch (e: Exception) {
                    // Failed to save card? Have to delete it.
                    digitizedCardId.let { digizedCardId ->
                        findEligibleCard(digizedCardId)?.let { card ->
                            deleteMcbpCard(card)
                        }
                    }
                    onError(e)
                }
                return true
            }
            return false
        }

        private fun trackCardIssued() {
            App.getInstance()
                .analyticsListener.onEvent(
                    AnalyticsEvent("mcbpCardIssued")
                        .addParameter(buildTypeParameter())
                )
        }

        private fun buildTypeParameter() = StringParameter(
            "type",
            if (automaticallyRequested) "automatically" else "manual"
        )

        private fun matchesCard(digitizedCardId: String) =
            result.provision.cardResult.digitizedCardId == digitizedCardId

        /**
         * Requires the pin, which is non-null after a successful activation, and stores only the
         * cipher output. The fourth constructor argument is true for manual issues.
         */
        private fun saveCard(account: YmAccount, result: CardIssueResult) {

            checkNotNull(result.mobilePin) { "mobile pin is null" }

            val dao = App.getInstance().mcbpCardDao
            val encryptedPin = MobilePinCipher.getInstance().encrypt(result.mobilePin)

            val resultCard = McbpContactlessCard(
                result.provision.cardResult,
                encryptedPin,
                account.accountNumber,
                !automaticallyRequested
            )

            dao.insert(
                McbpCardEntity(
                    digitalizedId = resultCard.id,
                    panFragment = resultCard.cardNumber,
                    expiry = resultCard.expiry.toString(),
                    prolongatedCloseDate = resultCard.prolongatedCloseDate?.toString(),
                    cardType = resultCard.cardBrand ?: CardBrand.UNKNOWN,
                    mobilePin = resultCard.mobilePinHash,
                    accountId = resultCard.accountId,
                    shouldBeSuggested = resultCard.isSuggestionRequired,
                    externalReference = resultCard.cardId
                )
            )

            // The new card becomes the default only when its account is the one currently selected
            // in prefs.
            if (account.accountNumber == accountPrefsProvider.store.accountId) {
                // make this card default
                getServiceInstance().setDefaultContactlessCard(account.accountNumber)
            }
        }

        /**
         * Ends the issue with a failed ProvisionResult rather than an exception, so the flow
         * receives ERROR with that result's error.
         */
        private fun notifySdkError() {
            McbpApi.removeWalletEventListener(this)
            onCompleted(ProvisionResult.ofResultCode(ProvisionResult.RESULT_SDK_ERROR))
        }

    }

    /**
     * onAbort undoes setDefaultContactlessCard by clearing both the current card and the default
     * card.
     */
    private inner class DefaultMakeListener : MakeDefaultListener {
        override fun onSuccess() {
        }

        override fun onAbort() {
            McbpWalletApi.setCurrentCard(null)
            McbpCardApi.unsetDefaultContactlessCard()
        }
    }

    /**
     * Each callback resumes the activation continuation. The first callback wins and later ones
     * are ignored by the isActive guard.
     */
    private inner class CmsActivationListener2(private val cont: CancellableContinuation<ActivationData>) : CmsActivationListener {

        override fun onActivationStarted() {
            AppLog.info(LOG_TAG, "started")
        }

        override fun onWalletActivated() {
            AppLog.info(LOG_TAG, "activated")
            resumeWithActivation(cont, ACTIVATION_SUCCESS, null)
        }

        override fun onActivationError(errorMessage: String) {
            AppLog.error(LOG_TAG, "registration error: $errorMessage")
            resumeWithActivation(cont, ACTIVATION_ERROR_CMS_ACTIVATION, null)
        }

        override fun onNetWorkError() {
            AppLog.warn(LOG_TAG, "network error")
            // Network errors resume with code 4. Like every non-zero code, it makes provisionCard
            // skip the API call.
            resumeWithActivation(cont, 4, null)
        }

    }

    /**
     * Keeps the dispatchers used by scope and issueCard in one place.
     */
    private data class DispatchersProvider constructor(
        val main: CoroutineDispatcher = Dispatchers.Main,
        val io: CoroutineDispatcher = Dispatchers.IO
    )

    /**
     * Base listener that logs each event and returns false, so subclasses override only the events
     * they act on. applicationReset delegates to remoteWipe, so overriding remoteWipe also changes
     * how a reset is handled.
     */
    private open class DefaultWalletEventListener : WalletEventListener {
        override fun paymentTokensAdded(digitizedCardId: String): Boolean {
            AppLog.debug(LOG_TAG, "paymentTokensAdded: $digitizedCardId")
            return false
        }

        override fun cardResumed(digitizedCardId: String): Boolean {
            AppLog.debug(LOG_TAG, "cardResumed: $digitizedCardId")
            return false
        }

        override fun cardDeleted(digitizedCardId: String): Boolean {
            AppLog.debug(LOG_TAG, "cardDeleted: $digitizedCardId")
            return false
        }

        override fun cardAdded(digitizedCardId: String): Boolean {
            AppLog.debug(LOG_TAG, "cardAdded: $digitizedCardId")
            return false
        }

        override fun remoteWipe(): Boolean {
            AppLog.debug(LOG_TAG, "remoteWipe")
            return false
        }

        override fun pinChanged(digitizedCardId: String): Boolean {
            AppLog.debug(LOG_TAG, "pinChanged: $digitizedCardId")
            return false
        }

        override fun changePinStatusReceived(changePinStatus: ChangePinStatus): Boolean {
            AppLog.debug(LOG_TAG, "changePinStatusReceived: $changePinStatus")
            return false
        }

        override fun cardSuspended(digitizedCardId: String): Boolean {
            AppLog.debug(LOG_TAG, "cardSuspended: $digitizedCardId")
            return false
        }

        override fun showError(mcbpError: McbpError): Boolean {
            AppLog.debug(LOG_TAG, "wallet error: $mcbpError")
            return false
        }

        override fun applicationReset(): Boolean {
            AppLog.debug(LOG_TAG, "applicationReset")
            return remoteWipe()
        }
    }

    /**
     * Registered once, during the SDK stage of initialize. It keeps the local rows in step with
     * SDK card deletions, remote wipes and application resets.
     */
    private inner class StorageWalletListener : DefaultWalletEventListener() {

        override fun cardDeleted(digitizedCardId: String): Boolean {
            super.cardDeleted(digitizedCardId)
            App.getInstance().mcbpCardDao.remove(digitizedCardId)
            return true
        }

        override fun remoteWipe(): Boolean {
            App.getInstance().mcbpCardDao.deleteAll()
            return true
        }

        override fun applicationReset(): Boolean {
            super.applicationReset()
            return remoteWipe()
        }

    }

    /**
     * The single instance is created the first time InstanceHolder is touched, which happens
     * through the lazy instance property.
     */
    private object InstanceHolder {
        val INSTANCE = McbpHceServiceImpl()
    }

    companion object {

        private const val LOG_TAG = "MCBP"

        /**
         * ActivationData result codes. Only ACTIVATION_SUCCESS lets provisionCard call the API.
         */
        private const val ACTIVATION_SUCCESS = 0
        private const val ACTIVATION_ERROR_CMS = 1 // error message in response
        private const val ACTIVATION_ERROR_CMS_ACTIVATION = 3

        private const val MOBILE_PIN_LENGTH = 4

        private val instance: McbpHceServiceImpl by lazy { InstanceHolder.INSTANCE }

        private fun hasCard(accountId: String) = findMcbpCard(accountId) != null

        fun hasCardForAccount(account: YmAccount): Boolean =
            hasCard(account.accountNumber)

        /**
         * Returns true only for a contactless-capable card with payments left. With zero left, it
         * asks the key acquirer for more and returns false, so getActiveContactlessCard reports no
         * card until keys arrive. A null initializer or acquirer skips the request.
         */
        private fun acquireKeysIfNeeded(accountId: String): Boolean {
            val card = findMcbpCard(accountId)
            if (card != null && card.isClSupported) {
                if (card.numberPaymentsLeft() == 0) {
                    McbpInitializer.getInstance()?.keyAcquirer?.acquireKeysForCard(card)
                    return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun checkAndAcquireKeys(accountId: String?) {
            // A null or empty id does nothing, and the result of the call is ignored.
            if (!TextUtils.isEmpty(accountId)) {
                acquireKeysIfNeeded(accountId!!)
            }
        }

        /**
         * Deletes the SDK card first, while the row still maps the account to it, and then the
         * row. If the service is not ready, nothing is deleted.
         */
        fun deleteCard(accountId: String?) {
            if (accountId != null && getServiceInstance().isReady()) {
                deleteMcbpCard(findMcbpCard(accountId))
                App.getInstance().mcbpCardDao.deleteByAccountId(accountId)
            }
        }

        /**
         * Also cancels the issued-card notification, which uses tag HCE and id 1.
         */
        private fun deleteMcbpCard(card: McbpCard?) {
            if (card != null && getServiceInstance().isReady()) {
                DeleteCardService.deleteCard(card)
                cancelCardNotification()
            }
        }

        private fun cancelCardNotification() {
            NotificationHelper.cancelNotification(
                App.getInstance(), "HCE",
                1
            )
        }

        /**
         * Linear search over the cards eligible for contactless payment. It returns null before
         * initialization or when the card is not eligible, and such cards are then neither found
         * nor deleted here.
         */
        fun findEligibleCard(digitizedCardId: String): McbpCard? {
            if (getServiceInstance().isReady() && McbpApi.isInitialized()) {
                val cards = McbpWalletApi.getCardsEligibleForContactlessPayment()
                for (card in cards) {
                    if (digitizedCardId == card.digitizedCardId) {
                        return card
                    }
                }
            }
            return null
        }

        /**
         * The row's id is the digitized card id, so the lookup goes from account id to row to SDK
         * card.
         */
        private fun findMcbpCard(accountId: String): McbpCard? {
            return findContactlessCard(accountId)
                ?.let { contactlessCard -> toMcbpCard(contactlessCard) }
        }

        fun findContactlessCard(accountId: String): ContactlessCard? {
            return App.getInstance()
                .mcbpCardDao
                .getByAccountId(accountId)
                ?.let { mcbpCardEntity ->
                    mcbpCardEntity.toContactlessCard()
                }
        }

        @JvmStatic
        fun findCardByAccount(accountId: String): ContactlessCard? {
            return if (TextUtils.isEmpty(accountId)) null else findContactlessCard(accountId)
        }

        private fun toMcbpCard(card: ContactlessCard): McbpCard? {
            val digitizedCardId = card.id
            return findEligibleCard(digitizedCardId)
        }

        /**
         * May start key acquisition as a side effect. It returns null for an empty id, exhausted
         * keys or a card without contactless support.
         */
        @JvmStatic
        fun getActiveContactlessCard(accountId: String): ContactlessCard? {
            return if (TextUtils.isEmpty(accountId) ||
                !acquireKeysIfNeeded(accountId)) null
            else findContactlessCard(accountId)
        }

        /**
         * Returns UNKNOWN when no eligible SDK card exists or it lacks contactless support, EMPTY
         * at zero payments left, and AVAILABLE otherwise.
         */
        fun getCardSukStatus(accountId: String): ContactlessCardSukStatus {
            val card = findMcbpCard(accountId)
            return if (card != null && card.isClSupported) {
                if (card.numberPaymentsLeft() == 0) {
                    ContactlessCardSukStatus.EMPTY
                } else {
                    ContactlessCardSukStatus.AVAILABLE
                }
            } else {
                ContactlessCardSukStatus.UNKNOWN
            }
        }

        @JvmStatic
        fun getComponentName(): ComponentName {
            return ComponentName(App.getInstance(), serviceClass)
        }

        val serviceClass: Class<*>
            get() = YmHceService::class.java

        fun getServiceInstance(): McbpHceServiceImpl = instance

        private fun createCmsEndpoint(): CmsEndpoint {
            val hostsProvider = App.getSessionProvider().apiV1HostsProvider
            // host is only the host part of authHost, and url is authHost with "/cms" appended.
            // The certificate path is null.
            val host = URL(hostsProvider.authHost).host
            val url = hostsProvider.authHost + "/cms"
            return CmsEndpoint(host, url, null)
        }

        private fun getHmsCmsUrl(): String {
            return createCmsEndpoint().url
        }

        private fun getFcmCmsUrl(): String {
            return createCmsEndpoint().url
        }

        /**
         * Controls whether issueCard starts the card-state copier and the flag sent in the
         * provision request.
         */
        fun isHceEnabled(): Boolean {
            return App.getInstance().isYandexPhone()
        }

        /**
         * Pure feature check, and no SDK state is needed.
         */
        fun isCardIssuingEnabled(): Boolean {
            return DeviceUtils.hasNfcHceFeature(App.getInstance())
        }

        /**
         * Does nothing before McbpInitializer is set up. Both initialize and reset call it.
         */
        @JvmStatic
        fun setUpHttpsConnection() {
            val initializer = McbpInitializer.getInstance()
            if (initializer != null) {
                val endpoint = createCmsEndpoint()
                initializer.setUpHttpsConnection(endpoint.host, endpoint.certificate)
            }
        }

        /**
         * Tag HCE and id 1 match cancelCardNotification, so deleting the card clears this
         * notification. Request code 0 with FLAG_UPDATE_CURRENT makes a later notification's
         * intent replace the extras of an earlier one.
         */
        private fun showCardIssuedNotification(accountId: String) {

            val app = App.getInstance()
            val cardIntent = ContactlessActivity.createIntentWithAccount(app, accountId)
            cardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val pendingIntent = PendingIntent.getActivity(
                app, 0, cardIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val title = app.getString(R.string.contactless_card_issued_notification_title)
            val content = app.getString(R.string.contactless_card_issued_notification_content)

            val notification = NotificationHelper.createNotificationBuilder(app, "general")
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content).setBigContentTitle(title))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()

            NotificationHelper.showNotification(
                app,
                "HCE",
                1,
                notification
            )

        }

    }

}
