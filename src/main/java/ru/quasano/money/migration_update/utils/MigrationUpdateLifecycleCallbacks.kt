/*
 * Counts started activities to tell when the app comes to the foreground, and on every resume asks
 * AppUpdateChecker whether to show the soft update sheet or the blocking update screen.
 * onActivityStarted and onActivityStopped keep the count. A change from zero to a positive count
 * enqueues a config update, notifies the updater and arms pendingAccessCheck. onActivityResumed
 * passes the activity's access-code need and annotation flags, plus two callbacks, to
 * checkForUpdate.
 */
package ru.quasano.money.migration_update.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.events.FeatureScope
import app.events.QualifierMarker
import app.update.AppUpdateChecker
import kotlinx.coroutines.launch
import app.util3.ActivityCallbacks
import app.remoteconfig.enqueueUpdate
import ru.quasano.money.migration_update.MigrationUpdateActivity

class MigrationUpdateLifecycleCallbacks(
    private val updater: AppUpdateChecker,
    private val isAccessCodeNeeded: (Activity) -> Boolean,
    private val showMigrationUpdateBottomSheetDialog: suspend () -> Unit
) : ActivityCallbacks {

    /**
     * Number of activities started and not yet stopped. For example, A starts (1), B starts (2), A
     * stops (1), and the app never counts as background.
     */
    private var startedActivityCount = 0

    /**
     * Armed each time the app enters the foreground and cleared by the check callback, so the
     * bottom sheet is launched at most once per foreground entry.
     */
    private var pendingAccessCheck = false

    /**
     * True when the activity's class is not annotated with FeatureScope
     */
    private fun Activity.hasNoFirstMarkerAnnotation(): Boolean {
        return javaClass.getAnnotation(FeatureScope::class.java) == null
    }

    /**
     * True when the activity's class is not annotated with QualifierMarker
     */
    private fun Activity.hasNoSecondMarkerAnnotation(): Boolean {
        return javaClass.getAnnotation(QualifierMarker::class.java) == null
    }

    /**
     * Updates the started activity count; on the first start marks a pending check and notifies the updater
     */
    private fun updateStartedCount(count: Int) {
        // Fires only on the change from zero. In the 1 to 2 example above, nothing is armed.
        if (this.startedActivityCount == 0 && count > 0) {
            pendingAccessCheck = true
            updater.incrementShownCount()
        }
        startedActivityCount = count
    }

    override fun onActivityResumed(activity: Activity) {
        // Skipping the update screen means resuming it never starts another check.
        if (activity is MigrationUpdateActivity) {
            return
        }
        // Activities that are not FragmentActivity get no check. The LifecycleOwner cast in the
        // check callback depends on this.
        val fragmentActivity = activity as? FragmentActivity ?: return

        updater.checkForUpdate(
            isAccessCodeNeeded(fragmentActivity),
            fragmentActivity.hasNoSecondMarkerAnnotation(),
            fragmentActivity.hasNoFirstMarkerAnnotation(),
            check@{
                // Clearing the flag before launching means a later resume does not show the sheet
                // again.
                if (pendingAccessCheck) {
                    pendingAccessCheck = false
                    (activity as LifecycleOwner).lifecycleScope.launch {
                        showMigrationUpdateBottomSheetDialog()
                    }
                }
            },
            update@{
                // Starts the blocking update screen, then finishes this activity's task and
                // removes it.
                fragmentActivity.startActivity(MigrationUpdateActivity.newIntent(fragmentActivity))
                fragmentActivity.finishAndRemoveTask()
            }
        )
    }

    override fun onActivityStarted(activity: Activity) {
        // Tested before the increment, so enqueueUpdate runs only on the first start after the
        // count reaches zero.
        if (startedActivityCount == 0) {
            // Starting config update when user starts using the app
            enqueueUpdate(activity)
        }
        updateStartedCount(startedActivityCount + 1)
    }

    override fun onActivityStopped(activity: Activity) {
        // The count stays correct only if every stop follows a matching start.
        updateStartedCount(startedActivityCount - 1)
    }
}
