package app.lifecycle

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.quasano.money.view.worker.LoadMobileSettingsWorker

/**
 * Starts loading the account's mobile settings (theme and menu order) into the settings cache.
 * [WalletThemeCallbacks] writes the loaded theme into the theme repository when the wallet screen
 * is destroyed.
 */
object WalletThemeApplier {

    /**
     * Enqueues [LoadMobileSettingsWorker] once a network is available. A newer request replaces one
     * still waiting, so the settings of the account current at the last call are the ones loaded.
     */
    fun apply(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest.Builder(LoadMobileSettingsWorker::class.java)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniqueWork("LoadMobileSettings", ExistingWorkPolicy.REPLACE, request)
    }
}
