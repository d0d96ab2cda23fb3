/*
 * Keeps a viewless fragment in step with the app's current account and its pending sign-in checks.
 * Broadcasts reach it through an IntentDispatcher registered in onAttach and report account
 * switches and incoming authorization notifications. A switch is passed to child
 * AccountChangeListener fragments and to the contactless card service, and an empty new account
 * restarts the app at the entry point. onResume drives the rest: it resets the app account when a
 * logout flag is set, or else replays an unhandled account change, opens a stored authentication
 * message, or launches the access code screen. The access code result goes to the host activity
 * when it implements AccountResultListener.
 */
package ru.quasano.money.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.accountcheck.AccountCheckPolicy
import app.accountcheck.AccountResultListener
import app.accountcheck.switchAccountFromIntent
import app.auth2.AccountChangeListener
import app.network.errors2.ReceiverTransform
import app.push.notifications.PushMessageRepository
import app.remoteconfig.RemoteConfigProvider
import app.utils.extensions.isCredentialsAvailable
import account.AccountProvider
import account.prefs.AccountPrefsManager
import account.prefs.di.AccountPrefsProvider
import accountsettings.AccountSettingsImpl
import analytics4.AnalyticsListener
import broadcast.IntentDispatcher
import ui.theme.ThemeRepository
import ru.quasano.money.App
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.valreRa.ValreRaActivity
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import ru.quasano.money.push_notifications.messages.model.Message
import ru.quasano.money.settings_api.di.SettingsApiFeatureComponentHolder
import ru.quasano.money.utils.defaultThemes
import ru.quasano.money.view.AccessCodeActivity

class AccountCheckerFragment : Fragment() {

    /**
     * Account id the fragment treats as active; onAccountChanged sets pendingAccountId to it once
     * the change is handled.
     */
    private var currentAccountId: String? = null
    /**
     * Last account id whose change was handled while resumed; onResume compares it with
     * currentAccountId and, when they differ, replays the change from this id to the current one.
     */
    private var pendingAccountId: String? = null
    /**
     * Set when the access code screen returns anything but RESULT_OK; it stops the next onResume
     * from launching that screen again and is then cleared there, so only one resume is skipped.
     */
    private var accessCodeCancelled = false
    private var waitingForActivityResult = false

    /**
     * These are public lateinit properties, so each must be assigned from outside before a
     * callback reads it, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsSender: AnalyticsListener
    lateinit var accountProvider: AccountProvider
    lateinit var accountPrefsResolver: AccountPrefsManager
    lateinit var sessionStore: RemoteConfigProvider
    lateinit var themeResolver: ThemeRepository
    lateinit var messageStorage: PushMessageRepository

    private lateinit var receiver: IntentDispatcher
    /**
     * Built on first use, which is in onResume, so accountPrefsResolver has to be assigned by
     * then.
     */
    private val accountPrefsRepository: AccountSettingsImpl by lazy {
        AccountSettingsImpl(accountPrefsResolver)
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    private val accessCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    /**
     * Updates both ids before notifying children, so a listener that reads back sees the new
     * account. While not resumed the handled id stays behind, so onResume handles the change
     * again and can restart then. An empty or null new id means no account is left, so the app
     * restarts at the entry point.
     */
    private fun onAccountChanged(oldAccountId: String?, newAccountId: String?) {
        if (isResumed) {
            pendingAccountId = newAccountId
        }
        currentAccountId = newAccountId

        dispatchAccountChanged(oldAccountId, newAccountId)
        // Runs after the children have been told, and is given the current id even when it is
        // null.
        McbpHceServiceImpl.getServiceInstance().setDefaultContactlessCard(currentAccountId)

        // TextUtils.isEmpty is true for both null and "", so either one triggers the restart,
        // which itself only acts while resumed.
        if (TextUtils.isEmpty(newAccountId)) {
            restartToEntryPoint()
        }
    }

    /**
     * Result callback for the access code screen started by launchAccessCode.
     */
    private fun handleActivityResult(result: ActivityResult) {
        // Any result code other than RESULT_OK counts as cancelled, and the whole task holding the
        // activity is then moved to the back.
        accessCodeCancelled = result.resultCode != Activity.RESULT_OK
        if (accessCodeCancelled) {
            requireActivity().moveTaskToBack(true)
        }

        // The code and data go on to the host activity only if it implements
        // AccountResultListener; otherwise they are dropped.
        val (resultCode, data) = result.run { resultCode to data }
        (requireActivity() as? AccountResultListener)?.onAccountResult(resultCode, data)

        waitingForActivityResult = false
    }

    /**
     * Maps each broadcast action to its handler; onAttach registers with the filter this
     * dispatcher creates.
     */
    private fun createAccountReceiver(): IntentDispatcher = IntentDispatcher()
        .addHandler("ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED", ::onAccountChangedIntent)
        .addHandler("ru.quasano.money.action.RECEIVED_NOTIFICATION_AUTHORIZATION", ::onAuthNotificationIntent)

    /**
     * A missing extra comes through as null, which onAccountChanged treats as having no account
     * and so restarts at the entry point.
     */
    private fun onAccountChangedIntent(intent: Intent) {
        onAccountChanged(
            oldAccountId = intent.getStringExtra("ru.quasano.money.extra.OLD_ACCOUNT_ID"),
            newAccountId = intent.getStringExtra("ru.quasano.money.extra.NEW_ACCOUNT_ID")
        )
    }

    /**
     * While not resumed, the message in this broadcast is dropped here; onResume separately looks
     * for authentication messages in messageStorage.
     */
    private fun onAuthNotificationIntent(intent: Intent) {
        if (isResumed) {
            intent.getParcelableExtra<AuthenticationMessage>("ru.quasano.money.extra.MESSAGE")?.let {
                showAuthenticationConfirmation(it)
            }
        }
    }

    /**
     * Returns a bare View, so the fragment shows nothing and is there for its lifecycle callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View(requireContext())

    /**
     * The result comes back to handleActivityResult through accessCodeLauncher.
     */
    private fun launchAccessCode() {
        accessCodeLauncher.launch(AccessCodeActivity.createReturnIntent(requireContext()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context implementing ReceiverTransform may wrap or replace the dispatcher;
        // whatever it returns is what gets registered here and unregistered in onDetach.
        receiver = createAccountReceiver().let { receiver ->
            (context as? ReceiverTransform)?.transform(receiver) ?: receiver
        }
        // Registered on the activity, and RECEIVER_NOT_EXPORTED keeps broadcasts sent by other
        // apps from reaching it.
        ContextCompat.registerReceiver(
            requireActivity(),
            receiver,
            receiver.createFilter(),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps its fields across configuration changes, so the account ids
        // and flags survive activity recreation.
        retainInstance = true
        pendingAccountId = savedInstanceState?.getString("currentAccountId")
        // switchAccountFromIntent runs before the stored account id is read below, so that read
        // sees whatever switch this call made.
        requireActivity().intent.apply {
            requireContext().switchAccountFromIntent(this)
        }
        // Both ids start equal to the stored account, so the first onResume sees no change to
        // replay.
        val accountId = context?.let { AccountPrefsProvider.get(it).store.accountId }
        currentAccountId = accountId
        pendingAccountId = accountId
        // Without a saved bundle the field keeps its current value; a bundle that lacks the key
        // yields false.
        waitingForActivityResult = savedInstanceState?.getBoolean("waitingForActivityResult")
            ?: waitingForActivityResult
    }

    /**
     * Only the current id is saved; onCreate reads it back into pendingAccountId.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentAccountId", currentAccountId)
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration in onAttach on the same activity.
        requireActivity().unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // A logout flag takes precedence over every other check on this resume.
        if (accountPrefsRepository.isShouldLogout) {
            updateAppAccount()
        } else {
            // Example: if a switch from "a" to "b" arrived while paused, pending is still "a" and
            // current is "b", so the change is replayed now while resumed, and pending becomes
            // "b".
            if (pendingAccountId != currentAccountId) {
                onAccountChanged(pendingAccountId, currentAccountId)
            }
            // When a confirmation opens, the access code step is skipped and accessCodeCancelled
            // stays as it is until a later resume.
            if (showPendingAuthentication()) {
                return
            }
            if (requireActivity().isCredentialsAvailable
                && !accessCodeCancelled
            ) {
                launchAccessCode()
            }
            // Clearing the flag here means a cancelled access code suppresses only this one
            // launch.
            accessCodeCancelled = false
        }
    }

    /**
     * Only the fragments that the manager given to the block lists and that implement
     * AccountChangeListener are told.
     */
    private fun dispatchAccountChanged(oldAccountId: String?, newAccountId: String?) {
        withChildFragmentManager {
            for (fragment in it.fragments) {
                if (fragment is AccountChangeListener) {
                    // A missing id goes to the listeners as empty, as onAccountChanged treats it.
                    fragment.onAccountIdChanged(oldAccountId.orEmpty(), newAccountId.orEmpty())
                }
            }
        }
    }

    /**
     * Hands the account from accountProvider to the app's account manager.
     */
    private fun updateAppAccount() {
        App.getAccountManager().setCurrentAccount(accountProvider.account)
    }

    /**
     * Does nothing unless resumed; in that case onResume replays the change later.
     */
    private fun restartToEntryPoint() {
        if (isResumed) {
            // Account-wide state is cleared before the restart: the analytics account, the
            // settings store, and the theme, which goes back to the first default.
            App.getAnalyticsConfig().switchAccount(null)
            SettingsApiFeatureComponentHolder.component.store().reset()
            themeResolver.saveTheme(defaultThemes().first())
            val context = requireContext().applicationContext
            val intent = EntryPointActivity
                .createIntent(context)
            // NEW_TASK with CLEAR_TASK removes every activity of the existing task, so the back
            // stack from the previous account is gone.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
        }
    }

    private fun showAuthenticationConfirmation(message: AuthenticationMessage) {
        // The notification is cancelled before the confirmation screen opens.
        DismissNotificationService.cancelNotification(requireContext(), messageStorage, message)
        val context = requireContext()
        val intent = ValreRaActivity.createIntent(context, message, "automatically")
        startActivity(intent)
    }


    /**
     * Returns true only when it opened a confirmation, and that tells onResume to skip the access
     * code step.
     */
    private fun showPendingAuthentication(): Boolean {
        val accountId = currentAccountId ?: return false
        // A host implementing AccountCheckPolicy that asks to skip account checks gets no
        // confirmation here.
        if (isInAuthFlow()) {
            return false
        }

        val messages = messageStorage.getMessages(accountId, Message.Type.AUTHENTICATION)
        if (messages.isEmpty()) {
            return false
        }

        // Only the first message the collection yields is shown on this resume.
        showAuthenticationConfirmation(messages.iterator().next() as AuthenticationMessage)
        return true
    }

    private fun isInAuthFlow(): Boolean {
        return (requireActivity() as? AccountCheckPolicy)?.skipAccountCheck() ?: false
    }

    companion object {
    }
}
