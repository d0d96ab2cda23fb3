/*
 * Hosts the unaccepted-transfers screen and, on closing, tells the caller whether any transfers
 * remain for the current account. The result is RESULT_OK only when the operation history for the
 * stored account id is empty, and RESULT_CANCELED otherwise.
 */
package ru.quasano.money.unacceptedTransfers.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dao.OperationDao
import account.prefs.di.AccountPrefsProvider
import io.you.money.R
import javax.inject.Inject
import ru.quasano.money.core.extensions.setStatusBarColor
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.utils.ThemeStorage
import ui.theme.BaseThemedActivity

class UnacceptedTransfersActivity : BaseThemedActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, UnacceptedTransfersActivity::class.java)
        }
    }

    @Inject
    lateinit var operationsDatabaseRepository: OperationDao

    @Inject
    lateinit var accountPrefsProvider: AccountPrefsProvider

    /**
     * The operation history is read on the calling thread, and setResult must come before
     * super.finish so the result is attached to this activity as it closes.
     */
    override fun finish() {
        val hasUnacceptedTransfers = operationsDatabaseRepository
            .getOperationHistory(accountPrefsProvider.store.accountId)
            .isNotEmpty()
        setResult(
            if (hasUnacceptedTransfers) {
                Activity.RESULT_CANCELED
            } else {
                Activity.RESULT_OK
            }
        )
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unaccepted_transfers)
        // Light themes get a non-light status bar style and the bar colour set here; dark themes
        // keep the inherited status bar.
        if (!ThemeStorage.isCurrentThemeDark(this)) {
            setStatusBarLight(false)
            setStatusBarColor(R.color.gui_color_bar)
        }
    }

}
