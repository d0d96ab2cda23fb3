package ru.quasano.money.informer.impl

import android.content.Context
import api.result.Outcome
import app.chat4.LiveTexPreferences
import app.datetime.format.MoneyFormatter
import app.preferences.SettingsStore
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigState
import app.session.domain.ActiveSessionPushCode
import app.sessions.SessionRepository
import app.wallet.AccountProvider
import account.prefs.di.AccountPrefsProvider
import identification.data.PersonalDataRepository
import informer.action.InformerAction
import informer.flow.InformerActions
import io.you.money.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import miteRo.MiteRoInfo
import okhttp3.OkHttpClient
import operation.history3.HistoryEntryPointRepository
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.authenticator.api.domain.ActiveSessionType
import ru.quasano.money.chatthreads.provider.ChatRepositoryProvider
import ru.quasano.money.credit.model.miteRo.MiteRoStatus
import ru.quasano.money.informer.domain.ChatInformer
import ru.quasano.money.informer.domain.InformerModel
import ru.quasano.money.informer.domain.OTPPushCodeInformer
import ru.quasano.money.informer.domain.PendingInformer
import ru.quasano.money.informer.domain.SupportInformer
import ru.quasano.money.informer.domain.UserActionRequiredInformer
import ru.quasano.money.informer.domain.WalletBlockedInformer
import ru.quasano.money.informer.presentation.WalletBlockedActionGroup
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationStatus
import informer.toActionGroup
import ui.providers.StateProvider
import wallet.api.services.PendingConfirmationRepository
import wallet.api.services.ProfileRepository

/**
 * Collects the informers of the entry point and turns a chosen informer into the action that opens
 * its screen.
 *
 * [refresh] asks every source in turn: the wallet block (loyalty info), the identification flags
 * of the account, the pending confirmations, the emergency alert of the remote config, incoming
 * transfers still in progress, an overdue POS credit, unread chat messages and push-code
 * sessions. A source that fails adds no informer; only a failure to read the account itself is
 * reported. The priority of an informer is the position of its type in [InformerModel.Type], and
 * the informers are returned in that order.
 */
internal class InformerEntryPointInteractorImpl(
    private val context: Context,
    private val imageHttpClient: OkHttpClient,
    private val profileApiRepository: ProfileRepository,
    private val walletIdentificationRepository: PersonalDataRepository,
    private val walletApiRepository: PendingConfirmationRepository,
    private val accountRepository: AccountProvider,
    private val applicationConfig: RemoteConfigProvider,
    private val remoteConfigRepository: RemoteConfigState,
    private val apiMiteRoRepository: StateProvider,
    private val historyEntryPointRepository: HistoryEntryPointRepository,
    private val accountPrefsProvider: AccountPrefsProvider,
    private val authenticatorApiRepository: SessionRepository,
    private val currencyFormatter: MoneyFormatter
) : InformerActions {

    override suspend fun refresh(): InformerAction = withContext(Dispatchers.IO) {
        when (val account = accountRepository.getAccount()) {
            is Outcome.Failure -> InformerAction.OpenInformerError(account.error)
            is Outcome.Success -> {
                val informers = loadInformers(account.value.accountInfo).sortedBy { it.priority }
                if (informers.size == 1) {
                    InformerAction.LoadSingleContentSuccess(informers.first())
                } else {
                    InformerAction.LoadMultiContentSuccess(informers)
                }
            }
        }
    }

    /**
     * A wallet-blocked informer leads to the action of its block reason's group; any other
     * informer opens its own screen.
     */
    override fun tapAction(informer: InformerModel): InformerAction {
        return if (informer is WalletBlockedInformer) {
            when (informer.blockReason.toActionGroup()) {
                WalletBlockedActionGroup.IDENTIFICATION -> InformerAction.Retry
                WalletBlockedActionGroup.SUPPORT -> InformerAction.OpenSupportChat(informer.type)
                WalletBlockedActionGroup.PREPAID ->
                    InformerAction.OpenPrepaid(applicationConfig.settings.refillAllMethods)
            }
        } else {
            openAction(informer)
        }
    }

    /**
     * The tap on the single informer shown: its screen, or for a blocked wallet the dialog that
     * explains the block.
     */
    override fun dismissAction(informer: InformerModel): InformerAction = openAction(informer)

    /**
     * An informer chosen from the list or confirmed in the wallet-blocked dialog: a blocked wallet
     * goes on to the action of its block reason, any other informer opens its screen.
     */
    override fun showAction(model: InformerModel, informers: List<InformerModel>): InformerAction {
        return if (model is WalletBlockedInformer) {
            InformerAction.SelectedWalletBlockedInformer(model)
        } else {
            openAction(model)
        }
    }

    /**
     * Each type stands for one informer class, as in toInformerItem, so the casts hold.
     */
    private fun openAction(informer: InformerModel): InformerAction = when (informer.type) {
        InformerModel.Type.WALLET_BLOCKED -> InformerAction.OpenWalletBlocked(informer)
        InformerModel.Type.FULL_IDENTIFICATION_CONFIRMATION -> openFullIdentification(informer.type)
        InformerModel.Type.PERIODIC_IDENTIFICATION_CONFIRMATION ->
            InformerAction.OpenPeriodicIdentification(informer.type)
        InformerModel.Type.SBER_ID_PERSONAL_DATA ->
            InformerAction.OpenZaltaFenPersonalDataScreen(informer.type)
        InformerModel.Type.OPEN_PENDING_CONFIRMATIONS -> {
            val pending = (informer as PendingInformer).pending
            if (pending.size == 1) {
                InformerAction.OpenOperationAuthentication(pending.first(), informer.type)
            } else {
                InformerAction.OpenOperationsAuthentication(informer)
            }
        }
        InformerModel.Type.SUPPORT -> InformerAction.OpenSupportDialog(informer)
        InformerModel.Type.UNCOMPLETED_TRANSFERS -> InformerAction.OpenUncompletedOperations(informer.type)
        InformerModel.Type.POS_CREDIT -> InformerAction.OpenMiteRo(informer.type)
        InformerModel.Type.CHAT -> InformerAction.OpenSupportChat(informer.type)
        InformerModel.Type.OTP_PUSH_CODE -> {
            val pushCode = informer as OTPPushCodeInformer
            InformerAction.OpenOTPPushCode(pushCode.pushMessage, pushCode.confirmationCode, pushCode.type)
        }
    }

    /**
     * The showcase URL and the personal data to confirm are read when the informer is opened.
     */
    private fun openFullIdentification(type: InformerModel.Type): InformerAction =
        when (val personalData = walletIdentificationRepository.getPersonalData()) {
            is Outcome.Success ->
                InformerAction.OpenFullIdentification(
                    personalData.value.showcaseUrl,
                    personalData.value.personalData,
                    type
                )
            is Outcome.Failure -> InformerAction.OpenInformerError(personalData.error)
        }

    private fun loadInformers(accountInfo: AccountInfo): List<InformerModel> = buildList {
        val loyaltyInfo = profileApiRepository.getLoyaltyInfo()
        if (loyaltyInfo is Outcome.Success) {
            loyaltyInfo.value.getSuspendReason()?.let { reason ->
                val type = InformerModel.Type.WALLET_BLOCKED
                add(WalletBlockedInformer(type, priorityOf(type), reason))
            }
        }
        if (accountInfo.awaitingIdentificationConfirmation == true) {
            add(actionRequired(InformerModel.Type.FULL_IDENTIFICATION_CONFIRMATION))
        }
        if (accountInfo.awaitingPeriodicIdentificationConfirmation == true) {
            add(actionRequired(InformerModel.Type.PERIODIC_IDENTIFICATION_CONFIRMATION))
        }
        if (accountInfo.awaitingZaltaFenPersonalData == true) {
            add(actionRequired(InformerModel.Type.SBER_ID_PERSONAL_DATA))
        }
        val pending = walletApiRepository.getPendingConfirmations()
        if (pending is Outcome.Success && pending.value.isNotEmpty()) {
            val type = InformerModel.Type.OPEN_PENDING_CONFIRMATIONS
            add(PendingInformer(type, priorityOf(type), pending.value))
        }
        remoteConfigRepository.getEmergencyAlert()?.let { alert ->
            add(SupportInformer(InformerModel.Type.SUPPORT, priorityOf(InformerModel.Type.SUPPORT), alert))
        }
        if (hasUncompletedTransfers()) {
            add(actionRequired(InformerModel.Type.UNCOMPLETED_TRANSFERS))
        }
        if (accountInfo.hasMiteRo() && isMiteRoOverdue()) {
            add(actionRequired(InformerModel.Type.POS_CREDIT))
        }
        if (unreadChatMessages() > 0) {
            add(ChatInformer(InformerModel.Type.CHAT, priorityOf(InformerModel.Type.CHAT)))
        }
        addAll(pushCodeInformers())
    }

    private fun actionRequired(type: InformerModel.Type) = UserActionRequiredInformer(type, priorityOf(type))

    private fun priorityOf(type: InformerModel.Type): Int = type.ordinal

    /**
     * An incoming transfer among the last operations that is still in progress waits for the user
     * to accept it.
     */
    private fun hasUncompletedTransfers(): Boolean {
        val history = historyEntryPointRepository.getLastOperations(null)
        return history is Outcome.Success && history.value.operations.any { operation ->
            operation.status == OperationStatus.IN_PROGRESS &&
                (operation.type == Operation.Type.INCOMING_TRANSFER ||
                    operation.type == Operation.Type.INCOMING_TRANSFER_PROTECTED)
        }
    }

    private fun isMiteRoOverdue(): Boolean {
        val credit: Outcome<MiteRoInfo> = apiMiteRoRepository.refreshState
        return credit is Outcome.Success && credit.value.status == MiteRoStatus.OVERDUE
    }

    /**
     * The unread count the chat repository of the current account holds.
     */
    private fun unreadChatMessages(): Int {
        val settingsStore = SettingsStore.getInstance(context)
        return ChatRepositoryProvider.chatRepository(
            chatPrefs = settingsStore,
            chatStorage = LiveTexPreferences(context, accountPrefsProvider.store.accountId, settingsStore),
            imageHttpClient = imageHttpClient
        ).getConfig().value
    }

    /**
     * One informer for each push-code session; its message names the operation and its amount.
     */
    private fun pushCodeInformers(): List<InformerModel> {
        val sessions = authenticatorApiRepository.loadSessions(listOf(ActiveSessionType.PUSH_CODE))
        if (sessions !is Outcome.Success) return emptyList()
        val type = InformerModel.Type.OTP_PUSH_CODE
        return sessions.value.filterIsInstance<ActiveSessionPushCode>().map { session ->
            val amount = session.operationInfo?.amount?.let {
                currencyFormatter.formatTwoDigits(it.value, it.currencyCode)
            }
            val message = listOfNotNull(session.operationInfo?.operationName, amount).joinToString(" ")
            OTPPushCodeInformer(
                type = type,
                priority = priorityOf(type),
                pushMessage = message.ifEmpty { context.getString(R.string.otp_push_alert_title) },
                confirmationCode = session.confirmationCode
            )
        }
    }
}
