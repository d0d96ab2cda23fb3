package lanbebex.inject

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Leaves the rate-in-store screen for the store page of the app, where the user rates it.
 */
object StoreRatingNavigator {

    /**
     * Opens the app's page in the installed store app; without a store app the screen just closes.
     */
    fun close(fragment: Fragment) {
        val context = fragment.context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no store app to open
        }
    }
}
