/*
 * Keeps the app's signed-in accounts as an in-memory list and a current account, both rebuilt from
 * the account DAO, while the current account number is persisted in app settings. Sign-in goes
 * through checkAuthorization, which stores the account and reloads. Sign-out goes through
 * updateAccount, which resets per-account state, revokes tokens, deletes stored data and reloads.
 * reloadAccounts picks the current account and passes it to setCurrentAccount, which compares it
 * with the persisted number to decide on preference writes, chat logout, analytics and an internal
 * broadcast. updateAccountInfo writes refreshed server data to the DAO and patches the cached
 * copy.
 */
package ru.quasano.money.auth

import account.prefs.di.AccountPrefsProvider
import app.auth2.YmAccountStorage
import analytics4.AnalyticsListener
import analytics4.FirstPaymentAnalyticsHandler
import analytics4.trackEvent
import analyticsevents.AccountsChangedEvent
import analytics5.AnalyticsAccountInfo
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.WorkManager
import app.shortcut.prefs.ShortcutSettings
import app.chat2.ChatApiProvider
import app.chat2.ClientInfoProvider
import app.chat.session.ChatSessionController
import app.preferences.SettingsStore
import app.chat4.LiveTexChatStorage
import app.chat4.LiveTexPreferences
import app.dao.OperationDao
import app.dao.PaymentDao
import app.dao.YmAccountRepository as YmAccountDao
import deviceid.DeviceIdSupplier
import app.wallet.FoodStateStorage
import java.util.Collections
import app.mapping.toAccountInfo
import app.mapping.toDecryptedYmAccount
import app.mapping.toYmAccount
import app.mapping.toYmAccountEntity
import app.datetime.format.DeviceUtils.isNetworkAvailable
import okhttp3.OkHttpClient
import account.prefs.AppPreferences
import app.push.notifications.PushMessageRepository
import rateme.ui.RateMeController
import app.identification.reminder.ReminderScheduler
import ru.quasano.money.App
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.YmAccountImpl
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.auth.logout.ForcedLogoutAlertActivity
import ru.quasano.money.chatthreads.provider.ChatRepositoryProvider
import ru.quasano.money.chatthreads.provider.ChatServiceProvider
import ru.quasano.money.chatthreads.service.ChatService
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.notifications.pushes.PushNotifications
import ru.quasano.money.notifications.pushes.SubscribeMoneyPushWorker
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.utils.BalanceSettingsHelper
import ru.quasano.money.utils.secure.Credentials
import ru.quasano.money.view.fragments.main.walletheader.FoodState
import shortcut.CashbackShortcutHelper
import app.survey.storage.SurveyStorage

class YmAccountManagerImpl(
    private val context: Context,
    private val imageHttpClient: OkHttpClient,
    private val deviceIdProvider: DeviceIdSupplier,
    private val analyticsSender: AnalyticsListener,
    private val operationsDatabaseRepository: OperationDao,
    private val paymentDatabaseRepository: PaymentDao,
    private val ymAccountRepository: YmAccountDao,
    private val foodStateRepository: FoodStateStorage,
    private val rateMePrefs: RateMeController,
    private val galraTraPrefs: SurveyStorage,
    private val cashbackPerCheckPrefs: ShortcutSettings,
    private val cashbackShortcutHelper: CashbackShortcutHelper,
    private val prefs: AppPreferences,
    private val messageStorage: PushMessageRepository,
    private val accountListener: AccountListener
) : YmAccountStorage {

    /**
     * Cache that only reloadAccounts fills and updateAccountInfo patches in place; getAccounts
     * wraps it as a read-only view, so holders of that list see later reloads.
     */
    private val accounts = arrayListOf<YmAccount>()
    /**
     * Reset to null at the start of every reload, then set through setCurrentAccount, or swapped
     * directly when updateAccountInfo rebuilds the same account.
     */
    private var currentAccount: YmAccount? = null

    /**
     * Загрузить аккаунт по номеру аккаунта
     * @param accountId номер аккаунта
     * @return аккаунт с выбранным номером
     */
    override fun findEncryptedAccount(accountId: String): YmEncryptedAccount? {
        // Reads every stored entity and matches on the id of its converted account info, returning
        // null when none matches; unlike findAccount this goes to the DAO, not the cache.
        return ymAccountRepository.getAll()
            .firstOrNull { ymAccountEntity -> ymAccountEntity.toAccountInfo().id == accountId }?.toYmAccount()
    }

    override fun findAccount(accountId: String): YmAccount? {
        // Searches only the in-memory cache, so it returns null before the first reload or after a
        // reload that loaded nothing.
        return getAccounts().firstOrNull { ymAccountEntity -> ymAccountEntity.accountNumber == accountId }
    }

    /**
     * Загрузить все аккаунты
     *
     * @return список загруженных аккаунтов
     */
    override fun getEncryptedAccounts(): List<YmEncryptedAccount> {
        return ymAccountRepository.getAll().map { ymAccountEntity -> ymAccountEntity.toYmAccount() }
    }

    override fun invalidate() {
        // The persisted current-account number decides which account reloadAccounts selects; a
        // null value makes it fall back to the first loaded account.
        val accountId = App.getAppSettings().currentAccountPreference().value
        reloadAccounts(accountId)
    }

    override fun getAccounts(): List<YmAccount> {
        return Collections.unmodifiableList(accounts)
    }

    override fun setCurrentAccount(newAccount: YmAccount?) {
        // The old object is used only by the equal-number branch at the end.
        val oldAccount = currentAccount
        currentAccount = newAccount
        // Read from the persisted preference, which still holds the previous number because
        // updateAccountPrefs runs later. Example: preference "A" and new account "B" rewrite the
        // preference, track the change event, broadcast A to B, log A out of chat and refresh the
        // shortcut.
        val oldAccountId = getToken()
        val newAccountId = getAccountId(newAccount)
        App.getInstance().resetSessionCaches()
        accountListener.onAccountChanged(newAccount)
        updateChatCounter(newAccount)
        // Switching to null while the preference holds "A" clears the preference, skips the
        // analytics event, and still broadcasts and logs A out of chat.
        if (oldAccountId != newAccountId) {
            updateAccountPrefs(currentAccount)
            if (oldAccountId != null && newAccountId != null) {
                // trigger analytics event only when the user changes an account. It means that there were two logged.
                analyticsSender.trackEvent("currentAccountChanged")
            }
            broadcastAccountChange(oldAccountId, newAccountId)

            if (oldAccountId != null) {
                val versionApp = App.getInstance()
                    .packageManager.getPackageInfo(
                        App.getInstance().packageName, 0
                    )
                    .versionName!!
                logoutFromChat(oldAccountId, versionApp, deviceIdProvider)
            }

            updateShortcut()
        } else if (oldAccount != newAccount) {
            broadcastAccountChange(getAccountId(oldAccount), getAccountId(newAccount))
        }
    }

    /**
     * @return номер текущего аккаунта или null - если пользователь не авторизован.
     */
    override fun getToken(): String? {
        return App.getAppSettings().currentAccountPreference().value
    }

    override fun saveAccountInfo(accountInfo: AccountInfo, merge: Boolean) {
        updateAccountInfo(accountInfo, merge)
    }

    override fun removeAccounts() {
        // Every stored account, not only cached ones, goes through addAccount, so each is signed
        // out with token revocation and deleted; each pass also reloads the cache.
        for (account in ymAccountRepository.getAll().map { ymAccountEntity -> ymAccountEntity.toYmAccount() }) {
            addAccount(account)
        }
        // Clearing the current account explicitly also clears the persisted number if it was still
        // set.
        setCurrentAccount(null)
    }

    override fun removeAccountIfExists(account: YmAccount?) {
        // Goes the same way as removeAccounts for a single account: token revoked, data cleared,
        // accounts reloaded.
        account?.let { addAccount(it) }
    }

    override fun getCurrentAccount(): YmAccount? {
        return currentAccount
    }

    override fun isAuthorized(): Boolean {
        return currentAccount != null
    }

    /**
     * Показать экран принудительного выхода
     */
    override fun logout() {
        // Only starts the alert screen; no account state changes here.
        val alertIntent = ForcedLogoutAlertActivity.createIntent(context)
        context.startActivity(alertIntent)
    }

    override fun checkAuthorization(account: YmAccount) {
        var accountToStore = account
        // When the number is already cached, a fresh YmAccountImpl is built from the incoming
        // account's fields; otherwise the incoming object is stored as it is.
        val it: Iterator<YmAccount> = accounts.iterator()
        while (it.hasNext()) {
            val savedAccount = it.next()
            if (savedAccount.accountNumber == account.accountNumber) {
                accountToStore = YmAccountImpl(
                    account.accountInfo,
                    account.accountName,
                    account.login,
                    account.accountId,
                    account.accessToken,
                    account.auxToken,
                    account.passportUid,
                    account.regDate,
                    account.authDate
                )
                break
            }
        }
        // Inserting and then reloading by the same number makes the signed-in account current
        // through setCurrentAccount.
        ymAccountRepository.insert(accountToStore.toYmAccountEntity())
        reloadAccounts(accountToStore.accountNumber)
        val workManager = WorkManager.getInstance(App.getInstance())
        // Push subscription and first-payment analytics are scheduled as work for this one
        // account.
        PushNotifications.subscribeUsers(workManager, setOf(SubscribeMoneyPushWorker.Arguments.fromAccount(account)))
        FirstPaymentAnalyticsHandler
            .scheduleWork(
                App.getInstance(),
                AnalyticsAccountInfo(
                    accountToStore.accountNumber,
                    accountToStore.accountInfo.accountStatus.code,
                    accountToStore.accountInfo.accountType.code,
                    accountToStore.regDate
                )
            )
        // Notification channels exist from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppChannels.createAccountChannels(App.getInstance(), accountToStore)
        }
    }

    /**
     * Обновление данных аккаунта с обновлением токена
     */
    override fun saveAccountInfoWithToken(
        accountInfo: AccountInfo,
        merge: Boolean,
        newLogin: String?
    ) {
        updateAccountInfo(accountInfo, merge, newLogin)
    }

    override fun addAccount(account: YmAccount) {
        // Sign-out with passport-token revocation; calling updateAccount with false skips only
        // that revocation.
        updateAccount(account, true)
    }

    override fun updateAccount(account: YmAccount, logoutRequired: Boolean) {
        // Order matters: per-account state and stored data are cleared before invalidate, so the
        // reload no longer finds this account and picks another one or none.
        resetAccountState(account.accountNumber)
        // Records the sign-out time in the account's public analytics prefs before its other prefs
        // are cleared.
        App.getAnalyticsConfig().createPublicPrefs(account.accountNumber).lastLogoutTimeInMillis =
            System.currentTimeMillis()
        if (logoutRequired) {
            App.getAuthManager().revokeToken(account.accountId)
        }
        updateAccountService(account)
        clearAccountData(account)
        invalidate()
        if (account == currentAccount) {
            App.getInstance().resetSessionCaches()
        }
        analyticsSender.trackEvent("logout.Success")
        // When the last stored account is gone, the credentials are reset as well.
        if (ymAccountRepository.getCount() == 0) {
            Credentials.reset()
        }
    }

    private fun reloadAccounts(accountId: String?) {
        // Taken before clearing so a change in the number of accounts can be reported.
        val prevAccountsCount = accounts.size
        accounts.clear()
        // The listener first gets null on every reload, then whatever setCurrentAccount picks.
        currentAccount = null
        accountListener.onAccountChanged(null)

        //если пароль неизвестен смысла грузить аккаунты - все равно их никуда не поместить
        if (!Credentials.isKeyAvailable()) {
            val dbEntities = ymAccountRepository.getAll()
            accounts.addAll(dbEntities.map { ymAccountEntity -> ymAccountEntity.toDecryptedYmAccount() })
            // Reported only after a non-empty cache: 2 accounts becoming 1 fires the event, while
            // 0 becoming 1 does not.
            if (prevAccountsCount != 0 && accounts.size != prevAccountsCount) {
                analyticsSender.onEvent(AccountsChangedEvent())
            }
            if (accounts.isEmpty()) {
                setCurrentAccount(null)
                return
            }
            // With several accounts, the first-registration and first-payment flags are cleared.
            if (accounts.size > 1) {
                resetPrefFlags()
            }
            // Prefers the account whose number matches the requested one and otherwise falls back
            // to the first loaded account.
            for (account in accounts) {
                if (account.accountNumber == accountId) {
                    setCurrentAccount(account)
                    return
                }
            }
            if (currentAccount == null) {
                setCurrentAccount(accounts[0])
            }
        }
    }


    /**
     * @param accountInfo Полученные данные аккаунта
     * @param merge       флаг, сообщающий, нужно ли обновлять доступный баланс.
     * @param newLogin    Новый логин.
     */
    private fun updateAccountInfo(
        accountInfo: AccountInfo,
        merge: Boolean,
        newLogin: String? = null
    ) {
        val accountId = accountInfo.id
        // Unknown account numbers are ignored entirely, including the balance settings update.
        val foundEncryptedAccount =
            findEncryptedAccount(accountId) ?: return
        var newInfo = accountInfo

        //обновляем баланс если нет доступного или доступный равен суммарному
        if (merge) {
            // mergeAccountInfo keeps the new balance details only when they add up to the new
            // balance.
            newInfo = mergeAccountInfo(foundEncryptedAccount.accountInfo, newInfo)
        }
        // Balance settings are updated even when the stored data then turns out to be unchanged.
        BalanceSettingsHelper.updateAccountSettings(newInfo)
        //если данные из сервера не отличаются от старых данных из бд
        //то также ничего не делаем
        if (foundEncryptedAccount.accountInfo == newInfo) {
            return
        }

        //сохраняем данные аккаунта
        ymAccountRepository.saveAccountInfo(newInfo)

        //ищем проинициализованный аккаунт
        var existingPos: Int? = null
        var existingAccount: YmAccount? = null
        val accountsCount = accounts.size
        // Only the cache is patched from here on; if the account is not cached, the DAO write
        // above is the only effect.
        for (i in 0 until accountsCount) {
            val current = accounts[i]
            if (accountId == current.accountNumber) {
                existingPos = i
                existingAccount = current
                break
            }
        }
        if (existingPos != null && existingAccount != null) {
            //если пришел новый логин пользователя, то нужно обновить его в базе
            if (newLogin != null) {
                // The login update in the DAO is keyed by account name, while the rebuilt account
                // below takes the new login directly.
                ymAccountRepository.updateLogin(existingAccount.accountName, newLogin)
            }
            // Name, tokens, uid and dates carry over from the cached account; only the info and
            // possibly the login change.
            val updatedAccount = YmAccount.Builder().withAccountInfo(newInfo)
                .withAccountName(existingAccount.accountName)
                .withLogin(if (newLogin != null) newLogin else existingAccount.login)
                .withPassportToken(existingAccount.accountId)
                .withAccessToken(existingAccount.accessToken)
                .withAuxToken(existingAccount.auxToken)
                .withPassportUid(existingAccount.passportUid)
                .withRegDate(existingAccount.regDate)
                .withAuthDate(existingAccount.authDate)
                .build()

            //обновляем данные аккаунта
            accounts[existingPos] = updatedAccount


            //накатываем обновленные данные на текущий аккаунт
            if (currentAccount === existingAccount) {
                currentAccount = updatedAccount
                accountListener.onAccountChanged(currentAccount)
            }
        }
    }

    private fun updateChatCounter(account: YmAccount?) {
        val threadsCount =
            if (account != null && account.login != null) createAccountStorage(account.accountNumber).getNewMessagesCount() else 0
        // The chat repository is built for the number held in the account prefs store, not from
        // the account argument.
        val accountStore = AccountPrefsProvider.get(context).store
        val accountNumber = accountStore.accountId
        val chatRepository = ChatRepositoryProvider.chatRepository(
            SettingsStore.getInstance(context),
            createAccountStorage(accountNumber),
            imageHttpClient
        )
        chatRepository.getConfig().setValue(threadsCount)
    }

    private fun updateShortcut() {
        // An unpinned shortcut is left alone.
        if (cashbackShortcutHelper.isShortcutPinned()) {
            // A failed update disables the shortcut through the callback.
            cashbackShortcutHelper.updateShortcut(context) {
                cashbackShortcutHelper.disableShortcut()
            }
        }
    }

    /**
     * очистка данных связанных с аккаунтом
     */
    private fun clearAccountData(account: YmAccount) {
        val accountId = account.accountNumber

        //удаляем карту, если есть
        McbpHceServiceImpl.deleteCard(accountId)

        //очищаем информацию о сетевом режиме
        App.getNetworkState().accept(account)

        //сбрасываем настройки и флаги аналитики
        val context = App.getInstance()
        // Clears this account's analytics prefs and any card issuing flow left for it.
        val analyticsConfig = App.getAnalyticsConfig()
        analyticsConfig.createAccountPrefs(context, accountId).clearAll()
        McbpHceServiceImpl.getServiceInstance().clearCardIssuingFlow(accountId)

        //отключаемся от пушей
        val workManager = WorkManager.getInstance(context)
        // Push unsubscription and cancellation of notifications tagged with the account number.
        PushNotifications.unsubscribeUsers(workManager, accountId)
        DismissNotificationService.cancelNotificationsByTag(context, accountId, messageStorage)

        //очищаем данные связанные с аналитикой для конкретного аккаунта
        FirstPaymentAnalyticsHandler.cancelWork(context, accountId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppChannels.deleteAccountChannelGroup(context, account)
        }
        // Deleting the account row here is what makes the invalidate in updateAccount drop the
        // account from the cache.
        operationsDatabaseRepository.delete(accountId)
        paymentDatabaseRepository.deleteByAccountId(accountId)
        ymAccountRepository.deleteByName(account.accountName)

        // Food state is a single shared value, reset on every sign-out regardless of account.
        foodStateRepository.saveFoodState(
            FoodState.WITHOUT_IMAGE
        )
    }

    private fun resetAccountState(accountId: String) {
        // Rate-me and survey state are reset as a whole on every sign-out, not only for this
        // account.
        rateMePrefs.reset()
        galraTraPrefs.reset()
        resetSeldaDor()
        resetPrefFlags()
        // Only the reminder is keyed by account number; the other resets here are not.
        ReminderScheduler.cancelReminder(context, accountId)
    }

    private fun resetSeldaDor() {
        // Disabling the shortcut and resetting the per-check settings happen together on every
        // sign-out.
        cashbackShortcutHelper.disableShortcut()
        cashbackPerCheckPrefs.reset()
    }

    private fun resetPrefFlags() {
        prefs.isFirstRegistrationInAppPreference().setValue(false)
        prefs.isFirstPaymentInAppOver300Preference().setValue(false)
    }

    /**
     * Notified on each reload with null, on each setCurrentAccount, and when updateAccountInfo
     * rebuilds the current account.
     */
    interface AccountListener {
        /**
         * Вызывается при смене текущего аккаунта.
         *
         * @param ymAccount - аккаунт,
         * `null` если аккаунтов нет.
         */
        fun onAccountChanged(ymAccount: YmAccount?)
    }

    companion object {

        private fun logoutFromChat(
            accountId: String, versionApp: String,
            deviceIdProvider: DeviceIdSupplier
        ) {
            // Per-account chat preferences hold the chat account id, client id and last active
            // thread.
            val chatAccountStorage = createAccountStorage(accountId)
            val chatAccountId =
                chatAccountStorage.getAccountId()
            val oldToken =
                chatAccountStorage.getClientId()
            // Read before it is cleared, so the logout below still gets the last thread.
            val oldThreadId = chatAccountStorage.getLastActiveThreadId()
            chatAccountStorage.setLastActiveThreadId(null)
            // Remote logout and service stop run only when both the chat account id and the client
            // id were stored; the repository cache is cleared either way.
            if (chatAccountId != null && oldToken != null) {
                val packageName = App.getInstance().packageName
                val socket = ChatApiProvider.getApi()
                val chatSessionController = ChatSessionController(
                    packageName,
                    chatAccountId,
                    oldToken,
                    oldThreadId,
                    socket
                ) { packageName, token ->
                    ClientInfoProvider.createClientInfo(
                        packageName,
                        versionApp,
                        token,
                        deviceIdProvider
                    )
                }
                chatSessionController.logout()

                ChatService.stopService(App.getInstance().applicationContext)
                ChatServiceProvider.clearCache()
            }
            ChatRepositoryProvider.clearCache()
        }

        private fun mergeAccountInfo(
            oldAccountInfo: AccountInfo,
            newAccountInfo: AccountInfo
        ): AccountInfo {
            //если данные нового аккаунта полны, то берем новый БИ иначе берем старый
            val balanceDetails =
                if (newAccountInfo.balanceDetails.total
                        .compareTo(newAccountInfo.balance) == 0
                ) newAccountInfo.balanceDetails else oldAccountInfo.balanceDetails
            // Copying from the old info keeps every field not listed; the listed ones come from
            // the new info.
            return oldAccountInfo.copy(
                account = newAccountInfo.account,
                balance = newAccountInfo.balance,
                currency = newAccountInfo.currency,
                accountStatus = newAccountInfo.accountStatus,
                accountType = newAccountInfo.accountType,
                balanceDetails = balanceDetails,
                bonusBalance = newAccountInfo.bonusBalance
            )
        }

        private fun getAccountId(account: YmAccount?): String? {
            return account?.accountNumber
        }

        private fun createAccountStorage(accountId: String): LiveTexChatStorage {
            // Chat storage is scoped by account number, so each account keeps its own chat data.
            return LiveTexPreferences(
                App.getInstance(),
                accountId,
                SettingsStore.getInstance(App.getInstance())
            )
        }

        private fun updateAccountService(account: YmAccount) {
            val token = account.auxToken
            val context = App.getInstance().applicationContext
            // Without network the aux token is not revoked and nothing here schedules a retry.
            if (isNetworkAvailable(context)) {
                AccountService.revokeToken(context, token)
            }
        }

        private fun broadcastAccountChange(
            oldAccountId: String?,
            newAccountId: String?
        ) {
            val accountChangeIntent =
                Intent("ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED")
            accountChangeIntent.putExtra("ru.quasano.money.extra.OLD_ACCOUNT_ID", oldAccountId)
            accountChangeIntent.putExtra("ru.quasano.money.extra.NEW_ACCOUNT_ID", newAccountId)
            App.broadcastInternally(accountChangeIntent)
        }

        private fun updateAccountPrefs(account: YmAccount?) {
            // Signing out to no account also turns on onboarding on the wallet screen.
            if (account == null) {
                App.getAppSettings().currentAccountPreference().setValue(null)
                App.getAppSettings().showOnboardingOnWalletScreenPreference().setValue(true)
            } else {
                App.getAppSettings().currentAccountPreference().setValue(account.accountNumber)
            }
        }
    }
}
