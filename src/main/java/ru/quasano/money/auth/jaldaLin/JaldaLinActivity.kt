/*
 * Shows a login invite screen. It hosts JaldaLinFragment in R.id.container, asks the AuthManager
 * for an account, and when onAccountReceived fires it shows an auto-login toast that opens
 * LoginActivity. The fragment is created only when none with its tag exists, and whichever
 * fragment ends up in place receives later intents through onNewIntent. The CancellationSignal
 * returned by authorize is held from onCreate until onDestroy.
 */
package ru.quasano.money.auth.jaldaLin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.CancellationSignal
import app.auth2.IntentHandler
import app.utils.extensions.copyActionAndData
import app.showcase.header.AvatarImageTarget
import app.events.ComponentScope
import app.events.QualifierMarker
import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType
import ru.quasano.money.auth.jaldaLin.presentation.JaldaLinFragment
import ru.quasano.money.auth.model.ParcelableAuthManagerAccount
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.button.ToastLoginView
import ui.theme.ColorThemeImpl

@ComponentScope
@QualifierMarker
class JaldaLinActivity : AppCompatActivity(), AuthManager.AuthManagerListener {

    /**
     * Returned by authorize in onCreate. It is cancelled and cleared in onDestroy so the request
     * ends with the activity.
     */
    private var cancellationSignal: CancellationSignal? = null
    /**
     * These lazy lookups resolve on first use, which must come after setContentView in onCreate.
     */
    private val actionAutoLogin: ToastLoginView by lazy { findViewById<ToastLoginView>(R.id.action_autologin) }
    private val secretMenu: FlatButtonView by lazy { findViewById<FlatButtonView>(R.id.secret_menu) }
    private val secretHosts: FlatButtonView by lazy { findViewById<FlatButtonView>(R.id.secret_hosts) }
    private val onboardingSwitch: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.onboarding_switch) }
    /**
     * Assigned in onCreate. onNewIntent depends on it being set.
     */
    private lateinit var newIntentListener: IntentHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(ColorThemeImpl("Authorized", R.style.Theme_Yoo_Authorized).themeRes)

        setContentView(R.layout.activity_login_invite)
        withFragmentManager {
            // Reuses a fragment restored by the fragment manager. Otherwise a new fragment built
            // from the launch intent replaces the container's contents. Either way, it becomes the
            // intent handler.
            newIntentListener = findFragmentByTag(JaldaLinFragment.tag) as? JaldaLinFragment
                ?: JaldaLinFragment.createFragment(intent).also { fragment ->
                    commitFragmentTransaction {
                        it.replace(
                            R.id.container,
                            fragment,
                            JaldaLinFragment.tag
                        )
                    }
                }
        }

        setupToolbar()
        setupDialogs()

        // This activity is the listener, so the result arrives as onAccountReceived or
        // onAuthFailed.
        cancellationSignal = App.getAuthManager()
            .authorize(this)

        setupWindow()
    }

    private fun setupWindow() {
    }

    private fun setupToolbar() {
    }

    private fun setupDialogs() {
    }

    /**
     * Read again on each onResume.
     */
    private fun isOnboardingEnabled(): Boolean = App.getAppSettings().showOnboardingOnWalletScreenPreference().value

    private fun loadAvatar(account: ParcelableAuthManagerAccount) {
        // Both colors are resolved from attributes of the current theme.
        val iconColor = resolveColor(R.attr.colorTint)
        val avatarBackgroundColor = resolveColor(R.attr.colorGhostTint)
        // The avatar reaches the toast through the onAvatarSet callback, not through a return
        // value.
        AvatarImageTarget(
            context = this,
            account = account,
            textColor = iconColor,
            backgroundColor = avatarBackgroundColor,
            onAvatarSet = { loadedAvatar ->
                actionAutoLogin.setAvatarDrawable(loadedAvatar)
            }
        ).load()
    }

    private fun bindAccount(account: ParcelableAuthManagerAccount) {
        actionAutoLogin.setAccountName(account.displayName)
        actionAutoLogin.setActionText(getString(R.string.action_continue))
        // Each bind replaces the previous click listener, so a repeated account still leaves only
        // one listener.
        actionAutoLogin.setOnClickListener {
            startAutoLogin()
        }
    }

    private fun startAutoLogin() {
        // The "Auto Login" label and the two nulls are passed to LoginActivity.createIntent
        // unchanged.
        startActivity(
            LoginActivity.createIntent(
                this,
                ProcessType.LOGIN,
                "Auto Login",
                null, null
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored first so that later getIntent calls see the newest intent, then handed to the
        // fragment.
        setIntent(intent)
        newIntentListener.handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button goes through the back dispatcher, so it gets the same handling as system
        // back. The result still comes from super.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAccountReceived(account: ParcelableAuthManagerAccount) {
        // The toast is shown before the avatar and the account details are bound to it.
        actionAutoLogin.show()
        loadAvatar(account)
        bindAccount(account)
    }

    override fun onAuthFailed() {
        // Hides the toast on failure, including one shown earlier by onAccountReceived.
        actionAutoLogin.hide()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so that the switch reflects setting changes made on other
        // screens.
        onboardingSwitch.isChecked = isOnboardingEnabled()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any authorization that is still pending.
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    /**
     * The two flags are put after the source extras, so they override any extras of the same name
     * copied from the source.
     */
    companion object {
        /**
         * Carries the extras of [source] and its action and data, so a link that opened the app
         * signed out is kept for after the login.
         */
        fun createIntent(
            context: Context,
            source: Intent,
            skipMainPromos: Boolean = false,
            loginBySocialAccount: SocialAccountType? = null
        ): Intent = Intent(context, JaldaLinActivity::class.java)
            .putExtras(source)
            .apply { copyActionAndData(source) }
            .putExtra("ru.quasano.money.extra.SKIP_MAIN_PROMOS", skipMainPromos)
            .putExtra("ru.quasano.money.extra.EXTRA_LOGIN_BY_SOCIAL_ACCOUNT", loginBySocialAccount)
    }
}
