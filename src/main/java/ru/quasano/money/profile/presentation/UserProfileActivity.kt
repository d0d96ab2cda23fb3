/*
 * Hosts the profile screen: it places the profile fragment in the container and offers an
 * options-menu dialog for switching to another account or adding a new one. Picking an account
 * sets the account manager's current account and dismisses the dialog. The observer registered in
 * onCreate compares each account the provider delivers with the account stored in the intent. When
 * they differ, it rewrites that extra and relaunches the activity with the same intent. One-shot
 * logout notices also travel in intent extras and are cleared once shown, so a relaunch does not
 * repeat them.
 */
package ru.quasano.money.profile.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import account.AccountProvider
import analytics.screen.AnalyticsScreen
import analytics4.AnalyticsSender
import analytics5.AnalyticsHelper
import app.remoteconfig.enqueueUpdate
import app.showcase.header.AvatarImageTarget
import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.parameters.AccountData
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.extensions.replaceAllowingStateLoss
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.ContentScrollView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemBadgeDetailView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageDetailView
import ui.theme.BaseThemedActivity

class UserProfileActivity : BaseThemedActivity(), AnalyticsScreen {

    /**
     * Holds the most recently built account dialog so that the row click handlers can dismiss it;
     * each call to showAccountDialog replaces it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Compares this account's id with the provider's current account id and is used to badge the
     * selected row in the dialog.
     */
    private val YmAccount.isCurrentAccount: Boolean
        get() = accountId == accountProvider.account?.accountId

    /**
     * Lateinit: onCreate reads it immediately, so it must be assigned before then, or the access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var accountProvider: AccountProvider

    /**
     * Lateinit and read only when the add-account row is tapped, to send the analytics event.
     */
    lateinit var analyticsSender: AnalyticsSender

    override val screenName: String = "Profile"
    /**
     * Recomputed on every read. With no token or no matching encrypted account, both codes are
     * null, but the list still has exactly one AccountData.
     */
    override val eventParameters: List<EventParameter>
        get() {
            val accountManager = App.getAccountManager()
            val encryptedAccount = accountManager.token
                ?.let { accountManager.findEncryptedAccount(it) }
            val accountData = encryptedAccount?.accountInfo
            return listOf(
                AccountData(
                    accountStatus = accountData?.accountStatus?.code,
                    accountType = accountData?.accountType?.code
                )
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        setupToolbarWithHomeIndicator(
            findViewById<TopBarDefault>(R.id.top_bar).toolbar,
            null,
            R.drawable.ic_close_m
        )
        // Acts only when the intent carries an account and its id differs from the delivered one.
        // For example, if the extra holds A and B arrives, the extra becomes B, analytics switches
        // to B and the activity relaunches. The relaunched instance then sees B equal to B and
        // does not relaunch again. With no extra, nothing happens.
        accountProvider.observe(this, Lifecycle.State.RESUMED) { currentAccount ->
            // reopen the screen for the newly selected account
            val account = intent.getParcelableExtra<YmAccount?>("ru.quasano.money.extra.ACCOUNT_KEY")
            if (account != null && account.accountId != currentAccount.accountId) {
                intent.putExtra("ru.quasano.money.extra.ACCOUNT_KEY", currentAccount)
                App.getAnalyticsConfig().switchAccount(currentAccount.accountId)
                restartActivity()
                enqueueUpdate(this)
            }
        }
        // After recreation the fragment manager may already hold the restored fragment; this check
        // keeps a second copy from being added.
        if (findFragmentByTag(UserProfileFragment.getTag()) == null) {
            replaceAllowingStateLoss(
                containerId = R.id.container,
                fragment = UserProfileFragment(),
                tag = UserProfileFragment.getTag()
            )
        }
        // Both notices read flags from the intent, so they appear only on launches that set them.
        showLogoutNotice()
        showLogoutAllDevicesNotice()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_change_account, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The dialog opens, but the result still comes from super, so the item is not reported as
        // consumed here.
        if (item.itemId == R.id.change_account) {
            showAccountDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every finish, including the one inside restartActivity, requests this fade/slide exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.from_top_to_bottom)
    }

    /**
     * Relaunches with the same intent object, which already carries any extras rewritten before
     * the call. The zero transition is requested after startActivity so that the relaunch appears
     * without animation.
     */
    fun restartActivity() {
        finish()
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is forwarded to the fragment currently in the container; any
        // other code reaches only super.
        if (requestCode == 47) {
            val currentFragment = withFragmentManager { it.findFragmentById(R.id.container) }
            currentFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showLogoutNotice() {
        // Resetting the flag to false means a relaunch through restartActivity, which reuses this
        // intent, will not show the snackbar again.
        if (intent.getBooleanExtra("ru.quasano.money.extra.SHOW_LOGOUT_NOTICE", false)) {
            intent.putExtra("ru.quasano.money.extra.SHOW_LOGOUT_NOTICE", false)
            val notice = Notice.createPlain(getString(R.string.logout_notice))
            showNoticeSnackbarWithAction(notice).show()
        }
    }

    private fun showLogoutAllDevicesNotice() {
        // Same one-shot pattern as showLogoutNotice, using its own extra and message.
        if (intent.getBooleanExtra("ru.quasano.money.extra.SHOW_LOGOUT_ALL_DEVICES_NOTICE", false)) {
            intent.putExtra("ru.quasano.money.extra.SHOW_LOGOUT_ALL_DEVICES_NOTICE", false)
            val notice = Notice.createPlain(getString(R.string.logout_all_devices_notice))
            showNoticeSnackbarWithAction(notice).show()
        }
    }

    private fun showAccountDialog() {
        val dialog = AlertDialog.Builder(this, R.style.SelectDialog)
            .setCustomTitle(createDialogTitle())
            .setView(createAccountsView())
            .create()
        // The dialog is shown before its attributes are copied and resized. The width is 80% of
        // the screen, so a 1080 px wide display gives 864 px. If the window is null, this block is
        // skipped.
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            val params = WindowManager.LayoutParams().apply { copyFrom(attributes) }
            params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        this.dialog = dialog
    }

    /**
     * The title has start and top padding only; its right and bottom padding are zero.
     */
    private fun createDialogTitle(): AppCompatTextView {
        return AppCompatTextView(this).apply {
            TextViewCompat.setTextAppearance(this, R.style.Text_Title3)
            setPadding(
                resources.getDimensionPixelSize(R.dimen.ym_spaceM),
                resources.getDimensionPixelSize(R.dimen.ym_spaceXL),
                0, 0
            )
            setText(R.string.change_account_dialog_title)
        }
    }

    /**
     * The rows sit in a vertical LinearLayout inside a scroll view, so a long account list scrolls
     * within the dialog. Each row fills the width and wraps its height.
     */
    private fun createAccountsView(): View {
        return ContentScrollView(this).apply {
            setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.ym_spaceM),
                0,
                resources.getDimensionPixelSize(R.dimen.ym_spaceXL),
            )
            addView(
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    createDialogItems().forEach {
                        addView(
                            it,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Account rows come first and the add-account row is always last; with no accounts, only the
     * add row is shown.
     */
    private fun createDialogItems(): List<View> {
        return mutableListOf<View>().apply {
            addAll(createAccountItems())
            add(createAddAccountItem())
        }
    }

    /**
     * Builds one row per account known to the account manager. The badge drawable is passed only
     * for the current account; every other row receives null.
     */
    private fun createAccountItems(): List<View> {
        return App.getAccountManager().accounts.map { account ->
            ItemBadgeDetailView(this).apply {
                setTitle(account.displayName)
                setBadge(
                    AppCompatResources.getDrawable(this@UserProfileActivity, R.drawable.ic_success)
                        .takeIf { account.isCurrentAccount }
                )
                loadAvatar(account)
                setOnClickListener { switchAccount(account) }
            }
        }
    }

    /**
     * The avatar reaches the row through the callback, which sets it as the left image when the
     * target delivers a drawable.
     */
    private fun ItemBadgeDetailView.loadAvatar(account: YmAccount) {
        AvatarImageTarget(
            context = context,
            account = account,
            textColor = context.resolveColor(R.attr.colorTint),
            backgroundColor = context.resolveColor(R.attr.colorGhostTint)
        ) { drawable -> setLeftImage(drawable) }.load()
    }

    /**
     * Only changes the current account and closes the dialog; any reopening of the screen is left
     * to the observer registered in onCreate.
     */
    private fun switchAccount(account: YmAccount) {
        App.getAccountManager().currentAccount = account
        dialog?.dismiss()
    }

    private fun createAddAccountItem(): ItemImageDetailView {
        return ItemImageDetailView(this).apply {
            setTitle(getText(R.string.add_account_dialog_item))
            setLeftImage(AppCompatResources.getDrawable(this@UserProfileActivity, R.drawable.ic_add))
            setOnClickListener { openLoginScreen() }
        }
    }

    /**
     * The analytics event is sent before the login screen starts, and the dialog is then closed.
     */
    private fun openLoginScreen() {
        AnalyticsHelper.sendAddAccountEvent(analyticsSender)
        startActivity(LoginActivity.createIntent(
            context = this,
            processType = ProcessType.LOGIN,
            method = "profile"
        ))
        dialog?.dismiss()
    }

    companion object Launcher {

        /**
         * The account extra is what the observer in onCreate compares against; without it, account
         * changes never relaunch the screen. FLAG_ACTIVITY_CLEAR_TOP clears any activities above
         * an existing instance in the task.
         */
        @JvmStatic
        fun createIntent(context: Context, account: YmAccount) =
            Intent(context, UserProfileActivity::class.java).apply {
                putExtra("ru.quasano.money.extra.ACCOUNT_KEY", account)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
    }
}
