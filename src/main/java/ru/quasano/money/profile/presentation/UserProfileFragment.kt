/*
 * Runs the user profile screen: a menu list fed by a view model, two embedded child fragments, and
 * handlers for the actions the menu items trigger. Menu actions arrive through the navigation
 * interface methods and start activities, dialogs or result launchers. Each launcher's callback
 * routes its result back; auth results go through logout(ActivityResult), which leads to a
 * re-login, a rebuilt account or account removal. The injected lateinit fields must be set before
 * onCreate, which subscribes to auth business events and account changes; onDestroy removes the
 * event subscription. Two account preference flags are shared between the event listener and the
 * password-change path.
 */
package ru.quasano.money.profile.presentation

import account.AccountProvider
import account.prefs.AccountPrefsManager
import accountsettings.AccountSettingsImpl
import app.dao.YmAccountRepository
import app.ActivityLaunchers
import analytics4.AnalyticsSender
import analytics4.CrashReporter
import analytics4.trackEvent
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthDependencies
import app.auth2.create
import app.binding3.UserProfileBinding
import app.util3.SpacingItemDecoration
import extensions.runInTransaction
import ru.quasano.money.soltaNor.profile.presentation.SoltaNorProfileFragment
import io.you.money.R
import card.mcbp.PassportUid
import app.permissions.requestPermissionFromFragment
import ui.state2.UserProfileViewModelFactory
import app.remoteconfig.RemoteConfigProvider
import analytics.ActivityResultLauncherProvider
import settings2.ShowLogoutAllDevicesNoticeContract
import ui.theme.ThemeRepository
import ru.quasano.money.App
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.bills.presentation.BillBarcodeScannerActivity
import ru.quasano.money.business_card.BusinessCardActivity
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.fines.openFinesSettings
import ru.quasano.money.galvaRen.GalvaRenActivity
import ru.quasano.money.profile.domain.UserProfileViewModel
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.utils.NoOpFeature
import ru.quasano.money.utils.OptionalFeature
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.api.model.RuleViolationType
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.events.BusinessLogicEvent
import ru.evtatia.sdk.auth.events.BusinessLogicEventListener
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.widget.ContentScrollView
import ru.evtatia.sdk.yooprofiler.YooProfiler

class UserProfileFragment : Fragment(), ActivityResultLauncherProvider, YmAlertDialog.AlertDialogListener, UserProfileNavigation, ActivityLaunchers {

    /**
     * Injected lateinit fields; reading any of them before assignment throws
     * UninitializedPropertyAccessException, so they must be set before onCreate and the lazy
     * properties below run.
     */
    lateinit var profiler: YooProfiler

    lateinit var accountProvider: AccountProvider

    lateinit var analyticsSender: AnalyticsSender

    lateinit var themeResolver: ThemeRepository

    lateinit var accountPrefsResolver: AccountPrefsManager

    lateinit var ymAccountRepository: YmAccountRepository

    lateinit var injectedHelper: RemoteConfigProvider

    lateinit var authManager: AuthManager

    lateinit var crashlyticsSender: CrashReporter

    private var _binding: UserProfileBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException when read before onCreateView or after
     * onDestroyView, so use it only while the view exists.
     */
    private val binding: UserProfileBinding
        get() = requireNotNull(_binding)

    /**
     * Initialized in subscribeToAuthEvents during onCreate; unsubscribeFromAuthEvents relies on
     * that having happened.
     */
    private lateinit var authLogicEventListener: BusinessLogicEventListener

    private var eventSubscriber: BusinessLogicEventSubscriber? = null

    private lateinit var settingsLauncher: ActivityResultLauncher<Unit>

    private lateinit var scrollLayout: ContentScrollView

    private val milaNorFeatureComponent = MilaNorFeatureComponentHolder.getComponent()

    private val referrer = "Profile"

    override val screenName: String
        get() = referrer

    /**
     * Safe at construction because referrer is declared above, so getReferrer() already returns
     * "Profile" here.
     */
    private val referrerInfo = ReferrerInfo(getReferrer())

    private val accountPrefsRepository: AccountSettingsImpl by lazy {
        AccountSettingsImpl(accountPrefsResolver)
    }

    private val adapter: UserProfileAdapter = UserProfileAdapter()

    private val appUpdateManager: OptionalFeature by lazy {
        NoOpFeature.create()
    }

    private val factory: UserProfileViewModelFactory by lazy {
        UserProfileViewModelFactory(Async.getScheduler(), accountProvider)
    }
    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives
     * configuration changes. It is lazy, so accountProvider is read through the factory only on
     * first use.
     */
    private val viewModel: UserProfileViewModel by lazy {
        ViewModelProvider(this, factory)[UserProfileViewModel::class.java]
    }

    /**
     * Launchers declared as field initializers are registered at construction, before the fragment
     * reaches STARTED; registering later would throw IllegalStateException. Any result other than
     * RESULT_OK from the re-login screen ends in logoutWithNotice.
     */
    private val passwordChangeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            logoutWithNotice()
        }
    }

    /**
     * Receives the result of the OAuth request started in openSystemSettings.
     */
    private val authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        logout(result)
    }

    /**
     * Both result launchers forward to CategoryActionHelper with a fixed request code, 31 here and
     * 3 for the picker, so the helper can tell which flow returned.
     */
    private val barcodeScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        CategoryActionHelper.onActivityResult(
            this, 31,
            result.resultCode, result.data,
            profiler,
            analyticsSender, accountProvider, themeResolver, authManager
        )
    }

    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        CategoryActionHelper.onActivityResult(
            this, 3,
            result.resultCode, result.data,
            profiler,
            analyticsSender, accountProvider, themeResolver, authManager
        )
    }

    /**
     * Routes by result code. 100 goes to the password-change path. RESULT_CANCELED with a
     * "failure" extra removes accounts only for an invalid token or revoked authorization, and
     * ignores other failures. RESULT_CANCELED without that extra, like any other code such as
     * RESULT_OK (-1), goes to updateAccount.
     */
    private fun logout(result: ActivityResult) {
        // 100 is returned after the password was changed in the auth flow
        if (result.resultCode == 100) {
            handlePasswordChangeResult(result.resultCode, result.data)
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            if (result.data?.extras?.containsKey("failure") == true) {
                val failure = result.data?.getParcelableExtra<Failure>("failure")
                if ((failure is InvalidTokenFailure) || (failure is RulesViolationFailure && failure.rule == RuleViolationType.AUTHORIZATION_REVOKED)) {
                    crashlyticsSender.recordLogoutIssue("AuthSdkError", "Logout based on response code 401 in auth sdk (when profile data loading)")
                    logout()
                }
            } else {
                updateAccount(result.data)
            }
        } else {
            updateAccount(result.data)
        }
    }

    private fun updateAccount(data: Intent?) {
        // Without a "userAccount" extra nothing happens.
        val userAccount = data?.getParcelableExtra<UserAccount>("userAccount")
        if (userAccount != null) {
            val authSessionInfo = AuthDependencies.getAuthManager().mapUserAccount(userAccount)
            // The non-null assertion throws if no account is current, so a signed-in account is a
            // precondition.
            val account = accountProvider.account!!
            // Builds a new account that keeps the current account's info, tokens and dates. Its
            // name, login and passport uid come from the mapped session info.
            val updatedAccount = YmAccount.Builder()
                .withAccountInfo(account.accountInfo)
                .withAccountName(authSessionInfo.timestamp.toString())
                .withLogin(authSessionInfo.token)
                .withPassportToken(account.accountId)
                .withAccessToken(account.accessToken)
                .withAuxToken(account.auxToken)
                .withAuthDate(account.authDate)
                .withRegDate(account.regDate)
                .withPassportUid(PassportUid(authSessionInfo.timestamp))
                .build()
            // The old record is deleted by its name before the rebuilt account is handed to
            // checkAuthorization.
            ymAccountRepository.deleteByName(account.accountName)
            App.getAccountManager().checkAuthorization(updatedAccount)
        }
    }

    private fun handlePasswordChangeResult(resultCode: Int, data: Intent?) {
        // A non-null parsed result starts the re-login; a null result records the issue and
        // removes all accounts.
        val authResult = App.getAuthManager().parseAuthResult(resultCode, data)
        if (authResult != null) {
            // Clears both flags that the PasswordChangeSuccess listener sets to true, before
            // LoginActivity is launched.
            accountPrefsRepository.optionK = false
            accountPrefsRepository.optionO = false
            val intent = LoginActivity.createIntent(requireContext(), ProcessType.LOGIN, "Change Password", authResult)
            passwordChangeLauncher.launch(intent)
        } else {
            crashlyticsSender.recordLogoutIssue("AuthSdkError", "Logout based on password change in auth sdk")
            logout()
        }
    }

    private fun logoutWithNotice() {
        // Marks the host activity's intent, so the flag outlives this fragment, then passes the
        // current account with true to the account manager; it throws if no account is current.
        requireActivity().intent.putExtra("ru.quasano.money.extra.SHOW_LOGOUT_NOTICE", true)
        App.getAccountManager().updateAccount(accountProvider.account!!, true)
    }

    private fun logout() {
        App.getAccountManager().removeAccounts()
    }

    private fun observeViewModel() {
        // Each call builds a new presentation and observes its items with the view lifecycle
        // owner. The call must therefore happen while the view exists, and observation stops when
        // the view is destroyed.
        UserProfilePresentation(viewModel, this).items
            .observe(viewLifecycleOwner) { profileMenuItems ->
                adapter.submitList(profileMenuItems)
            }
    }

    private fun subscribeToAuthEvents() {
        authLogicEventListener = object : BusinessLogicEventListener {
            override fun onNewEvent(event: BusinessLogicEvent) {
                // Only PasswordChangeSuccess is handled; every other event is ignored.
                if (event == BusinessLogicEvent.PasswordChangeSuccess) {
                    accountPrefsRepository.optionK = true
                    accountPrefsRepository.optionO = true
                }
            }
        }
        // The subscriber is kept so onDestroy can unsubscribe the same listener from the same
        // subscriber.
        eventSubscriber = EvtaTiaAuth.getBusinessLogicEventSubscriber()
            .also { it.subscribe(authLogicEventListener) }
    }

    private fun unsubscribeFromAuthEvents() {
        eventSubscriber?.unsubscribe(authLogicEventListener)
        eventSubscriber = null
    }

    override fun getPickerLauncher(): ActivityResultLauncher<Intent> {
        return pickerLauncher
    }

    override fun getCaptureLauncher(): ActivityResultLauncher<Intent> {
        return barcodeScanLauncher
    }

    fun getReferrer(): String {
        return referrer
    }

    override fun onQrScannerClicked() {
        analyticsSender.trackEvent("profile.tapOnQrScanner")
        // When the camera permission is granted, the scanner opens through the capture launcher;
        // when it is denied, an error snackbar is shown instead.
        requestPermissionFromFragment(Manifest.permission.CAMERA,
            {
                getCaptureLauncher().launch(BillBarcodeScannerActivity.createIntent(requireContext()))
            },
            { requireActivity().showNoticeSnackbar(Notice.createError(getString(R.string.error_code_camera_permission_denied))).show() }
        )
    }

    override fun openFines() {
        requireActivity().openFinesSettings(themeResolver, accountProvider)
    }

    override fun launchSettings() {
        // Its result is handled by the contract callback registered in onCreate.
        settingsLauncher.launch(Unit)
    }

    override fun openGalvaRen() {
        startActivity(GalvaRenActivity.createIntent(requireContext(), accountProvider.account))
    }

    override fun openBusinessCard() {
        startActivity(BusinessCardActivity.createIntent(requireContext()))
    }

    override fun showLogoutDialog() {
        val dialogContent = YmAlertDialog.DialogContent(
            getString(R.string.user_profile_logout_alert_title),
            getString(R.string.user_profile_logout_alert_description),
            getString(R.string.yes),
            getString(R.string.no)
        )

        withChildFragmentManager {
            // The dialog's positive click reaches onPositiveClick, which performs
            // logoutWithNotice.
            YmAlertDialog.create(it, dialogContent).run {
                attachListener(this@UserProfileFragment)
                show(it)
            }
        }
    }

    override fun openSystemSettings() {
        // The intent carries the app package name and the current theme; its result is handled by
        // logout(ActivityResult).
        val intent = App.getAuthManager().oauthRequest(
            create(requireContext().applicationContext.packageName),
            themeResolver.getCurrentTheme().themeRes
        )
        authResultLauncher.launch(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 47 is forwarded to the helper; results with any other request code are
        // ignored here.
        when (requestCode) {
            47 -> CategoryActionHelper.onActivityResult(this, requestCode, resultCode, data,
                profiler,
                analyticsSender, accountProvider, themeResolver, authManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed in onCreate and unsubscribed in onDestroy, so the listener lives for the
        // whole fragment, not just its view.
        subscribeToAuthEvents()
        // On each account emission at the RESUMED state the list observation is set up again and
        // the data refreshed. RESUMED implies the view exists, which observeViewModel needs.
        accountProvider.observe(this, Lifecycle.State.RESUMED, {
            observeViewModel()
            viewModel.refresh()
        })

        // Registered in onCreate, which is still before STARTED, so registration is allowed. The
        // boolean result is stored on the activity intent, and a true result also hides the
        // progress dialog in the child fragment manager.
        settingsLauncher = registerForActivityResult(ShowLogoutAllDevicesNoticeContract()) { showNotice ->
            activity?.intent?.putExtra("ru.quasano.money.extra.SHOW_LOGOUT_ALL_DEVICES_NOTICE", showNotice)
            if (showNotice) {
                ProgressDialog.hide(childFragmentManager)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept only until onDestroyView clears it.
        return UserProfileBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onDestroy() {
        unsubscribeFromAuthEvents()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // stay alive.
        _binding = null
    }

    override fun onPositiveClick() {
        logoutWithNotice()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scrollLayout = view.findViewById(R.id.scroll_layout)

        binding.profileMenuList.apply {
            adapter = this@UserProfileFragment.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    resources.getDimensionPixelSize(R.dimen.ym_space5XL)
                )
            )
        }

        // Both child containers are filled in one transaction, so they appear together; replace
        // avoids stacking duplicates on each new view.
        withChildFragmentManager {
            it.runInTransaction {
                replace(R.id.push_feed_profile_container, SoltaNorProfileFragment.newInstance())
                replace(
                    R.id.content_container,
                    milaNorFeatureComponent.fragmentFactory.createFragment("mobile-profile")
                )
            }
        }
        // Reattach this fragment to an already shown alert dialog
        withChildFragmentManager {
            // A dialog restored by the child fragment manager after recreation gets this fragment
            // attached as its listener again, so its positive click still reaches onPositiveClick.
            YmAlertDialog.findDialog(it)?.attachListener(this@UserProfileFragment)
        }
    }

    companion object {
        private val CLASS_NAME = UserProfileFragment::class.java.name

        /**
         * Returns the fully qualified class name, which is stable across instances and usable as a
         * fragment tag.
         */
        fun getTag(): String {
            return CLASS_NAME
        }
    }
}
