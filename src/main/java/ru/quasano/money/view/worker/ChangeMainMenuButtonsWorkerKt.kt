/*
 * Queues a one-time ChangeMainMenuButtonsWorker job that runs only while a network connection is
 * available. Each button's itemId is mapped to a MainMenuButton and stored by ordinal. The worker
 * reads the ordinals back through MainMenuButton.values(), so both sides depend on the same enum
 * order.
 */
@file:JvmName("ChangeMainMenuButtonsWorkerKt")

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
import app.mainmenu.MainMenuButtonMapper
import ui.items.MainMenuButtonItem2

internal fun enqueueMainMenuButtonsWork(context: Context, buttons: List<MainMenuButtonItem2>, accountProvider: AccountProvider) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val data = Data.Builder()
        .put("selected_buttons", buttons.map { MainMenuButtonMapper.fromCategoryId(it.itemId).ordinal }.toIntArray())
        .build()
    val request = OneTimeWorkRequest.Builder(ChangeMainMenuButtonsWorker::class.java)
        .setConstraints(constraints)
        .setInputData(data)
        .build()

    // The unique name includes the account number, so jobs for different accounts do not cancel
    // each other. REPLACE cancels an unfinished job for the same account, so only the latest
    // selection is sent.
    accountProvider.observeAccount { account ->
        WorkManager.getInstance(context).enqueueUniqueWork(
            "ChangeMainMenuButtons${account.accountNumber}",
            ExistingWorkPolicy.REPLACE, request
        )
    }
}
