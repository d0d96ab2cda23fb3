/*
 * Activity callbacks that send the user to the hard-mode migration screen. loginActive is true
 * from the creation of a LoginActivity until its destruction. On each resume, the callback does
 * nothing if a hard app update is required, if the activity is the migration screen itself, or if
 * login is active. Otherwise it asks the manager asynchronously and redirects only when both the
 * callback answer and isMigrationRequired agree.
 */
package ru.quasano.money.migrationAccount

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util3.ActivityCallbacks
import app.update.AppUpdateChecker
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.migration_account.utils.MigrationAccountManager

internal class MigrationAccountLifecycleCallbacks(
    private val migrationManager: MigrationAccountManager,
    private val migrationUpdateManager: AppUpdateChecker
): ActivityCallbacks {

    /**
     * This is a single flag: any LoginActivity creation sets it and any LoginActivity destruction
     * clears it.
     */
    private var loginActive: Boolean = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is LoginActivity) {
            loginActive = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is LoginActivity) {
            loginActive = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (migrationUpdateManager.isHardUpdateRequired) {
            return
        }
        // This guard stops the migration screen from redirecting to itself on every resume.
        if (activity is MigrationAccountActivity) {
            return
        }
        if (loginActive) {
            return
        }

        // Activities that are not FragmentActivity are skipped, because the manager needs one.
        val activity = activity as? FragmentActivity ?: return
        migrationManager.shouldMigrateAccount(activity) { shouldMigrate ->
            if (migrationManager.isMigrationRequired() && shouldMigrate) {
                activity.startActivity(MigrationAccountActivity.createHardUpdateIntent(activity, true))
                // The current task is removed after the start call, so the old screens cannot be
                // reached behind the migration screen.
                activity.finishAndRemoveTask()
            }
        }
    }
}
