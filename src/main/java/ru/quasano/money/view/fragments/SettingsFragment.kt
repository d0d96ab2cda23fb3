/*
 * Drives a settings screen from four MarchViewModel stores (notifications, SBP, BrabeNor, logout
 * of all devices), which are observed in onViewCreated. Their states toggle rows, and their
 * effects open screens, dialogs or error snackbars. Clicks become store actions or direct activity
 * launches, and three result launchers feed answers back: they refresh the auto-lock label, mark
 * the default bank, or send a BrabeNor action. Fingerprint handling goes through a headless
 * FingerprintSettingsController that is found or added in onResume and unhooked in onPause; its
 * callbacks resync the switch. The view binding lives only between onCreateView and onDestroyView.
 */
package ru.quasano.money.view.fragments

import account.AccountProvider
import analytics4.AnalyticsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.chat.createIntent
import app.binding3.SettingsFragmentBinding
import common.extensions.showAlertDialog
import app.auth.FailureMapperImpl
import app.auth.FailureMessageResolver
import util.intent.canHandleIntent
import app.common.messages.ResourceFailureMessageProvider
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.AboutActivity
import ru.quasano.money.App
import ru.quasano.money.cards.api.model.Action
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.executeTransaction
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.fingerprint.FingerprintSettingsController
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract
import notifications.state.NotificationsSettingsEffect
import notifications.state.NotificationsSettingsAction
import notifications.state.NotificationsSettingsState
import ru.quasano.money.settings.sbp.SbpSettingsContract
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract
import ru.quasano.money.transfers.me2me.confirmationBanksList.presentation.Me2MeConfirmationBanksListActivity
import ru.quasano.money.transfers.sbpdefaultbank.SbpDefaultBankActivity
import ru.quasano.money.utils.secure.BiometricCredentials
import ru.quasano.money.utils.secure.Credentials
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.AutoLockActivity
import ru.quasano.money.visa_alias.BrabeNorActivity
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import com.vk.core.extensions.hide
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.notice.showAccentMessageRes
import ru.evtatia.sdk.gui.utils.notice.showErrorMessageRes
import ru.evtatia.sdk.gui.widgetV2.list.item_tag.ItemTagView
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.third.UrlOpener

class SettingsFragment : Fragment() {

    /**
     * Found or added in onResume and null until then; while it is null, taps on the fingerprint
     * switch reach no controller.
     */
    private var fingerprintController: FingerprintSettingsController? = null

    /**
     * Supplies settings.support, the link opened by the help row. These lateinit fields are not
     * assigned here and must be set before use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var settingsNavigator: AnalyticsListener

    lateinit var appRouter: AccountProvider

    /**
     * Opens the help link inside the app through openInternal.
     */
    lateinit var webManager: UrlOpener

    /**
     * Used by every store below, so it must be assigned before onViewCreated first touches a
     * store.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; read through requiredBinding.
     */
    private var binding: SettingsFragmentBinding? = null

    /**
     * The lazy delegate fetches the store on first use, under a string key, from this fragment's
     * own viewModelStore. The cast is unchecked because only the raw MarchViewModel class can be
     * passed to get. The three stores below follow the same pattern.
     */
    @Suppress("UNCHECKED_CAST")
    private val notificationsStore: MarchViewModel<NotificationsSettingsState, NotificationsSettingsAction, NotificationsSettingsEffect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("marketingNotificationSettings", MarchViewModel::class.java)
            as MarchViewModel<NotificationsSettingsState, NotificationsSettingsAction, NotificationsSettingsEffect>
    }

    @Suppress("UNCHECKED_CAST")
    private val brabeNorStore: MarchViewModel<BrabeNorSettingsContract.State, BrabeNorSettingsContract.Action, BrabeNorSettingsContract.Effect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("BrabeNorSettings", MarchViewModel::class.java)
            as MarchViewModel<BrabeNorSettingsContract.State, BrabeNorSettingsContract.Action, BrabeNorSettingsContract.Effect>
    }

    @Suppress("UNCHECKED_CAST")
    private val logoutAllDevicesStore: MarchViewModel<LogoutAllDevicesSettingsContract.State, LogoutAllDevicesSettingsContract.Action, LogoutAllDevicesSettingsContract.Effect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("LogoutAllDevicesSettings", MarchViewModel::class.java)
            as MarchViewModel<LogoutAllDevicesSettingsContract.State, LogoutAllDevicesSettingsContract.Action, LogoutAllDevicesSettingsContract.Effect>
    }

    @Suppress("UNCHECKED_CAST")
    private val sbpStore: MarchViewModel<SbpSettingsContract.State, SbpSettingsContract.Action, SbpSettingsContract.Effect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("SbpSettings", MarchViewModel::class.java)
            as MarchViewModel<SbpSettingsContract.State, SbpSettingsContract.Action, SbpSettingsContract.Effect>
    }

    private val identifiedUsersWarningView: View? by lazy {
        findViewByIdInFragment(io.you.money.R.id.identified_users_warning)
    }

    /**
     * Looked up once on first access and cached by lazy; the value is nullable, so BrabeNor
     * updates are skipped when the view is not found.
     */
    private val brabeNorContainer: View? by lazy {
        findViewByIdInFragment(io.you.money.R.id.visa_alias_container)
    }

    private val brabeNorItem: ItemTagLargeView? by lazy {
        findViewByIdInFragment(io.you.money.R.id.visa_alias_item)
    }

    private val logoutAllDevicesItem: ItemTagView? by lazy {
        findViewByIdInFragment(io.you.money.R.id.logout_all_devices)
    }

    /**
     * Receives controller callbacks only while the fragment is resumed. Each outcome resyncs the
     * switch from stored credentials, so the switch shows what is stored rather than what the user
     * tapped.
     */
    private val fingerprintListener = object : FingerprintSettingsController.StatusListener {
        // Runs only while a view exists and shows advice with an action button that opens the
        // first settings screen that can be handled.
        override fun promptToAddFingerprint() {
            view?.let { viewList ->
                viewList.showAccentMessageRes(
                    io.you.money.R.string.fingerprint_add_fingerprint_advice,
                    io.you.money.R.string.fingerprint_open_security_settings
                ) {
                    val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                    val settingsIntent = Intent(Settings.ACTION_SETTINGS)

                    // Tried in order: biometric enrollment on API 30 (R) and up, then security
                    // settings, then the general settings screen. If none resolves, a
                    // technical-error message is shown.
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                && canOpenBiometricEnrollment(viewList.context) -> openBiometricEnrollment()
                        viewList.context.canHandleIntent(intent) -> startActivity(intent)
                        viewList.context.canHandleIntent(settingsIntent) -> {
                            startActivity(settingsIntent)
                        }
                        else -> viewList.showErrorMessageRes(io.you.money.R.string.error_code_technical_error).show()
                    }
                }
                    .setDuration(0)
                    .show()
            }
        }

        override fun onAuthAdded() = syncFingerprintSwitch()

        override fun onAuthRemoved() = syncFingerprintSwitch()

        override fun onFailedToAddAuth() = syncFingerprintSwitch()
    }

    /**
     * Registered as field initializers, because registerForActivityResult must be called before
     * the fragment is created; each callback checks its own result.
     */
    private val autoLockLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onAutoLockResult(it) }

    private val sbpDefaultBankLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onSbpDefaultBankResult(it) }

    private val brabeNorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onBrabeNorResult(it) }

    /**
     * Guarded by the SDK_INT check in promptToAddFingerprint, since the enrollment action only
     * exists from API 30.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun openBiometricEnrollment() = startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))

    @RequiresApi(Build.VERSION_CODES.R)
    fun canOpenBiometricEnrollment(context: Context) = context.canHandleIntent(
        Intent(Settings.ACTION_BIOMETRIC_ENROLL)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the dead view hierarchy; requiredBinding throws from here until the next
        // onCreateView.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Detaches the listener so controller callbacks can't reach the switch while paused;
        // onResume attaches it again.
        fingerprintController?.setListener(null)
    }

    override fun onResume() {
        super.onResume()

        // Rebuilds the switch from stored credentials on every resume, before the controller is
        // looked up.
        refreshFingerprintToggle()

        // Reuse the headless controller fragment if it is already attached, otherwise add a new one.
        val tag = FingerprintSettingsController.TAG
        val fragmentManager = parentFragmentManager
        // The controller lives in parentFragmentManager, so the tag lookup returns the same
        // instance on later resumes instead of adding a duplicate.
        fingerprintController =
            fragmentManager.findFragmentByTag(tag) as FingerprintSettingsController?
        if (fingerprintController == null) {
            val fragment = FingerprintSettingsController.newInstance()
            executeTransaction {
                it.add(fragment, tag)
            }
            fingerprintController = fragment
        }
        fingerprintController?.setListener(fingerprintListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are wired before any store is touched; the lazy stores are first created just
        // below, so viewModelFactory must be set by now.
        setupViews()

        // Tied to viewLifecycleOwner, the view's lifetime rather than the fragment's. All four
        // stores share the same third callback, which shows the generic technical-error snackbar.
        notificationsStore.observe(
            viewLifecycleOwner,
            ::showNotificationsState,
            ::showNotificationsEffect,
            {
                showNoticeSnackbar(Notice.createError(getString(io.you.money.R.string.error_code_technical_error))).show()
            }
        )

        brabeNorStore.observe(
            viewLifecycleOwner,
            ::showBrabeNorState,
            ::showBrabeNorEffect,
            {
                showNoticeSnackbar(Notice.createError(getString(io.you.money.R.string.error_code_technical_error))).show()
            }
        )

        logoutAllDevicesStore.observe(
            viewLifecycleOwner,
            ::showLogoutAllDevicesState,
            ::showLogoutAllDevicesEffect,
            {
                showNoticeSnackbar(Notice.createError(getString(io.you.money.R.string.error_code_technical_error))).show()
            }
        )

        sbpStore.observe(
            viewLifecycleOwner,
            ::showSbpState,
            ::showSbpEffect,
            {
                showNoticeSnackbar(Notice.createError(getString(io.you.money.R.string.error_code_technical_error))).show()
            }
        )
    }

    /**
     * Worked cases: visible=true with enabled=false shows the default-bank row disabled plus the
     * identified-users warning. visible=false with me2me=true shows only the me2me rows. Both
     * visibility flags false hides the whole container.
     */
    private fun showSbpVisibility(
        isSbpEnabled: Boolean,
        isSbpVisible: Boolean,
        isSbpMe2MeVisible: Boolean
    ) {
        if (isSbpVisible || isSbpMe2MeVisible) {
            requiredBinding.sbpContainer.show()
            requiredBinding.sbpDefaultBank.run {
                isEnabled = isSbpEnabled
                setVisibleOrGone(isSbpVisible)
            }
            requiredBinding.sbpDefaultBankDescription.setVisibleOrGone(isSbpVisible)
            requiredBinding.identifiedUsersWarning.setVisibleOrGone(!isSbpEnabled && isSbpVisible)
            requiredBinding.sbpMe2meConfirmation.setVisibleOrGone(isSbpMe2MeVisible)
            requiredBinding.sbpMe2meConfirmationDescription.setVisibleOrGone(isSbpMe2MeVisible)
        } else {
            requiredBinding.sbpContainer.hide()
        }
    }

    private fun setupViews() {
        setupSecurityBlock()
        setupNotificationsViews()
        setupSbpClickListeners()
        setupBrabeNorViews()
        setupInformationViews()
    }

    /**
     * Used by the notifications and logout failure effects; the generic fallbacks in onViewCreated
     * build their own snackbar.
     */
    private fun showErrorNotice(error: CharSequence) {
        // Shown in the error style.
        val notice = Notice.createError(error)
        showNoticeSnackbar(notice).show()
    }

    private fun setNotificationsChecked(isEnabled: Boolean) {
        requiredBinding.notificationsToggle.checked = isEnabled
    }

    /**
     * Progress swaps the toggle for a spinner; Content restores the toggle and applies isEnabled.
     * Other states leave it unchanged.
     */
    private fun showNotificationsState(viewState: NotificationsSettingsState) =
        when (viewState) {
            is NotificationsSettingsState.NotificationsSettingsProgress -> showNotificationsLoading()
            is NotificationsSettingsState.NotificationsSettingsContent -> {
                hideNotificationsLoading()
                setNotificationsChecked(viewState.isEnabled)
            }
            else -> Unit
        }

    /**
     * Turns the failure into text through the app resources; other effects are ignored.
     */
    private fun showNotificationsEffect(effect: NotificationsSettingsEffect) = when (effect) {
        is NotificationsSettingsEffect.FailedMessage -> showErrorNotice(
            ResourceFailureMessageProvider(requireContext().resources).getFailureMessage(effect.error)
        )
        else -> Unit
    }

    private fun showNotificationsLoading() = requiredBinding.notificationsToggle.showProgress()

    private fun hideNotificationsLoading() = requiredBinding.notificationsToggle.showToggle()

    /**
     * Hidden hides the whole SBP block; other states that are not content keep whatever is shown.
     */
    private fun showSbpState(state: SbpSettingsContract.State) {
        when (state) {
            is SbpSettingsContract.State.SbpContent -> {
                showSbpVisibility(
                    state.isSbpEnabled,
                    state.isSbpVisible,
                    state.isSbpMe2MeVisible
                )
            }
            SbpSettingsContract.State.Hidden -> requiredBinding.sbpContainer.hide()
            else -> Unit
        }
    }

    /**
     * Available opens the default-bank screen for a result handled by onSbpDefaultBankResult.
     * Unavailable opens the me2me banks list without awaiting a result, and only while an activity
     * is attached.
     */
    private fun showSbpEffect(state: SbpSettingsContract.Effect) {
        when (state) {
            is SbpSettingsContract.Effect.Available -> {
                sbpDefaultBankLauncher.launch(
                    SbpDefaultBankActivity.createIntent(requireContext())
                )
            }
            is SbpSettingsContract.Effect.Unavailable -> {
                activity?.let { activity ->
                    startActivity(Me2MeConfirmationBanksListActivity.createIntent(activity))
                }
            }
            else -> Unit
        }
    }

    /**
     * Empty dismisses the progress dialog and Progress shows it, both in the child fragment
     * manager, so the dialog belongs to this fragment.
     */
    private fun showLogoutAllDevicesState(state: LogoutAllDevicesSettingsContract.State) = when (state) {
        is LogoutAllDevicesSettingsContract.State.Empty -> withChildFragmentManager(DismissLogoutProgressAction)
        is LogoutAllDevicesSettingsContract.State.Progress -> withChildFragmentManager(ShowLogoutProgressAction)
        else -> Unit
    }

    /**
     * Dismissed asks for confirmation. Hidden hands RESULT_OK and the
     * SHOW_LOGOUT_ALL_DEVICES_NOTICE flag to whoever started the host activity, then closes it.
     * FailureMessage goes through FailureMessageResolver, not the provider used for notifications.
     */
    private fun showLogoutAllDevicesEffect(effect: LogoutAllDevicesSettingsContract.Effect) = when (effect) {
        is LogoutAllDevicesSettingsContract.Effect.Dismissed -> showLogoutAllDevicesDialog()
        is LogoutAllDevicesSettingsContract.Effect.Hidden -> activity?.apply {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("ru.quasano.money.extra.SHOW_LOGOUT_ALL_DEVICES_NOTICE", true)
            )
            finish()
        }
        is LogoutAllDevicesSettingsContract.Effect.FailureMessage -> {
            val failureMessageResolver = FailureMessageResolver(
                requireContext().resources,
                FailureMapperImpl()
            )
            showErrorNotice(failureMessageResolver.describeFailure(effect.error))
        }
        else -> Unit
    }

    /**
     * Launches the set-up screen with the current connected flag; its result returns to
     * onBrabeNorResult.
     */
    private fun showBrabeNorEffect(state: BrabeNorSettingsContract.Effect) = when (state) {
        is BrabeNorSettingsContract.Effect.ToSetUp -> {
            brabeNorLauncher.launch(
                BrabeNorActivity.createIntent(
                    requireContext(),
                    state.isBrabeNorConnected
                )
            )
        }
        else -> Unit
    }

    /**
     * DefaultState and AltState both show the container, but with different action tags (enable
     * versus set up); FinalState hides it. When the views are null, every branch does nothing.
     */
    private fun showBrabeNorState(state: BrabeNorSettingsContract.State) = when (state) {
        BrabeNorSettingsContract.State.DefaultState -> {
            brabeNorItem?.setTag(getString(io.you.money.R.string.settings_transfers_visa_alias_enable_action))
            brabeNorContainer?.setVisibleOrGone(true)
        }
        BrabeNorSettingsContract.State.AltState -> {
            brabeNorItem?.setTag(getString(io.you.money.R.string.settings_transfers_visa_alias_setup_action))
            brabeNorContainer?.setVisibleOrGone(true)
        }
        is BrabeNorSettingsContract.State.FinalState -> {
            brabeNorContainer?.setVisibleOrGone(false)
        }
        else -> Unit
    }

    private fun setupNotificationsViews() {
        // Each toggle change becomes a store action carrying the new value, with null as the
        // second argument.
        requiredBinding.notificationsToggle.setOnCheckedChangeListener { isEnabled ->
            notificationsStore.handleAction(
                NotificationsSettingsAction.ChangeNotificationsEnabling(
                    isEnabled,
                    null
                )
            )
        }
    }

    private fun setupSbpClickListeners() {
        // Both rows only send actions (Initial and Empty); any screen that opens comes from the
        // effect later handled in showSbpEffect.
        requiredBinding.sbpMe2meConfirmation.setOnClickListener { onSbpMe2MeClicked(it) }
        requiredBinding.sbpDefaultBank.setOnClickListener { onSbpDefaultBankClicked(it) }
    }

    private fun setupBrabeNorViews() {
        // Each click sends Retry; any ToSetUp effect then opens the set-up screen.
        brabeNorItem?.setOnClickListener { onBrabeNorClicked(it) }
    }

    private fun setupSecurityBlock() {
        // With credentials disabled the block stays hidden, none of its rows get listeners, and
        // the auto-lock period is never read.
        if (!Credentials.isEnabled()) {
            requiredBinding.securityBlock.hide()
        } else {
            requiredBinding.accessCode.setOnClickListener { onAccessCodeClicked(it) }
            updateAutoLockValue()
            requiredBinding.autoLock.setOnClickListener { onAutoLockClicked(it) }
            logoutAllDevicesItem?.setOnClickListener { onLogoutAllDevicesClicked(it) }
            requiredBinding.securityBlock.show()
        }
    }

    private fun setupInformationViews() {
        requiredBinding.help.setOnClickListener { onWebLinkClicked(it) }
        requiredBinding.writeToSupport.run {
            setOnClickListener { onSupportClicked(it) }
            // Visibility of the chat row comes from a boolean resource, so it can vary between
            // resource sets.
            isVisible = resources.getBoolean(io.you.money.R.bool.shared_resources_show_chat)
        }
        requiredBinding.idea.setOnClickListener { onZalbeRoClicked(it) }
        requiredBinding.about.setSubTitle(getString(io.you.money.R.string.about_version, "0.24.0"))
        requiredBinding.about.setOnClickListener { onAboutClicked(it) }
    }

    /**
     * Reads the stored auto-lock period, passing ONE_HALF's delay as the default, and maps it back
     * through Period.find to its display text.
     */
    private fun updateAutoLockValue() {
        val value = App.getAppSettings().pinAutoLockPeriodPreference(AutoLockActivity.Period.ONE_HALF.delay)
        val period = AutoLockActivity.Period.find(value.value)
        requiredBinding.autoLock.setValue(getString(period.text1ResId))
    }

    // Syncs the fingerprint switch with the stored fingerprint credentials.
    private fun syncFingerprintSwitch() {
        // Without an attached context the switch is shown off.
        requiredBinding.fingerprintToggle.isChecked =
            context?.let(Credentials::isFingerprintAvailable) ?: false
    }

    /**
     * Only RESULT_OK refreshes the label; a cancelled screen leaves it as it was.
     */
    private fun onAutoLockResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            updateAutoLockValue()
        }
    }

    private fun onSbpDefaultBankResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            onSbpDefaultBankSelected()
        }
    }

    /**
     * Tags the row as selected and disables it (a later SbpContent state can re-enable it through
     * showSbpVisibility), then shows a success snackbar whose yes action is the no-op
     * DefaultSbpBankConfirmedAction.
     */
    private fun onSbpDefaultBankSelected() {
        requiredBinding.sbpDefaultBank.run {
            setTag(getString(io.you.money.R.string.sbp_default_bank_selected))
            isEnabled = false
        }

        val notice = Notice.createPlain(getString(io.you.money.R.string.sbp_default_bank_success_notification))
        showNoticeSnackbar(notice, io.you.money.R.string.yes, DefaultSbpBankConfirmedAction)
            .show()
    }

    /**
     * Results other than OK are dropped; an OK result without data is ignored further on in
     * handleBrabeNorResult.
     */
    private fun onBrabeNorResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handleBrabeNorResult(result.data)
        }
    }

    private fun handleBrabeNorResult(data: Intent?) {
        // A missing intent or an unknown extra is ignored; CONNECT shows the item to turn on and UPDATE
        // the item to set up.
        data?.let { intent ->
            when (intent.getSerializableExtra("ru.quasano.money.extra.VISA_ALIAS_OPTIONS")) {
                Action.CONNECT -> brabeNorStore.handleAction(BrabeNorSettingsContract.Action.Loading)
                // UPDATE (the set-up left with the alias on) is Connect, not Retry: Retry would open the set-up
                // again at once, shown switched off while the servers have the alias on.
                Action.UPDATE -> brabeNorStore.handleAction(BrabeNorSettingsContract.Action.Connect)
                else -> Unit
            }
        }
    }

    /**
     * Opens the support link from remote config inside the app.
     */
    private fun onWebLinkClicked(view: View) = webManager.openInternal(
        requireContext(), applicationConfig.settings.support
    )

    /**
     * createIntent is the chat-module function imported above, not a companion of some activity.
     */
    private fun onSupportClicked(view: View) = startActivity(
        createIntent(requireContext())
    )

    private fun onZalbeRoClicked(view: View) {
        // Shown through the child fragment manager, so the sheet is scoped to this fragment.
        withChildFragmentManager(ZalbeRoDialogAction)
    }

    private fun onAboutClicked(view: View) = AboutActivity.start(requireContext())

    private fun onAccessCodeClicked(view: View) {
        // Opens the access-code screen from its check intent; no result is awaited.
        startActivity(AccessCodeActivity.createCheckIntent(requireContext()))
    }

    private fun onAutoLockClicked(view: View) {
        // Launched for a result so that onAutoLockResult can refresh the shown period.
        autoLockLauncher.launch(AutoLockActivity.createIntent(requireContext()))
    }

    private fun onLogoutAllDevicesClicked(view: View) {
        // Only sends Loading; what follows arrives as states and effects handled in
        // showLogoutAllDevicesState and showLogoutAllDevicesEffect.
        logoutAllDevicesStore.handleAction(LogoutAllDevicesSettingsContract.Action.Loading)
    }

    private fun showLogoutAllDevicesDialog() {
        // Uses the child fragment manager; the callback given to showAlertDialog sends Idle to the
        // store, and the lambda returns content as its value.
        withChildFragmentManager { fragmentManager ->
            val content = YmAlertDialog.DialogContent(
                getString(io.you.money.R.string.settings_logout_all_devices_dialog_title),
                getString(io.you.money.R.string.settings_logout_all_devices_dialog_subtitle),
                getString(io.you.money.R.string.settings_logout_all_devices_dialog_positive_action),
                getString(io.you.money.R.string.settings_logout_all_devices_dialog_negative_action)
            )
            fragmentManager.showAlertDialog(content) {
                logoutAllDevicesStore.handleAction(
                    LogoutAllDevicesSettingsContract.Action.Idle
                )
            }
            content
        }
    }

    private fun onSbpMe2MeClicked(view: View) {
        sbpStore.handleAction(SbpSettingsContract.Action.Initial)
    }

    private fun onSbpDefaultBankClicked(view: View) {
        sbpStore.handleAction(SbpSettingsContract.Action.Empty)
    }

    private fun onBrabeNorClicked(view: View) {
        brabeNorStore.handleAction(BrabeNorSettingsContract.Action.Retry)
    }

    /**
     * The toggle and its divider are shown or hidden together so that no stray divider remains.
     */
    private fun setFingerprintVisible(isShown: Boolean) {
        if (isShown) {
            requiredBinding.fingerprintToggle.show()
            requiredBinding.fingerprintDivider.root.show()
        } else {
            requiredBinding.fingerprintToggle.hide()
            requiredBinding.fingerprintDivider.root.hide()
        }
    }

    private fun refreshFingerprintToggle() {
        // Does nothing while detached.
        val context = context ?: return
        // Without fingerprint hardware, the toggle and divider are hidden and no listener is set.
        if (BiometricCredentials.isFingerprintHardwarePresent(context)) {
            requiredBinding.fingerprintToggle.run {
                setFingerprintVisible(true)
                // Set before this call attaches its listener. On the first resume no listener
                // exists yet, so restoring the stored state does not reach onFingerprintToggled.
                isChecked = Credentials.isFingerprintAvailable(context)
                setOnCheckedChangeListener { button, isChecked ->
                    onFingerprintToggled(
                        button,
                        isChecked
                    )
                }
            }
        } else {
            setFingerprintVisible(false)
        }
    }

    private fun onFingerprintToggled(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // The outcome arrives later through fingerprintListener; with no controller yet, the tap
        // changes only the switch.
        if (isChecked) {
            fingerprintController?.enableFingerprintAuth()
        } else {
            fingerprintController?.clearFingerprintAuth()
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when this is read outside the view's
     * lifetime.
     */
    private val requiredBinding: SettingsFragmentBinding
        get() = requireNotNull(binding)

    companion object {

        // Takes no arguments; all setup comes from the injected fields and the stores.
        fun newInstance() = SettingsFragment()
    }
}
