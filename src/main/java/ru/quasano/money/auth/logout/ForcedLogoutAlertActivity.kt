/*
 * Activity that presents the forced-logout alert. onCreate clears the window background, fixes
 * portrait orientation except on API 26, and hands showState, showEffect and an error handler to
 * the view model's j. The Content state opens an alert dialog whose callback sends Confirm back to
 * the view model, and the Empty effect finishes the activity. createIntent builds the launching
 * intent with flags that let it start from any context.
 */
package ru.quasano.money.auth.logout

import account2.AccountRepository
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.auth2.AuthStrings
import app.utils.extensions.showAlertDialog
import app.state2.ForcedLogoutAlertEffect
import javax.inject.Inject
import app.resources.first.SharedResources
import ru.quasano.money.core.extensions.clearWindowBackground
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import ui.theme.BaseThemedActivity

class ForcedLogoutAlertActivity: BaseThemedActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var router: AccountRepository

    /**
     * Built lazily on first read, which happens in onCreate. The block reads the lateinit
     * viewModelFactory, so reading this property before injection throws. The result is an
     * unchecked cast to the three type arguments.
     */
    private val viewModel: g_2<ForcedLogoutAlertState, ForcedLogoutAlertAction, ForcedLogoutAlertEffect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory).get(
            KEY,
            g_2::class.java
        ) as g_2<ForcedLogoutAlertState, ForcedLogoutAlertAction, ForcedLogoutAlertEffect>
    }


    /**
     * ForcedLogoutAlertEffect.Empty is the only effect handled here and it closes the screen.
     */
    private fun showEffect(effect: ForcedLogoutAlertEffect) {
        when (effect) {
            is ForcedLogoutAlertEffect.Empty -> finish()
        }
    }

    private fun showLogoutDialog() {
        // The dialog's title, message and button label come from AuthStrings. The callback given
        // to showAlertDialog forwards Confirm to viewModel.i.
        withFragmentManager { fragmentManager ->
            val dialogContent = YmAlertDialog.DialogContent(
                getString(AuthStrings.logoutDialogTitle),
                getString(AuthStrings.logoutDialogMessage),
                getString(AuthStrings.logoutDialogButton)
            )

            fragmentManager.showAlertDialog(dialogContent) {
                viewModel.i(ForcedLogoutAlertAction.Confirm)
            }
            dialogContent
        }
    }

    private fun showState(state: ForcedLogoutAlertState) {
        when (state) {
            ForcedLogoutAlertState.Content -> showLogoutDialog()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearWindowBackground()

        // Portrait is requested on every API level except 26 (Android 8.0), where the requested
        // orientation is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The error lambda ignores the throwable and always shows the same default error title in
        // a snackbar.
        viewModel.j(this, ::showState, ::showEffect) { throwable ->
            val notice =
                Notice.createError(getString(SharedResources.error_code_default_title))
            showNoticeSnackbarWithAction(notice).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item is routed through the back dispatcher, and super still decides the
        // return value.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        internal val KEY = "ForcedLogoutAlert"

        /**
         * Создает [Intent] для открытия экрана, который отображает оповещение
         * о необходимости в принудительной деавторизации.
         *
         * @param context контекст
         */
        fun createIntent(context: Context) =
            Intent(context, ForcedLogoutAlertActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
                // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead of stacking a
                // second alert.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
    }
}
