/*
 * Queues a one-time ChangeSelectedThemeWorker job, limited to a connected network. The job carries
 * two ordinals: the ThemeMode ordinal and the ordinal of the Theme that toTheme derives from the
 * ColorTheme. The worker turns both ordinals back into enum constants by index.
 */
@file:JvmName("ChangeSelectedThemeWorkerKt")

package ru.quasano.money.view.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import account.AccountProvider
import account.observeAccount
import ui.theme.ColorTheme
import ru.quasano.money.utils.toTheme

internal fun enqueueSelectedThemeWork(
    context: Context,
    theme: ColorTheme,
    accountProvider: AccountProvider
) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val data = Data.Builder()
        .put("night_mode", theme.themeMode.ordinal)
        .put("selected_theme", theme.toTheme().ordinal)
        .build()
    val request = OneTimeWorkRequest.Builder(ChangeSelectedThemeWorker::class.java)
        .setConstraints(constraints)
        .setInputData(data)
        .build()

    // The unique name is keyed by account number and uses REPLACE. A newer theme choice for the
    // same account therefore cancels one still waiting, while other accounts' jobs are left alone.
    accountProvider.observeAccount { account ->
        WorkManager.getInstance(context).enqueueUniqueWork(
            "ChangeSelectedTheme${account.accountNumber}",
            ExistingWorkPolicy.REPLACE, request
        )
    }
}
