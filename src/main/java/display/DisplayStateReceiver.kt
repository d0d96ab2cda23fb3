/*
 * Locks the app when a broadcast arrives while Credentials is enabled and no display is on.
 */
package display

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.view.Display
import ru.quasano.money.utils.secure.Credentials

class DisplayStateReceiver : BroadcastReceiver() {
    private fun hasActiveDisplay(context: Context): Boolean {
        // A missing or non-DisplayManager service gives null, so the check returns false and the
        // app locks.
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
        return displayManager?.displays?.firstOrNull { display -> display.state != Display.STATE_OFF } != null
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (Credentials.isEnabled() && !hasActiveDisplay(context)) {
            Credentials.lockApp()
        }
    }
}
