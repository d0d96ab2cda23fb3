/*
 * Runs the sign-in flow. On first creation it opens the authentication screen. Depending on the
 * result, it then chains a credential-completion screen (external or access-code), an optional
 * identification screen and an optional onboarding screen before returning a result to the caller.
 * Each ActivityResult callback picks the next step, and every branch ends in finishWithResult or
 * finishWithCancel. The account, transfer data, user account, migration flag, OAuth result and
 * identification flag are shared fields filled from the auth result and copied into the final
 * result intent. Assigning account also switches the analytics configuration and can drop transfer
 * data that belongs to another account.
 */
package ru.quasano.money.auth

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.accountcheck.AccountResultListener
import account.AccountProvider
import i6.AppDispatchers
import account.prefs.AppPreferences
import account.prefs.di.AccountPrefsProvider
import analytics4.AnalyticsListener
import analytics5.SignInEvent
import analytics5.SignUpEvent
import accountsettings.AccountSettingsImpl
import account2.AccountRepository
import app.dao.AppWidgetDao
import app.logging.YooLogger
import marketing.pushstate.VallaNexStateStore
import ui.theme.ThemeRepository
import cashback.ui.cacheTimeout
import app.datetime.format.DeviceUtils
import io.you.money.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.quasano.money.App
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.auth.controller.AuthResult
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.auth.external.AuthCompletionExternalActivity
import ru.quasano.money.auth.model.TransferAccountProcessData
import ru.quasano.money.auth.model.TransferAccountProcessExtraData
import ru.quasano.money.auth.view.AuthActivity
import ru.quasano.money.card.rentaLix.repository.HceServiceRepositoryImpl
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.core.extensions.showSnackbar
import ru.quasano.money.vallaNex.processState.VallaNexProcessState
import ru.quasano.money.onboarding.main.OnboardingMainActivity
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationActivity
import ru.quasano.money.utils.findThemeByName
import ru.quasano.money.utils.secure.Credentials
import ru.quasano.money.view.AccessCodeActivity
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * onAccountResult is the AccountResultListener callback. Inside this class it is also reached from
 * the access-code screen result, where RESULT_OK resumes account persistence.
 */
class LoginActivity : AppCompatActivity(), AccountResultListener {

    @Inject
    lateinit var themeResolver: ThemeRepository

    @Inject
    lateinit var appWidgetRepository: AppWidgetDao

    @Inject
    lateinit var accountPrefsProvider: AccountPrefsProvider

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var accountManagerIntegration: AccountRepository

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var vallaNexProcessStatePrefs: VallaNexStateStore

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var yooProfiler: YooProfiler

    /**
     * Every assignment, including the null set in onCreate and the restore from saved state, runs
     * AccountDelegate.afterChange. That call switches analytics and may clear transferAccountData.
     */
    private var account: YmAccount? by AccountDelegate(this)
    /**
     * May be set to null by AccountDelegate when its uid does not match the current account
     * number, so it must be assigned before account.
     */
    private var transferAccountData: TransferAccountProcessExtraData? = null
    private var userAccount: UserAccount? = null
    private var userHasMigrated = false
    private var oauthResult: OauthResult? = null

    /**
     * Read from the auth result. It decides whether persistAccount opens the identification
     * screen, and it is passed to that screen and copied into the final result.
     */
    private var identificationAccessible : Boolean = false

    /**
     * Evaluates to null when the extra is missing or not a ProcessType, which makes
     * isTransferAccountProcess false.
     */
    private val processType: ProcessType? by lazy {
        intent.getSerializableExtra("ru.quasano.money.extra.PROCESS_TYPE") as? ProcessType
    }

    /**
     * Falls back to "external" when the caller gave no method, so isExternal is also true in that
     * case. The same string labels the sign-in and sign-up analytics events.
     */
    private val method: String by lazy {
        intent.getStringExtra("ru.yandex.money.extra.METHOD") ?: "external"
    }

    private val isExternal: Boolean by lazy { method == "external" }

    /**
     * Launchers are registered as field initializers so registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val authActivityLauncher = registerForActivityResult(StartActivityForResult(), ::onAuthActivityResult)
    private val authCompletionExternalActivityLauncher = registerForActivityResult(StartActivityForResult(), ::onAuthCompletionExternalActivityResult)
    private val onboardingActivityLauncher = registerForActivityResult(StartActivityForResult(), ::onOnboardingActivityResult)
    private val accessCodeActivityLauncher = registerForActivityResult(StartActivityForResult(), ::onAccessCodeActivityResult)
    private val zaltaFenIdentificationactivityLauncher = registerForActivityResult(StartActivityForResult(), ::onZaltaFenIdentificationActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh start opens the auth screen. After recreation the pending result is
        // delivered to the already registered launcher instead.
        if (savedInstanceState == null) {
            // Setting null here still runs the delegate, which switches analytics to no account.
            account = null

            // Forwards every extra the caller passed, such as process type, method and widget id,
            // to AuthActivity. In external mode it adds alternative layouts and a theme.
            val intent = Intent(this, AuthActivity::class.java).putExtras(intent).apply {
                putExtra("ru.quasano.money.extra.STORE_TRACKING_ID", "YOUR_STORE_TRACKING_ID")

                if (isExternal) {
                    putExtra("ru.quasano.money.extra.LAYOUT_ID", R.layout.activity_auth_external)
                        .putExtra("ru.quasano.money.extra.PROGRESS_LAYOUT_ID", R.layout.auth_fragment_external_auth_progress)
                        .putExtra("ru.quasano.money.extra.WEB_VIEW_LAYOUT_ID", R.layout.activity_web_view_confirm_external)
                        .putExtra("ru.quasano.money.extra.THEME_ID", R.style.Theme_Yoo_External)
                }
            }
            authActivityLauncher.launch(intent)
        } else {
            // Account is restored first, while transferAccountData is still null. The delegate's
            // uid check therefore cannot wipe the transfer data restored on the next line.
            account = savedInstanceState.getParcelable("ru.quasano.money.extra.ACCOUNT")
            transferAccountData = savedInstanceState.getParcelable("ru.yandex.money.extra.SAVED_ACCOUNT_DATA")
        }
    }

    override fun onAccountResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            continueLogin(identificationAccessible)
        } else {
            finishWithResult(resultCode, data)
        }
    }

    /**
     * The home button is routed through the back dispatcher, and the superclass result is still
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ru.quasano.money.extra.ACCOUNT", account)
        outState.putParcelable("ru.yandex.money.extra.SAVED_ACCOUNT_DATA", transferAccountData)
    }

    /**
     * These helpers read the extras AuthActivity returns. Each is nullable except the account, for
     * which requireNotNull throws IllegalArgumentException when it is absent.
     */
    private fun getOauthResultExtra(intent: Intent) = intent.getParcelableExtra<OauthResult>("ru.quasano.money.extra.OAUTH_RESULT")

    private fun hasUserMigratedExtra(intent: Intent) = intent.getBooleanExtra("ru.quasano.money.extra.USER_HAS_MIGRATED", false)

    private fun getUserAccountExtra(intent: Intent) = intent.getParcelableExtra<UserAccount>("ru.quasano.money.extra.USER_ACCOUNT")

    private fun getAccountExtra(intent: Intent): YmAccount = requireNotNull(intent.getParcelableExtra<YmAccount>("ru.quasano.money.extra.ACCOUNT"))

    private fun getTransferExtraData(intent: Intent): TransferAccountProcessExtraData? {
        return intent.getParcelableExtra<TransferAccountProcessExtraData>("ru.yandex.money.extra.ACCOUNT_DATA")
    }

    /**
     * Does nothing without transfer data. Otherwise it stores the transferred theme and main menu
     * buttons. It is called only from onLoginSuccess, just before finishing.
     */
    private fun saveAccountExtraData() {
        transferAccountData?.run {
            YooLogger.debug("Credentials", "saving account extra data")
            themeResolver.saveTheme(findThemeByName(theme))
            App.getAnalyticsConfig().publicPrefs.mainMenuButtons = buttons
        }
    }

    private fun applyAccountTheme() {
        transferAccountData?.let {
            val themeStr = it.theme
            YooLogger.debug("Credentials", "apply account theme $themeStr")
            themeResolver.saveTheme(findThemeByName(themeStr))
        }
    }

    /**
     * Applies the transferred theme before any branch. When Credentials is not enabled, a
     * completion screen runs first and its result resumes the flow. Otherwise the account is
     * persisted directly.
     */
    private fun saveAccount() {
        applyAccountTheme()

        val account = requireNotNull(this.account)
        YooLogger.debug("Credentials", "saving account ${account.accountName}...")
        Credentials.isEnabled()
        if (!Credentials.isEnabled()) {
            YooLogger.debug("Credentials", "credentials required")
            launchAuthCompletion()
        } else {
            persistAccount(account)
        }
    }

    private fun onAuthActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = requireNotNull(result.data)
            // Transfer data is read before account is assigned, so the delegate compares the new
            // account number against this fresh data rather than stale data.
            transferAccountData = getTransferExtraData(intent)
            userAccount = getUserAccountExtra(intent)
            userHasMigrated = hasUserMigratedExtra(intent)
            oauthResult = getOauthResultExtra(intent)
            // set account AFTER transfer account data has been set
            account = getAccountExtra(intent)
            // Read after account is assigned and used later by persistAccount, either directly or
            // through onAccountResult.
            identificationAccessible = readIdentificationAccessible(intent)
            saveAccount()
        } else {
            finishWithResult(result.resultCode, result.data)
        }
    }

    private fun onAccessCodeActivityResult(result: ActivityResult) {
        onAccountResult(result.resultCode, result.data)
    }

    /**
     * A successful external completion goes straight to onLoginSuccess with the returned data. It
     * skips persistAccount, identification and onboarding.
     */
    private fun onAuthCompletionExternalActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val account = requireNotNull(account)
            onLoginSuccess(account, result.data)
        } else {
            finishWithResult(result.resultCode, result.data)
        }
    }

    /**
     * Only devices with the NFC HCE feature qualify, and only while the automatic HCE card
     * creation preference is still false.
     */
    private fun checkHceSetup() {
        if (!DeviceUtils.hasNfcHceFeature(this)) return

        if (!prefs.isCreatedHceCardAutomaticallyPreference().value) {
            openHceCard()
        }
    }

    /**
     * Finishes with RESULT_FIRST_USER right after showing the snackbar, not with the result codes
     * finishWithResult sends.
     */
    private fun showErrorAndFinish() {
        showSnackbar(R.string.auth_error).show()
        finishWithCancel()
    }

    /**
     * Requires accountProvider to hold an account, since the non-null assertion throws otherwise.
     * It replaces the stored info with a copy marked IDENTIFIED, using merge = false.
     */
    private fun markIdentified() {
        val info = accountProvider.account!!.accountInfo
            .copy(accountStatus = AccountStatus.IDENTIFIED)
        accountManagerIntegration.updateAccountInfo(info, merge = false)
    }

    /**
     * Does nothing when account is null.
     */
    private fun continueLogin(accessible: Boolean) {
        account?.let {
            persistAccount(it, accessible)
        }
    }

    /**
     * Clears the pending-onboarding flag before reporting success with no result data.
     */
    private fun finishLogin() {
        AccountSettingsImpl(App.getAnalyticsConfig()).setPendingOnboarding(false)

        account?.let {
            onLoginSuccess(it, null)
        }
    }

    private fun openOnboarding() {
        onboardingActivityLauncher.launch(OnboardingMainActivity.createIntent(this))
    }

    /**
     * Returns without finishing when Credentials is disabled or a key is already available. Only
     * enabled with no key, for example, reaches the authorization check.
     */
    private fun persistAccount(account: YmAccount, identificationAccessible: Boolean = false) {
        if (!Credentials.isEnabled() || Credentials.isKeyAvailable()) {
            return
        }

        // Any Throwable from the authorization check or the widget update ends the flow with the
        // error path. The failed login event is still sent because finish() does not stop this
        // method.
        try {
            App.getAccountManager().checkAuthorization(account)
            updateAppWidgetAccount(account.accountNumber)
        } catch (any: Throwable) {
            YooLogger.warn("Credentials", "unable to persist account", any)
            showErrorAndFinish()

            sendLoginEvent(account.isNewUser, false)

            return
        }

        // On success, the identification screen runs first when allowed. Its result later leads to
        // onAccountReady as well.
        if (identificationAccessible) {
            launchZaltaFenIdentification()
        } else {
            onAccountReady(account)
        }
    }

    private fun updateAppWidgetAccount(accountId: String) {
        // A missing id reads as 0, and only positive ids are looked up. An unknown widget id is
        // ignored, while a known one is re-inserted with the new accountId.
        val appWidgetIntId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        if (appWidgetIntId > 0) {
            val appWidget = appWidgetRepository.getById(appWidgetIntId)
            appWidget?.let {
                appWidgetRepository.insert(appWidget.copy(accountId = accountId))
            }
        }
    }

    /**
     * Onboarding is considered only when all three checks pass. For example, a last logout exactly
     * cacheTimeout ms ago passes the first check because it uses >=.
     */
    private fun onAccountReady(account: YmAccount) {
        val publicPrefs = App.getAnalyticsConfig().createPublicPrefs(account.accountNumber)
        val currentTime = System.currentTimeMillis()
        if (currentTime - publicPrefs.lastLogoutTimeInMillis >= cacheTimeout &&
            !AccountSettingsImpl(App.getAnalyticsConfig()).isShouldSkipOnboarding &&
            prefs.showOnboardingOnWalletScreenPreference().value
        ) {
            // Transfer processes and "App Login" finish through onLoginSuccess directly. This
            // skips onboarding and leaves the pending-onboarding flag untouched, unlike
            // finishLogin.
            if (isTransferAccountProcess) {
                onLoginSuccess(account, null)
            } else {
                if (method == "App Login") {
                    onLoginSuccess(account, null)
                } else {
                    openOnboarding()
                }
            }
        } else {
            finishLogin()
        }
    }

    /**
     * Only RESULT_OK carrying the restarted flag reopens onboarding. Cancel, a missing intent or
     * no flag all complete the login.
     */
    private fun onOnboardingActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null && readOnboardingRestarted(intent)) {
                openOnboarding()
            } else {
                finishLogin()
            }
        } else {
            finishLogin()
        }
    }

    /**
     * The account is marked identified only on RESULT_OK, but every outcome continues to
     * onAccountReady.
     */
    private fun onZaltaFenIdentificationActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            markIdentified()
        }
        onAccountReady(requireNotNull(account))
    }

    /**
     * This is the common success path. It runs the HCE check, sends the success event, updates the
     * registration and process-state preferences, saves transfer extras and finishes with
     * RESULT_OK.
     */
    private fun onLoginSuccess(account: YmAccount, data: Intent?)  {
        checkHceSetup()

        sendLoginEvent(account.isNewUser, true)

        // The flag is written only while it is true. For example, true with an existing user
        // becomes false and is never written again, while a new user keeps it true.
        if (prefs.isFirstRegistrationInAppPreference().value) {
            prefs.isFirstRegistrationInAppPreference().setValue(account.isNewUser)
        }

        // Any stored state other than SKIPPED is reset to INITIALIZED.
        if (vallaNexProcessStatePrefs.loadState() != VallaNexProcessState.SKIPPED) {
            vallaNexProcessStatePrefs.saveState(VallaNexProcessState.INITIALIZED)
        }

        saveAccountExtraData()
        finishWithResult(Activity.RESULT_OK, data)
    }

    /**
     * New users produce a sign-up event and everyone else a sign-in event, both tagged with method
     * and the success flag.
     */
    private fun sendLoginEvent(newUser: Boolean, success: Boolean)  {
        if (newUser) {
            analyticsSender.onEvent(SignUpEvent(method, success))
        } else {
            analyticsSender.onEvent(SignInEvent(method, success))
        }
    }

    /**
     * An account counts as new exactly when regDate is non-null.
     */
    private val YmAccount.isNewUser: Boolean
        get() = regDate != null

    private fun finishWithResult(resultCode: Int, data: Intent?) {
        // On RESULT_CANCELED, analytics is switched back to the account manager's current account,
        // or to null when there is none.
        if (resultCode == Activity.RESULT_CANCELED) {
            App.getAnalyticsConfig().switchAccount(App.getAccountManager().currentAccount?.accountNumber)
        }

        // This preference is turned off on every path through this method, whatever the result
        // code.
        prefs.showOnboardingOnWalletScreenPreference().setValue(false)

        // Only a successful transfer process sets the transfer-success setting and marks the
        // result. It reuses the caller's data intent when present, since putExtra returns that
        // same intent.
        val intent = if (isTransferAccountProcess && resultCode == Activity.RESULT_OK) {
            AccountSettingsImpl(App.getAnalyticsConfig()).isShouldShowTransferAccountSuccess = true
            data?.putExtra("ru.quasano.money.extra.EXTRA_IS_TRANSFER_ACCOUNT_PROCESS", true) ?:
                    Intent().putExtra("ru.quasano.money.extra.EXTRA_IS_TRANSFER_ACCOUNT_PROCESS", true)
        } else {
            data ?: Intent()
        }
        // These four extras are added to every result and overwrite any values under the same keys
        // in data.
        intent.putExtra("ru.quasano.money.extra.USER_ACCOUNT", userAccount)
        intent.putExtra("ru.quasano.money.extra.USER_HAS_MIGRATED", userHasMigrated)
        intent.putExtra("ru.quasano.money.extra.OAUTH_RESULT", oauthResult)
        intent.putExtra("ru.quasano.money.extra.IDENTIFICATION_ACCESSIBLE", identificationAccessible)

        setResult(resultCode, intent)
        finish()
    }

    /**
     * RESULT_FIRST_USER with no data lets the caller tell an error apart from a cancel. It also
     * bypasses the analytics account switch and the preference reset in finishWithResult.
     */
    private fun finishWithCancel() {
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }

    /**
     * True for either of the two transferred-account process types, and false when processType is
     * null.
     */
    private val isTransferAccountProcess: Boolean
        get() = processType == ProcessType.MIGRATION_TRANSFERRED_ACCOUNT ||
                processType == ProcessType.LOGIN_TRANSFERRED_ACCOUNT

    /**
     * External mode passes the account to AuthCompletionExternalActivity. Otherwise the
     * access-code creation screen opens, and its result goes through onAccountResult.
     */
    private fun launchAuthCompletion() {
        if (isExternal) {
            authCompletionExternalActivityLauncher.launch(AuthCompletionExternalActivity.createIntent(this, requireNotNull(account)))
        } else {
            accessCodeActivityLauncher.launch(AccessCodeActivity.createCreateIntent(this))
        }
    }

    private fun launchZaltaFenIdentification() {
        zaltaFenIdentificationactivityLauncher.launch(ZaltaFenIdentificationActivity.createIntent(this, identificationAccessible))
    }

    /**
     * Requires an account in accountProvider. The HCE repository and the coroutine are both tied
     * to lifecycleScope.
     */
    private fun openHceCard() {
        val account = accountProvider.account!!
        val service = HceServiceRepositoryImpl(
            service = McbpHceServiceImpl.getServiceInstance(),
            accountPrefsProvider = accountPrefsProvider,
            scope = lifecycleScope
        )
        lifecycleScope.launch(AppDispatchers.a()) {
            yooProfiler.profile(
                profileType = ProfileEventType.DETAILS_CHANGE,
                currentUserAccount = account.passportUid.value.toString()
            ) { result ->
                val sessionId = when (result) {
                    is YooProfiler.Result.Success -> result.sessionId
                    is YooProfiler.Result.Fail -> result.description
                }
                service.requestSession(
                    account = account,
                    sessionId = sessionId,
                    automaticallyRequest = true,
                    onFailure = {}
                )
            }
        }
    }

    /**
     * ObservableProperty calls afterChange on every assignment, even when the value is unchanged.
     * Analytics is switched to the new account number, or to null when cleared.
     */
    private class AccountDelegate(private val activity: LoginActivity) : ObservableProperty<YmAccount?>(null) {

        override fun afterChange(property: KProperty<*>, oldValue: YmAccount?, newValue: YmAccount?) {
            App.getAnalyticsConfig().switchAccount(newValue?.accountNumber)

            val transferData = activity.transferAccountData
            // Transfer data with a non-null uid is cleared whenever account is set to null or to
            // an account with a different number.
            if (transferData != null && transferData.uid != activity.account?.accountNumber) {
                activity.transferAccountData = null
            }
        }
    }

    private fun readOnboardingRestarted(intent: Intent): Boolean {
        return intent.getBooleanExtra("ru.quasano.money.extra.EXTRA_ONBOARDING_RESTARTED", false)
    }

    /**
     * A null intent or a missing extra both yield false.
     */
    private fun readIdentificationAccessible(intent: Intent?) : Boolean {
        return intent?.getBooleanExtra("ru.quasano.money.extra.IDENTIFICATION_ACCESSIBLE", false) ?: false
    }

    companion object {
        /**
         * Creates the intent that starts LoginActivity.
         *
         * @param context current context for activity.
         * @param processType type of login process from [ProcessType]
         * @param method login method name
         * @param authResult result of auth
         * @param transferAccountProcessData account data for migration process
         * @param fromWidgetId widget id for custom widget refresh from application
         * @param skipMainPromos flag that indicates if promos views should be skipped during login
         * @param showMigrationBanner flag that indicates if the migration banner may be shown
         * @return prepared intent to start activity for result
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            processType: ProcessType,
            method: String,
            authResult: AuthResult? = null,
            transferAccountProcessData: TransferAccountProcessData? = null,
            fromWidgetId: Int? = null,
            skipMainPromos: Boolean = false,
            showMigrationBanner: Boolean = true
        ): Intent {
            // The migration banner extra is true only when both the argument and the
            // should_show_migration_banner resource are true. onCreate forwards all of these
            // extras to AuthActivity.
            val intent = Intent(context, LoginActivity::class.java)
                .putExtra("ru.yandex.money.extra.METHOD", method)
                .putExtra("ru.quasano.money.extra.PROCESS_TYPE", processType)
                .putExtra("ru.yandex.money.extra.EXTRA_TRANSFERRED_ACCOUNT_DATA", transferAccountProcessData)
                .putExtra("ru.quasano.money.extra.AUTH_RESULT", authResult)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, fromWidgetId)
                .putExtra("ru.quasano.money.extra.SKIP_MAIN_PROMOS", skipMainPromos)
                .putExtra("ru.quasano.money.extra.SHOW_MIGRATION_BANNER", showMigrationBanner && context.resources.getBoolean(R.bool.should_show_migration_banner))
            return intent
        }
    }
}
