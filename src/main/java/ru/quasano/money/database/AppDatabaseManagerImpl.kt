/*
 * Empties the local tables on logout by calling each DAO's clear in turn inside one coroutine on
 * the given scope.
 */
package ru.quasano.money.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.database.LogoutCallback

class AppDatabaseManagerImpl(
    private val appDatabase: AppDatabase,
    private val databaseScope: CoroutineScope
) : LogoutCallback {

    override fun cleanAllTables() {
        // launch returns at once, so tables may still hold rows when cleanAllTables returns; the
        // clears run in order, and one that throws stops those after it.
        databaseScope.launch {
            appDatabase.getYmAccountDao().clear()
            appDatabase.getAppWidgetDataSource().clear()
            appDatabase.getMcbpCardStorage().clear()
            appDatabase.getOperationsDao().clear()
            appDatabase.getPaymentStorage().clear()
            appDatabase.getSearchQueryStorage().clear()
            appDatabase.getSbpBankStorage().clear()
            appDatabase.getShowcaseCategoryDao().clear()
            appDatabase.getShowcaseReferenceDao().clear()
        }
    }
}
