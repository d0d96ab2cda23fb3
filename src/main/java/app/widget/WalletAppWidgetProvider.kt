/*
 * Base app widget provider for subclasses to extend. It schedules hourly, network-bound periodic
 * work by tag and cancels it. It looks up the widget ids of a provider class and removes stored
 * widget records when widgets are deleted. It also handles a launch broadcast that may switch
 * account before opening WalletActivity.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.accountcheck.switchAccount
import app.dao.AppWidgetDao
import ru.quasano.money.view.WalletActivity
import java.util.concurrent.TimeUnit

open class WalletAppWidgetProvider : AppWidgetProvider() {

    /**
     * Must be assigned before onDeleted reads it, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appWidgetRepository: AppWidgetDao

    /**
     * Cancels every unfinished work request that carries the tag.
     */
    protected fun cancelWork(context: Context, workTag: String) {
        WorkManager.getInstance(context)
            .cancelAllWorkByTag(workTag)
    }

    /**
     * Enqueues unique periodic work under workName; REPLACE cancels any existing request with that
     * name and puts this one in its place.
     */
    protected fun <T : ListenableWorker> schedulePeriodicWork(
        context: Context,
        workTag: String,
        workName: String,
        workerClass: Class<T>
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The period and the first delay both equal updateIntervalMillis, so the first run comes
        // one interval (an hour) after scheduling rather than at once.
        val newWorkRequest = PeriodicWorkRequest.Builder(
            workerClass, updateIntervalMillis, TimeUnit.MILLISECONDS
        )
            .setInitialDelay(updateIntervalMillis, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .addTag(workTag)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, newWorkRequest)
    }

    /**
     * Returns the ids of all widget instances bound to the given provider class, or an empty array
     * if none are placed.
     */
    protected fun getAppWidgetIds(context: Context, cls: Class<out WalletAppWidgetProvider>): IntArray {

        return AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, cls)
        )
    }

    /**
     * Subclasses that override this must call super so the stored rows for the deleted ids are
     * removed.
     */
    @CallSuper
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetRepository.deleteByIds(appWidgetIds.toList())
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so AppWidgetProvider still dispatches its standard update, delete and
        // other broadcasts.
        super.onReceive(context, intent)
        when (intent.action) {
            ACTION_LAUNCH_APP -> {
                // A missing or empty account id skips the switch, and the app opens with its
                // current account.
                intent.getStringExtra(EXTRA_CURRENT_ACCOUNT_ID)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { context.switchAccount(it) }
                WalletActivity.createIntent(context).also {
                    // NEW_TASK is required to start an activity from a non-activity context;
                    // CLEAR_TOP clears anything above an existing WalletActivity instead of
                    // stacking another.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(it)
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    companion object {

        private const val ACTION_LAUNCH_APP = "ru.quasano.money.action.LAUNCH_APP"
        private const val EXTRA_CURRENT_ACCOUNT_ID = "ru.quasano.money.extra.CURRENT_ACCOUNT_ID"
    }
}
