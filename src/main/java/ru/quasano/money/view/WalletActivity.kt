/*
 * Runs the app's main tabbed screen. A bottom navigation bar swaps one of four fragments into the
 * container, and the activity serves as the view for a presenter that is built lazily from
 * injected fields and a bundle-backed state. Intents built by the companion carry extras that
 * onCreate, onNewIntent, onResume and onAccountAvailable read. Depending on those extras the
 * activity picks a tab, opens fines, runs an action, queues a push-confirmation job or posts a
 * delayed success sheet, and it clears several one-shot flags once they have been used. Two
 * broadcast receivers forward start and login methods to the presenter's analytics. Deep-link URIs
 * that have already been handled are kept in a list that survives recreation.
 */
package ru.quasano.money.view

import androidx.core.app.ActivityCompat
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.bold
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import io.you.money.R
import app.binding3.WalletActivityBinding
import app.logging.YooLogger
import app.promo.BundleConfirmDataSettings
import app.promo.PromoTabsView
import app.promo.PromoPresenter
import app.common.messages.ResourceFailureMessageProvider
import ru.evtatia.sdk.gui.utils.notice.showMessage
import app.utils.extensions.copyActionAndData
import app.utils.extensions.startActivitySafely
import app.remoteconfig.RemoteConfigProvider
import account.AccountListener
import account.AccountProvider
import account.observeAccount
import account.observeWithLifecycle
import accountsettings.AccountSettingsImpl
import actions.DataAction
import analytics4.AnalyticsListener
import analytics4.trackEvent
import account.prefs.AppPreferences
import abtesting.walletqr.WalletQrExperiment
import experiments.abtesting.ButtonCatalogPaymentsExperiment
import marketing.pushstate.VallaNexStateStore
import flags.FlagHolder
import identification.data.PersonalDataRepository
import identification.ui.showConfirmationResult
import common.extensions.showSnackbar
import common.extensions.toSpanned
import core.actions.NoticeDialogHandler
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResult
import errors.notices.ErrorResultListener
import analytics.screen.AnalyticsScreen
import cashback.ui.SizeListener
import analytics.ActivityResultLauncherProvider
import survey.state.SurveyDialogState
import ui.theme.BaseThemedActivity
import ui.theme.ThemeRepository
import ru.quasano.money.App
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.account.identification.presentation.ConfirmIdentificationShowcaseActivity
import ru.quasano.money.account.periodicIdentification.confirm.presentation.PeriodicConfirmIdentificationShowcaseActivity
import ru.quasano.money.allAccounts.AllAccountsActivity
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.AccountData
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.catalog.main.presentation.CatalogFragment
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.getContentView
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.fines.FinesDeeplinkData
import ru.quasano.money.fines.openFineById
import ru.quasano.money.fines.openFines
import ru.quasano.money.history.presentation.OperationsActivity
import ru.quasano.money.identification.IdentificationMethodsActivity
import ru.quasano.money.migration_account.SuccessMigrationAccountBottomSheetDialog
import ru.quasano.money.migration_account.SuccessMigrationAccountBottomSheetDialog.SuccessBottomSheetContent
import ru.quasano.money.migration_account.utils.MigrationAccountManager
import ru.quasano.money.operationdetails.simple.SimpleResultContent
import ru.quasano.money.profile.presentation.UserProfileActivity
import ru.quasano.money.result.SimpleResultActivity
import ru.quasano.money.utils.dialogscontroller.DialogsController
import ru.quasano.money.view.fragments.main.ShoppingFragment
import ru.quasano.money.view.fragments.main.WalletFragment
import ru.quasano.money.view.util.getButtonTitle
import ru.quasano.money.view.util.isQrShown
import ru.quasano.money.view.util.toCatalogKey
import ru.quasano.money.wallet.WalletPresenter
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.user_auth_center_mobile_service.model.OauthServiceProvider
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import java.util.ArrayList

/**
 * Acts as the presenter's tab view, the deep-link hook, an account listener and an error-handler
 * owner. The public lateinit fields below must be assigned before onCreate runs, because onCreate
 * and the lazy presenter read them directly.
 */
class WalletActivity : BaseThemedActivity(), PromoTabsView, DataAction, AccountListener, ErrorHandlerOwner,
    AnalyticsScreen {

    /**
     * Receives dialogs posted from lifecycleScope coroutines, which happens only when the default
     * tab is the one showing.
     */
    lateinit var dialogsController: DialogsController
    /**
     * Provides the marked-views storage, the themes, the common config flag that gates the
     * anonymous offer, and the preference listener registration.
     */
    lateinit var applicationConfig: RemoteConfigProvider
    lateinit var accountProvider: AccountProvider
    lateinit var analyticsSender: AnalyticsListener
    lateinit var walletIdentificationRepository: PersonalDataRepository
    lateinit var themeResolver: ThemeRepository
    lateinit var prefs: AppPreferences
    lateinit var migrationAccountManager: MigrationAccountManager
    lateinit var walletSettings: VallaNexStateStore
    /**
     * Its firstFlag and secondFlag decide whether the start and login receivers are registered in
     * onCreate. It is also handed to the presenter.
     */
    lateinit var analyticsEntryMethodRepository: FlagHolder
    /**
     * Its loaded value decides whether the wallet screen event reports the QR as shown or hidden.
     * A null load counts as hidden.
     */
    lateinit var wallerQrExperiment: WalletQrExperiment
    /**
     * Supplies both the catalog tab title and the button name attached to the payments tap event.
     */
    lateinit var buttonCatalogPaymentsExperiment: ButtonCatalogPaymentsExperiment

    private var eventName: String? = null

    private lateinit var binding: WalletActivityBinding
    /**
     * Resolved on first use and throws if the view is absent, so it must not be touched before
     * setContentView in onCreate.
     */
    private val bottomNavigation: BottomNavigationView by lazy { ActivityCompat.requireViewById(this, R.id.bottom_navigation) }
    /**
     * Anchors every toast-style message and snackbar shown by this activity.
     */
    private val noticeAnchor: View by lazy { ActivityCompat.requireViewById(this, R.id.toast_anchor) }

    /**
     * Built on first access. Because createPresenter reads state, the first access must come after
     * onCreate assigns state, otherwise the lateinit read throws.
     */
    private val walletPresenter: PromoPresenter by lazy { createPresenter() }
    /**
     * Holds URIs already consumed through perform. It is saved in onSaveInstanceState and restored
     * so that a recreated activity ignores the same intent data.
     */
    private var processedUris = ArrayList<Uri>()

    /**
     * Holds the one-shot "show once" flags for the migration-success and transfer-success sheets
     * and the OAuth banner.
     */
    private val accountPrefs by lazy { AccountSettingsImpl(App.getAnalyticsConfig()) }
    /**
     * Always returns true so the tapped item becomes the selected one after selectScreen runs.
     */
    private val bottomNavListener = NavigationBarView.OnItemSelectedListener {
        onNavItemSelected(it)
    }
    /**
     * Registered on applicationConfig in onCreate and unregistered in onDestroy.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        onPreferenceChanged(preferences, key)
    }

    /**
     * Backs the presenter and is restored from the SAVED_PRESENTER_STATE bundle, or built from an
     * empty one. It is written back in onSaveInstanceState.
     */
    private lateinit var state: BundleConfirmDataSettings
    /**
     * Starts at -1 so that the first selectScreen call always shows a fragment. Dialog routing
     * compares it with SCREEN_DEFAULT.
     */
    private var selectedScreen = -1
    /**
     * Carried across recreation through SHOULD_OPEN_FINE_BY_ID_KEY.
     */
    private var shouldOpenFineById: Boolean = false
    /**
     * Reads the "startApp" extra, which the companion's start intents set to biometrics or
     * pinCode, and sends a startApp event carrying it as startType. Intents without the extra are
     * ignored.
     */
    private val startAppReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val startType = intent.getStringExtra("startApp")
            if (startType != null) {
                val analyticsEvent = AnalyticsEvent("startApp").addParameter(StringParameter("startType", startType))
                walletPresenter.sendAnalyticsEvent(analyticsEvent)
            }
        }
    }
    /**
     * Forwards an event only when both type and passcodeMethod are present, as they are in the
     * companion's login intents.
     */
    private val loginAppReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val type = intent.getStringExtra("type")
            if (type != null) {
                val passcodeMethod = intent.getStringExtra("passcodeMethod")
                if (passcodeMethod != null) {
                    walletPresenter.trackAction(type, passcodeMethod)
                }
            }
        }
    }
    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * activity starts. Results from both confirmation flows are shown through
     * showConfirmationResult.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { activityResult: ActivityResult ->
            onActivityResultFor(
                activityResult
            )
        })
    /**
     * Shows each error's notice message at noticeAnchor instead of the handler's default
     * presentation.
     */
    override val errorHandler: ErrorResultListener = object : NoticeDialogHandler(this@WalletActivity) {
        override fun showNotice(bundle: ErrorResult) {
            noticeAnchor.showMessage(bundle.notice.message).show()
        }
    }

    /**
     * Every entry runs on each user interaction. The list starts empty.
     */
    private var pendingActions: List<() -> Unit> = emptyList()

    /**
     * Wires the presenter to this view. Themes and analytics are passed as lambdas, so they are
     * read from applicationConfig and analyticsSender at call time.
     */
    private fun createPresenter(): PromoPresenter {
        val resources = resources
        return WalletPresenter(
            view = this,
            walletIdentificationRepository = walletIdentificationRepository,
            errorMessageRepository = ResourceFailureMessageProvider(resources),
            markedViewsLocalStorage = applicationConfig.markedViewsStorage,
            getShoppingConfig = { applicationConfig.themes },
            state = state,
            sendAnalytics = { analyticsEvent: AnalyticsEvent ->
                analyticsSender.onEvent(
                    analyticsEvent
                )
            },
            accountProvider = accountProvider,
            analyticsEntryMethodRepository = analyticsEntryMethodRepository,
            executors = Async.getScheduler(),
        )
    }

    /**
     * Replaces the catalog item's label with the title from the loaded payments-button experiment.
     */
    private fun updateCatalogTitle() {
        bottomNavigation.menu.findItem(R.id.menu_catalog).title =
            buttonCatalogPaymentsExperiment.load().getButtonTitle(this)
    }

    /**
     * Sends the "Wallet" event with the account status and type from eventParameters, plus the qr
     * parameter set to shown or hidden.
     */
    private fun sendWalletScreenAnalytics() {
        analyticsSender.onEvent(
            AnalyticsEvent(TAG_WALLET_SCREEN).apply {
                eventParameters.forEach { addParameter(it) }
                if (wallerQrExperiment.load()?.isQrShown() == true) {
                    addParameter(StringParameter(QR_NAME, QR_SHOWN))
                } else {
                    addParameter(StringParameter(QR_NAME, QR_HIDDEN))
                }
            }
        )
    }

    /**
     * Maps catalog, shopping and card tabs to tap events. SCREEN_DEFAULT and unknown values send
     * nothing.
     */
    private fun trackTabTap(screen: Int) {
        val event = when (screen) {
            SCREEN_CATALOG -> TAP_ON_PAYMENTS_EVENT
            SCREEN_SHOPPING -> TAP_ON_BUY_EVENT
            SCREEN_CARD -> TAP_ON_CARDS_EVENT
            else -> null
        }
        event?.let { trackEvent(it) }
    }

    /**
     * Tapping the current tab again only refreshes the existing fragment's arguments. Otherwise
     * the previous tab is reported as viewed, then the new one is shown. selectedScreen is updated
     * last because showScreen still needs the previous value.
     */
    private fun selectScreen(screen: Int) {
        if (selectedScreen == screen) {
            updateScreen()
            return
        }
        walletPresenter.onTabViewed(selectedScreen)
        showScreen(screen)
        selectedScreen = screen
    }

    /**
     * Priority is open-fines, then a specific fine, then a plain screen index. Setting
     * selectedItemId triggers bottomNavListener, which switches the tab. The screen value is used
     * as a menu index, so the SCREEN constants must match the menu order; for example, screen 2
     * selects the third item.
     */
    private fun handleDeeplinkIntent(intent: Intent) {
        val openFines = intent.getBooleanExtra(EXTRA_OPEN_FINES, false)
        val screen = intent.getIntExtra(EXTRA_SCREEN, -1)
        val fineData = intent.getParcelableExtra<FinesDeeplinkData?>(EXTRA_FINES_DATA)
        if (openFines) {
            bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(SCREEN_CATALOG).itemId
            openFines(themeResolver, accountProvider)
        } else if (fineData != null) {
            bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(SCREEN_CATALOG).itemId
            // Opening one fine is deferred to the account observer's callback, tied to this
            // activity's lifecycle at RESUMED, rather than running immediately.
            accountProvider.observeWithLifecycle(this, Lifecycle.State.RESUMED) {
                openFineById(fineData, themeResolver, accountProvider)
            }
        } else if (screen > -1) {
            bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(screen).itemId
        }
    }

    /**
     * The sheet needs all three conditions: no migration pending, the stored flag set, and the
     * intent asking for it. The flag is cleared right away, so a later onResume with the same
     * intent does not show the sheet again.
     */
    private fun checkMigrationAccountSuccess() {
        migrationAccountManager.shouldMigrateAccount(this) { isMigrationRequired ->
            if (!isMigrationRequired &&
                accountPrefs.isShowMigrationSuccess &&
                this.intent.getBooleanExtra(EXTRA_OPEN_MIGRATION_SUCCESS, false)
            ) {
                val userAccount = intent.getParcelableExtra<UserAccount?>(EXTRA_USER_ACCOUNT)
                // The 500 ms delay posts the sheet after the current resume pass instead of
                // showing it inside it.
                binding.container.postDelayed(
                    {
                        showSuccessMigrationSheet(userAccount)
                    },
                    500L
                )

                accountPrefs.clearShowMigrationSuccess()
            }
        }
    }

    /**
     * Shows the OAuth result once. It requires both the stored banner flag and the result extra,
     * and it clears the flag before the delayed sheet appears.
     */
    private fun checkOauthResultExtra() {
        val oauthResult = intent.getParcelableExtra<OauthResult?>(EXTRA_OAUTH_RESULT)
        if (accountPrefs.isShowOauthBanner() && oauthResult != null) {
            val userAccount = intent.getParcelableExtra<UserAccount>(EXTRA_USER_ACCOUNT)
            binding.container.postDelayed({
                handleOauthResult(userAccount, oauthResult)
            }, 500L)
            accountPrefs.clearShowOauthBanner()
        }
    }

    /**
     * The extra is not removed, so the history screen opens each time this runs with the same
     * intent: on a fresh onCreate or on onNewIntent.
     */
    private fun openHistoryIfRequested() {
        if (intent.getBooleanExtra(EXTRA_OPEN_OPERATION_HISTORY, false)) {
            startActivity(OperationsActivity.createIntent(this))
        }
    }

    /**
     * Every tab gets the same EXTRA_ARGUMENTS bundle, and any value other than catalog, shopping
     * or card shows the wallet fragment. Fragments that provide a screen name have it tracked.
     */
    private fun showScreen(screen: Int) {
        val args = intent.getBundleExtra(EXTRA_ARGUMENTS)
        val fragment: Fragment
        when (screen) {
            SCREEN_CATALOG -> fragment = CatalogFragment.newFragment(args)

            SCREEN_SHOPPING -> fragment = ShoppingFragment.newInstance(args)

            SCREEN_CARD -> fragment = CardsFeatureComponentHolder.api.getCardNavigator().createCardListCoordinatorFragment(args)

            else -> fragment = WalletFragment.newInstance(args)
        }

        (fragment as? ActivityResultLauncherProvider)?.let {
            trackEvent(it.screenName)
        }

        // Compares against the tab being left. Going from home to catalog sends tapOnPayments, but
        // going from catalog to cards sends nothing, and the first show (from -1) sends nothing.
        if (selectedScreen == SCREEN_DEFAULT) {
            trackTabTap(screen)
        }

        commitFragmentTransaction { transaction ->
            transaction.setCustomAnimations(android.R.anim.fade_in, 0)
            transaction.replace(R.id.container, fragment)
            // Insets are requested again after the commit so the newly attached fragment receives
            // them.
            transaction.runOnCommit {
                ViewCompat.requestApplyInsets(getContentView())
            }
        }
        walletPresenter.showLoader()
    }

    private fun checkEmailRequestRequired(account: YmAccount) {
        // The preference is reset before the dialog is shown, so each time the flag is set it
        // produces at most one email request dialog.
        if (prefs.isEmailRequestRequiredPreference().value) {
            prefs.isEmailRequestRequiredPreference().value = false

            withFragmentManager {
                val currentTheme = themeResolver.getCurrentTheme()
                EmailAdditionalRequestDialog.show(
                    it,
                    account.accountId,
                    currentTheme.themeRes,
                )
            }
        }
    }

    /**
     * When an account is available and the arguments carry a push id, a one-time job is queued
     * with the access token and that id. The job waits until a network connection exists. Without
     * arguments or a push id, nothing is queued.
     */
    private fun handleConfirmPush(intent: Intent) {
        accountProvider.observeAccount { account ->
            val args = intent.getBundleExtra(EXTRA_ARGUMENTS)
            args?.let {
                val pushId = it.getString(EXTRA_PUSH_ID)
                if (pushId != null) {
                    val pushWorkRequest = OneTimeWorkRequest.Builder(ConfirmPushWorker::class.java)
                        .setInputData(
                            Data.Builder()
                                .putString(PUSH_WORKER_TOKEN, account.accessToken)
                                .putString(PUSH_WORKER_PUSH_ID, pushId)
                                .build()
                        )
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .build()
                    WorkManager.getInstance(this@WalletActivity).enqueue(pushWorkRequest)
                }
            }
        }
    }

    /**
     * Acts only when the fragment currently in the container is the wallet fragment. Otherwise the
     * cast yields null and nothing happens.
     */
    private fun startCashbackCheck() {
        val walletFragment = withFragmentManager {
            it.findFragmentById(R.id.container)
        } as? WalletFragment
        walletFragment?.handlePendingCashbackArgument()
    }

    private fun handleActionExtra() {
        // The extra is removed before dispatch, so repeated calls from onAccountAvailable and
        // onNewIntent run each action only once. Unknown action strings are dropped silently.
        if (!intent.hasExtra(EXTRA_ACTION)) {
            return
        }
        val action = intent.getStringExtra(EXTRA_ACTION)
        intent.removeExtra(EXTRA_ACTION)
        when (action) {
            ACTION_OPEN_CONFIRMATION_DATA ->
                walletPresenter.showDialog()

            ACTION_OPEN_PERIODIC_CONFIRMATION_DATA -> {
                // This local intent shadows the activity's intent inside this branch only.
                val intent = PeriodicConfirmIdentificationShowcaseActivity.createIntent(this)
                activityLauncher.launch(intent)
            }

            ACTION_OPEN_PROFILE -> {
                trackEvent(TAP_ON_AVATAR_EVENT)
                startActivity(UserProfileActivity.createIntent(this, accountProvider.account!!))
            }

            ACTION_OPEN_THEMES ->
                startActivity(SelectThemeActivity.createDefaultIntent(this, accountProvider.account!!, null))

            ACTION_OPEN_RESULT -> {
                val resultContent = intent.getParcelableExtra<SimpleResultContent?>(EXTRA_RESULT_CONTENT)
                resultContent?.let {
                    startActivity(SimpleResultActivity.createIntent(this, it))
                }
            }

            ACTION_OPEN_ALL_ACCOUNTS ->
                startActivity(AllAccountsActivity.createIntent(this))
        }
    }

    /**
     * Unknown menu ids fall through to SCREEN_DEFAULT, so the home item and anything unrecognised
     * show the wallet fragment.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean {
        val screen = when(item.itemId) {
            R.id.menu_catalog -> SCREEN_CATALOG
            R.id.menu_shopping -> SCREEN_SHOPPING
            R.id.menu_card -> SCREEN_CARD
            else -> SCREEN_DEFAULT
        }
        selectScreen(screen)
        return true
    }

    /**
     * Launched in lifecycleScope, so a post that has not finished is cancelled when the activity
     * is destroyed.
     */
    private fun postDialog(dialog: DialogsController.Dialog2) {
        lifecycleScope.launch {
            dialogsController.postDialog(dialog)
        }
    }

    /**
     * Starts collecting the dialog's events in the same coroutine before posting it, so its result
     * is not missed. Only DialogResult events open the identification methods screen.
     */
    private fun postOauthDialogForAnonymous(content: SuccessBottomSheetContent) {
        lifecycleScope.launch {
            val dialog = SurveyDialogState.SuccessShown(
                content = content
            )
            dialog.events
                .filterIsInstance<DialogsController.DialogEvent.DialogResult>()
                .onEach {
                    startActivity(IdentificationMethodsActivity.createIntent(this@WalletActivity))
                }
                .launchIn(this)
            postDialog(dialog)
        }
    }

    /**
     * A receiver may never have been registered, because registration depends on flags and on a
     * fresh start, and unregisterReceiver then throws IllegalArgumentException. That case is
     * logged at debug level and otherwise ignored.
     */
    private fun unregisterSafely(receiver: BroadcastReceiver) {
        try {
            unregisterReceiver(receiver)
        } catch (ex: IllegalArgumentException) {
            YooLogger.debug(WalletFragment::class.java.simpleName, "Receiver not registered", ex)
        }
    }

    /**
     * A change to marked views makes the presenter reload, and a change to shopping makes it
     * close. Other keys are ignored.
     */
    private fun onPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (KEY_PREFERENCE_MARKED_VIEWS == key) {
            walletPresenter.showLoader()
        }
        if (KEY_PREFERENCE_SHOPPING == key) {
            walletPresenter.close()
        }
    }

    /**
     * Gives the current fragment the latest arguments and, if it listens for size changes,
     * notifies it with 0 by 0.
     */
    private fun updateScreen() {
        withFragmentManager {
            val contentFragment = it.findFragmentById(R.id.container)
            contentFragment?.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            (contentFragment as? SizeListener)?.onSizeChanged(0, 0)
        }
    }

    /**
     * The provider selects the service name, and any other provider yields null. The title always
     * depends on whether the account was created or linked. Only a created account gets a body,
     * which lists its contacts.
     */
    private fun buildOauthContent(
        userAccount: UserAccount?,
        oauthResult: OauthResult,
    ): SuccessBottomSheetContent {
        val serviceName = when (oauthResult.provider) {
            OauthServiceProvider.SBER -> getString(R.string.app_wallet_oauth_success_sber_id_title)
            OauthServiceProvider.VK -> getString(R.string.app_wallet_oauth_success_vk_id_title)
            OauthServiceProvider.ESIA -> getString(R.string.app_wallet_oauth_success_esia_title)
            else -> null
        }
        return SuccessBottomSheetContent(
            title = when (oauthResult.linkStatus) {
                OauthResult.OauthLinkStatus.ACCOUNT_CREATED ->
                    getString(R.string.app_wallet_oauth_variant_success_created_title, serviceName)

                OauthResult.OauthLinkStatus.ACCOUNT_LINKED ->
                    getString(R.string.app_wallet_oauth_variant_success_linked_title, serviceName)
            },
            body = when (oauthResult.linkStatus) {
                OauthResult.OauthLinkStatus.ACCOUNT_CREATED -> buildContactsText(userAccount)
                OauthResult.OauthLinkStatus.ACCOUNT_LINKED -> null
            },
            actionText = getString(R.string.app_wallet_oauth_success_action),
        )
    }

    private fun buildAnonymousOauthContent(): SuccessBottomSheetContent {
        return SuccessBottomSheetContent(
            title = getString(R.string.app_wallet_oauth_success_created_for_anonymous_title),
            body = getString(R.string.app_wallet_oauth_success_created_for_anonymous_content).toSpanned(),
            actionText = getString(R.string.app_wallet_oauth_success_created_for_anonymous_action),
        )
    }

    /**
     * The anonymous identification offer appears only when all of the following hold: the account
     * is anonymous, the OAuth flow created a new account, the config flag is on, and the provider
     * is the single one checked here. Every other combination shows the default dialog.
     */
    private fun handleOauthResult(
        userAccount: UserAccount?,
        oauthResult: OauthResult,
    ) {
        val identificationRequired = accountProvider.account!!.accountInfo.accountStatus == AccountStatus.ANONYMOUS
        val isAccountCreated = oauthResult.linkStatus == OauthResult.OauthLinkStatus.ACCOUNT_CREATED
        val isIdentificationOfferEnabled = applicationConfig.commonConfig.zaltaFenEnabled

        val isSber = oauthResult.provider == OauthServiceProvider.SBER
        if (identificationRequired && isAccountCreated) {
            if (isIdentificationOfferEnabled && isSber) {
                handleAnonymousOauth()
            } else {
                showOauthDialogDefault(userAccount, oauthResult)
            }
        } else {
            showOauthDialogDefault(userAccount, oauthResult)
        }
    }

    /**
     * On the home tab the dialog goes through the dialogs controller queue. On other tabs it is
     * shown directly as a bottom sheet.
     */
    private fun handleAnonymousOauth() {
        val content = buildAnonymousOauthContent()
        if (selectedScreen == SCREEN_DEFAULT) {
            postOauthDialogForAnonymous(content)
        } else {
            showAnonymousOauthDialog(content)
        }
    }

    private fun showOauthDialogDefault(
        userAccount: UserAccount?,
        oauthResult: OauthResult,
    ) {
        val content = buildOauthContent(userAccount, oauthResult)
        // Uses the same routing as the anonymous case, but the directly shown sheet has no confirm
        // listener.
        if (selectedScreen == SCREEN_DEFAULT) {
            postDialog(
                dialog = SurveyDialogState.SuccessShown(
                    content = content,
                )
            )
        } else {
            withFragmentManager {
                SuccessMigrationAccountBottomSheetDialog.create(
                    manager = it,
                    content = content,
                    tag = SUCCESS_OAUTH_TAG
                ).show(it)
            }
        }
    }

    private fun showAnonymousOauthDialog(content: SuccessBottomSheetContent) {
        withFragmentManager {
            val dialog = SuccessMigrationAccountBottomSheetDialog.create(
                manager = it,
                content = content,
                tag = SUCCESS_OAUTH_TAG
            )
            // Confirming opens the identification methods screen, started from the dialog.
            dialog.setListener(object : SuccessMigrationAccountBottomSheetDialog.Listener {
                override fun onConfirm() {
                    dialog.startActivity(IdentificationMethodsActivity.createIntent(this@WalletActivity))
                }
            })
            dialog.show(it)
        }
    }

    /**
     * Puts a leading line break before the contacts, then phone and email on separate lines,
     * skipping blank ones. For example, phone "A" with a blank email gives "\nA", both give
     * "\nA\nB", and neither gives an empty result.
     */
    private fun buildContactsText(userAccount: UserAccount?): CharSequence {
        val result = StringBuilder()
        val phone = userAccount?.phone?.title
        val displayPhone = phone.isNullOrBlank().not()
        val email = userAccount?.email?.title
        val displayEmail = email.isNullOrBlank().not()
        if (displayPhone || displayEmail) {
            result.append("\n")
        }
        if (displayPhone) {
            result.append(phone)
        }
        if (displayEmail) {
            if (displayPhone) {
                result.append("\n")
            }
            result.append(email)
        }
        return result
    }

    private fun showSuccessMigrationSheet(
        userAccount: UserAccount?,
    ) {
        withFragmentManager {
            // Builds header, blank line, bold label and value for phone and email, blank line,
            // footer. When both contacts are blank, the header runs straight into the footer with
            // no separator.
            val subTitle = SpannableStringBuilder().apply {
                append(getString(R.string.migration_account_success_header))
                val phone = userAccount?.phone?.title
                val displayPhone = phone.isNullOrBlank().not()
                val email = userAccount?.email?.title
                val displayEmail = email.isNullOrBlank().not()
                if (displayPhone || displayEmail) {
                    append("\n")
                    append("\n")
                }
                if (displayPhone) {
                    bold { append(getString(R.string.migration_account_success_phone)) }
                    append(" ")
                    append(phone)
                }
                if (displayEmail) {
                    if (displayPhone) {
                        append("\n")
                    }
                    bold { append(getString(R.string.migration_account_success_email)) }
                    append(" ")
                    append(email)
                }
                if (displayPhone || displayEmail) {
                    append("\n")
                    append("\n")
                }
                append(getString(R.string.migration_account_success_footer))
            }
            val content = SuccessBottomSheetContent(
                title = getString(R.string.migration_account_success_title),
                actionText = getString(R.string.migration_account_success_button),
                body = subTitle
            )
            SuccessMigrationAccountBottomSheetDialog.create(
                manager = it,
                content = content,
                tag = SUCCESS_MIGRATION_ACCOUNT_TAG
            ).show(it)
        }
    }

    /**
     * Requires both the stored flag and the intent extra. It clears the app-settings preference
     * and the account flag, tracks the success event, and posts the sheet 500 ms later.
     */
    private fun checkTransferSuccessExtra() {
        if (accountPrefs.isShouldShowTransferAccountSuccess &&
            this.intent.getBooleanExtra(EXTRA_OPEN_TRANSFER_ACCOUNT_SUCCESS, false)
        ) {
            App.getAppSettings().transferAccountSuccessPreference().value = false

            binding.container.postDelayed(
                {
                    showSuccessTransferSheet()
                },
                500L
            )

            trackEvent(SUCCESS_ACCOUNT_TOKEN_TRANSFER_EVENT)
            accountPrefs.isShouldShowTransferAccountSuccess = false
        }
    }

    private fun showSuccessTransferSheet() {
        withFragmentManager {
            val content = SuccessBottomSheetContent(
                title = getString(R.string.migration_account_transfer_process_success_title),
                actionText = getString(R.string.migration_account_transfer_process_success_button),
                body = getString(R.string.migration_account_transfer_process_success_subtitle)
            )
            SuccessMigrationAccountBottomSheetDialog.create(
                manager = it,
                content = content,
                tag = SUCCESS_TRANSFER_ACCOUNT_TAG
            ).show(it)
        }
    }

    /**
     * Restores the processed list, or starts an empty one. If the current intent's data was
     * already handled before recreation, the data is dropped so it is not acted on again.
     */
    private fun restoreProcessedUris(savedInstanceState: Bundle) {
        val uris = savedInstanceState.getParcelableArrayList<Uri>(EXTRA_PROCESSED_URIS)
        processedUris = uris ?: ArrayList()
        intent.data?.let {
            if (processedUris.contains(it)) {
                intent.data = null
            }
        }
    }

    private fun onActivityResultFor(activityResult: ActivityResult) {
        showConfirmationResult(activityResult, noticeAnchor)
    }

    /**
     * state must be assigned before any code path reaches walletPresenter, since selectScreen
     * calls onTabViewed. Tab selection, notice display, push confirmation, history and receiver
     * registration happen only on a fresh start. A recreated activity restores its state instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WalletActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val presenterBundle = savedInstanceState?.getBundle(SAVED_PRESENTER_STATE) ?: Bundle()
        state = BundleConfirmDataSettings(presenterBundle)

        bottomNavigation.setOnItemSelectedListener(bottomNavListener)
        applicationConfig.registerListener(preferenceListener)

        window.navigationBarColor = resolveColor(R.attr.ym_wallet_activity_navigation_bar_color)
        if (savedInstanceState != null) {
            shouldOpenFineById = savedInstanceState.getBoolean(SHOULD_OPEN_FINE_BY_ID_KEY, false)
            restoreProcessedUris(savedInstanceState)
        } else {
            // Only a screen index or fine data counts as a deep link here. An intent carrying just
            // the open-fines flag gets the default tab.
            if (!intent.hasExtra(EXTRA_SCREEN) && !intent.hasExtra(EXTRA_FINES_DATA)) {
                selectScreen(SCREEN_DEFAULT)
            } else {
                handleDeeplinkIntent(intent)
            }
            if (intent.hasExtra(EXTRA_NOTICE)) {
                intent.getParcelableExtra<Notice?>(EXTRA_NOTICE)?.let { notice ->
                    val snackbar = notice.showSnackbar(noticeAnchor)
                    snackbar.anchorView = noticeAnchor
                    snackbar.show()
                }
                // The notice extra is removed after display so that it is shown once.
                intent.removeExtra(EXTRA_NOTICE)
            }
            handleConfirmPush(intent)
            openHistoryIfRequested()
            // Each receiver is registered only while its flag is false. Both are unregistered
            // through unregisterSafely.
            if (!analyticsEntryMethodRepository.firstFlag) {
                registerReceiver(startAppReceiver, IntentFilter(START_APP_ACTION))
            }
            if (!analyticsEntryMethodRepository.secondFlag) {
                registerReceiver(loginAppReceiver, IntentFilter(LOGIN_APP_ACTION))
            }
        }
        updateCatalogTitle()
        // Each account the observer delivers triggers the one-shot email request check.
        accountProvider.observeAccount { account ->
            checkEmailRequestRequired(account)
        }
    }

    /**
     * Besides removing the preference listener, this unregisters both receivers through
     * refreshTabs and showEmptyState, so the receivers do not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        applicationConfig.unregisterListener(preferenceListener)
        refreshTabs()
        showEmptyState()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first because every helper below reads the activity's intent rather than
        // the parameter. Success sheets are not checked here; the onResume that follows checks
        // them.
        setIntent(intent)
        handleDeeplinkIntent(intent)
        handleConfirmPush(intent)
        handleActionExtra()
        openHistoryIfRequested()
        startCashbackCheck()
    }

    override fun onResume() {
        super.onResume()
        // The presenter reloads and closes on every resume. After that, the three success checks
        // each post at most one sheet, gated by their flags.
        walletPresenter.showLoader()
        walletPresenter.close()
        checkTransferSuccessExtra()
        checkMigrationAccountSuccess()
        checkOauthResultExtra()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The processed URIs, the fine flag and the presenter's bundle are saved so that onCreate
        // can restore them after recreation.
        outState.putParcelableArrayList(EXTRA_PROCESSED_URIS, processedUris)
        outState.putBoolean(SHOULD_OPEN_FINE_BY_ID_KEY, shouldOpenFineById)
        outState.putBundle(SAVED_PRESENTER_STATE, state.getBundle())
    }

    override fun onUserInteraction() {
        // Runs every pending action on each touch, key or trackball event, before the platform
        // handling.
        pendingActions.forEach { action -> action.invoke() }

        super.onUserInteraction()
    }

    /**
     * Looks up the current account through the stored token. With no token, or no matching
     * account, AccountData is built with null status and type.
     */
    override val eventParameters: List<EventParameter>
        get() {
            val accountManager = App.getAccountManager()
            val accountName = accountManager.getToken()
            val account =
                if (accountName != null)
                    accountManager.findEncryptedAccount(accountName)
                else
                    null
            return listOf(
                AccountData(
                    accountStatus = account?.accountInfo?.accountStatus?.code,
                    accountType = account?.accountInfo?.accountType?.code
                )
            )
        }

    /**
     * Exposes the current intent's URI. perform clears it once the URI has been handled.
     */
    override val data: Uri?
        get() = intent.data

    /**
     * Only the shopping item is affected. The whole bar never hides.
     */
    override fun setBottomBarVisible(isVisible: Boolean) {
        bottomNavigation.menu.findItem(R.id.menu_shopping).isVisible = isVisible
    }

    override fun showError(error: CharSequence) {
        noticeAnchor.showMessage(error).show()
    }

    override fun showProgress() = Unit
    override fun hideProgress() = Unit

    override fun onAccountUnavailable() = Unit
    /**
     * Actions wait for an account because the profile and themes actions dereference
     * accountProvider.account with !!.
     */
    override fun onAccountAvailable() {
        handleActionExtra()
    }

    override fun showEmptyState() {
        unregisterSafely(loginAppReceiver)
    }

    override fun refreshTabs() {
        unregisterSafely(startAppReceiver)
    }

    /**
     * Records the current URI at most once and then clears it from the intent, so neither this
     * instance nor a recreated one handles it again.
     */
    override fun perform() {
        intent?.let { intent ->
            val uri = intent.data
            if (uri != null && !processedUris.contains(uri)) {
                processedUris.add(uri)
            }
        }
        intent?.data = null
    }

    /**
     * Launches the confirmation screen through activityLauncher, so its result reaches
     * showConfirmationResult. It then records in state that data confirmation is no longer needed.
     */
    override fun openUrl(url: String, params: Map<String, String>) {
        val intent = ConfirmIdentificationShowcaseActivity.createIntent(this, url, params)
        activityLauncher.launch(intent)
        state.setShouldConfirmData(false)
    }

    override fun selectTab(tabId: Int, isSelected: Boolean) {
        // Any other tab id badges the home item.
        val tagViewId = when (tabId) {
            SCREEN_CATALOG -> R.id.menu_catalog
            SCREEN_SHOPPING -> R.id.menu_shopping
            SCREEN_CARD -> R.id.menu_card
            else -> R.id.menu_home
        }
        if (isSelected)
            // A true flag creates the badge or makes the existing one visible, and false removes
            // it completely.
            bottomNavigation.getOrCreateBadge(tagViewId).isVisible = true
        else
            bottomNavigation.removeBadge(tagViewId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The shopping details' result and the fines flow's (47, a fine to pay) are forwarded to
        // the fragment currently in the container.
        if (requestCode == REQUEST_SHOPPING_OPERATION_DETAILS || requestCode == 47) {
            // The container may hold any tab's fragment, and the result goes to whichever one is
            // current. If the container is empty, nothing receives it.
            withFragmentManager {
                val shoppingFragment = it.findFragmentById(R.id.container)
                shoppingFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override val screenName: String?
        get() = eventName

    /**
     * Null names are ignored. "Wallet" expands to the full screen event with account and QR
     * parameters, and the payments tap gets the button name. Every other name is sent unchanged.
     */
    private fun trackEvent(eventName: String?) {
        eventName?.let {
            when (it) {
                TAG_WALLET_SCREEN -> sendWalletScreenAnalytics()
                TAP_ON_PAYMENTS_EVENT -> analyticsSender.onEvent(
                    AnalyticsEvent(TAP_ON_PAYMENTS_EVENT)
                        .addParameter(
                            StringParameter(BUTTON_NAME_KEY, buttonCatalogPaymentsExperiment.load().toCatalogKey())
                        )
                )

                else -> analyticsSender.trackEvent(it)
            }
        }
    }

    companion object {

        /**
         * Optional objects are added only when non-null. The four booleans and the account and
         * OAuth extras are always written, so the activity can read them with defaults. For
         * example, createIntent(ctx, 2) leads onCreate to select menu item index 2 through
         * handleDeeplinkIntent.
         */
        @JvmOverloads
        @JvmStatic
        fun createIntent(
            context: Context,
            screen: Int? = null,
            args: Bundle? = null,
            notice: Notice? = null,
            finesData: FinesDeeplinkData? = null,
            additionalAction: String? = null,
            simpleResultContent: SimpleResultContent? = null,
            shouldOpenFines: Boolean = false,
            shouldOpenMigrationSuccess: Boolean = false,
            shouldOpenTransferSuccess: Boolean = false,
            shouldOpenOperationHistory: Boolean = false,
            userAccount: UserAccount? = null,
            oauthResult: OauthResult? = null,
        ): Intent {
            val intent = Intent(context, WalletActivity::class.java)
            screen?.let {
                intent.putExtra(EXTRA_SCREEN, it)
            }
            args?.let {
                intent.putExtra(EXTRA_ARGUMENTS, it)
            }
            notice?.let {
                intent.putExtra(EXTRA_NOTICE, it)
            }
            finesData?.let { fineData ->
                intent.putExtra(EXTRA_FINES_DATA, fineData)
            }
            additionalAction?.let {
                intent.putExtra(EXTRA_ACTION, it)
            }
            simpleResultContent?.let {
                intent.putExtra(EXTRA_RESULT_CONTENT, it)
            }
            intent.putExtra(EXTRA_OPEN_FINES, shouldOpenFines)
            intent.putExtra(EXTRA_OPEN_MIGRATION_SUCCESS, shouldOpenMigrationSuccess)
            intent.putExtra(EXTRA_OPEN_TRANSFER_ACCOUNT_SUCCESS, shouldOpenTransferSuccess)
            intent.putExtra(EXTRA_USER_ACCOUNT, userAccount)
            intent.putExtra(EXTRA_OAUTH_RESULT, oauthResult)
            intent.putExtra(EXTRA_OPEN_OPERATION_HISTORY, shouldOpenOperationHistory)
            return intent
        }

        /**
         * Builds the intent for the given screen and starts it through startActivitySafely.
         */
        fun launchFromSource(context: Context, sourceIntent: Intent, screen: Int, params: Bundle? = null) {
            val intent = createSourceIntent(context, sourceIntent, screen, params)
            context.startActivitySafely(intent)
        }

        @JvmStatic
        fun createBiometricsLoginIntent(): Intent {
            // Builds a broadcast in the shape loginAppReceiver expects, with type passcode and
            // method biometrics.
            val intent = Intent(LOGIN_APP_ACTION)
            intent.putExtra(TYPE, PASSCODE)
            intent.putExtra(PASSCODE_METHOD, BIOMETRICS)
            return intent
        }

        @JvmStatic
        fun createPinCodeLoginIntent(): Intent {
            // Same as the biometrics login broadcast, but the method is pinCode.
            val intent = Intent(LOGIN_APP_ACTION)
            intent.putExtra(TYPE, PASSCODE)
            intent.putExtra(PASSCODE_METHOD, PIN_CODE)
            return intent
        }

        @JvmStatic
        fun createBiometricsStartIntent(): Intent = Intent(START_APP_ACTION).apply {
            putExtra(START_APP, BIOMETRICS)
        }

        @JvmStatic
        fun createPinCodeStartIntent(): Intent = Intent(START_APP_ACTION).apply {
            putExtra(START_APP, PIN_CODE)
        }

        /**
         * Builds the screen intent and then copies over the source intent's action and data when a
         * source intent is given.
         */
        fun createSourceIntent(
            context: Context,
            sourceIntent: Intent?,
            screen: Int,
            params: Bundle? = null
        ): Intent {
            val intent = createIntent(context, screen, params)
            if (sourceIntent != null) {
                intent.copyActionAndData(sourceIntent)
            }
            return intent
        }

        private const val START_APP_ACTION = "ru.quasano.money.action.START_APP"
        /**
         * The three receiver-side keys must equal the strings that both receivers read with
         * getStringExtra.
         */
        private const val START_APP = "startApp"
        private const val LOGIN_APP_ACTION = "ru.quasano.money.action.LOGIN_APP"
        private const val TYPE = "type"
        private const val PASSCODE = "passcode"
        private const val PASSCODE_METHOD = "passcodeMethod"
        private const val BIOMETRICS = "biometrics"
        private const val PIN_CODE = "pinCode"
        private const val EXTRA_SCREEN = "ru.yandex.money.extra.SCREEN"
        private const val EXTRA_ARGUMENTS = "ru.yandex.money.extra.ARGUMENTS"
        private const val EXTRA_NOTICE = "ru.yandex.money.extra.NOTICE"
        private const val EXTRA_FINES_DATA = "ru.yandex.money.extra.FINES_DATA"
        private const val EXTRA_ACTION = "ru.yandex.money.extra.ACTION"
        private const val EXTRA_RESULT_CONTENT = "ru.yandex.money.extra.RESULT_CONTENT"
        private const val EXTRA_OPEN_FINES = "ru.yandex.money.extra.OPEN_FINES"
        private const val EXTRA_OPEN_MIGRATION_SUCCESS = "ru.yandex.money.extra.OPEN_MIGRATION_SUCCESS"
        private const val EXTRA_OPEN_TRANSFER_ACCOUNT_SUCCESS = "ru.quasano.money.extra.OPEN_TRANSFER_ACCOUNT_SUCCESS"
        private const val EXTRA_USER_ACCOUNT = "ru.yandex.money.extra.USER_ACCOUNT"
        private const val EXTRA_OAUTH_RESULT = "ru.yandex.money.extra.OAUTH_RESULT"
        private const val EXTRA_OPEN_OPERATION_HISTORY = "ru.yandex.money.extra.OPEN_OPERATION_HISTORY"
        private const val EXTRA_PUSH_ID = "ru.quasano.money.extra.PUSH_ID"
        private const val PUSH_WORKER_TOKEN = "push_worker_token"
        private const val PUSH_WORKER_PUSH_ID = "push_worker_push_id"
        private const val EXTRA_PROCESSED_URIS = "ru.yandex.money.extra.PROCESSED_URIS"
        private const val SHOULD_OPEN_FINE_BY_ID_KEY = "shouldOpenFineByIdKey"
        private const val ACTION_OPEN_THEMES = "openSelectTheme"
        private const val ACTION_OPEN_PROFILE = "openProfile"
        private const val ACTION_OPEN_CONFIRMATION_DATA = "openConfirmationData"
        private const val ACTION_OPEN_PERIODIC_CONFIRMATION_DATA = "openPeriodicConfirmationData"
        private const val ACTION_OPEN_RESULT = "openResult"
        private const val ACTION_OPEN_ALL_ACCOUNTS = "openAllAccounts"
        /**
         * These values double as bottom menu indices in handleDeeplinkIntent, so they must follow
         * the menu order: home 0, catalog 1, shopping 2, cards 3.
         */
        private const val SCREEN_CATALOG = 1
        private const val SCREEN_SHOPPING = 2
        private const val SCREEN_CARD = 3
        private const val SCREEN_DEFAULT = 0
        private const val REQUEST_SHOPPING_OPERATION_DETAILS = 47
        private const val TAG_WALLET_SCREEN = "Wallet"
        /**
         * Preference keys that onPreferenceChanged compares against incoming change keys.
         */
        private const val KEY_PREFERENCE_MARKED_VIEWS = "markedViews"
        private const val KEY_PREFERENCE_SHOPPING = "shopping"
        private const val QR_NAME = "qr"
        private const val QR_SHOWN = "shown"
        private const val QR_HIDDEN = "hidden"
        private const val SUCCESS_OAUTH_TAG = "ru.quasano.money.extra.SUCCESS_OAUTH_TAG"
        private const val SUCCESS_MIGRATION_ACCOUNT_TAG = "ru.quasano.money.extra.SUCCESS_MIGRATION_ACCOUNT_TAG"
        private const val SUCCESS_TRANSFER_ACCOUNT_TAG = "ru.quasano.money.extra.SUCCESS_TRANSFER_ACCOUNT_TAG"
        private const val TAP_ON_PAYMENTS_EVENT = "wallet.tapOnPayments"
        private const val TAP_ON_BUY_EVENT = "wallet.tapOnBuy"
        private const val TAP_ON_CARDS_EVENT = "wallet.tapOnCards"
        private const val TAP_ON_AVATAR_EVENT = "wallet.tapOnAvatar"
        private const val SUCCESS_ACCOUNT_TOKEN_TRANSFER_EVENT = "tokenTransfer.Success"
        private const val SAVED_PRESENTER_STATE = "presenter_state"
        private const val BUTTON_NAME_KEY = "buttonName"
    }
}
