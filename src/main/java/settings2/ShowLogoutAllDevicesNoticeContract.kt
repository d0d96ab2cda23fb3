/*
 * Opens SettingsActivity with no input and reports whether the returned intent asks for the
 * logout-all-devices notice.
 */
package settings2

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.quasano.money.view.SettingsActivity

class ShowLogoutAllDevicesNoticeContract: ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, SettingsActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Returns false when there is no result intent, no extras or no such key.
        return intent?.extras?.getBoolean("ru.quasano.money.extra.SHOW_LOGOUT_ALL_DEVICES_NOTICE", false) ?: false
    }
}
