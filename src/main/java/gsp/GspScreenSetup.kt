package gsp

import android.app.Activity
import android.view.WindowManager

/**
 * Sets up the window of a screen that another app started to authenticate the user (the Google
 * authentication action of the account linking flow). Window settings do not survive recreation,
 * so callers run it on every creation.
 */
object GspScreenSetup {

    /**
     * Keeps the authentication screen out of screenshots and the recent-apps preview.
     */
    fun configure(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
