package ru.quasano.money.migration_account

import android.content.Intent

/**
 * Navigation out of the migration screens, provided by the activity that hosts them
 * (MigrationAccountActivity).
 */
interface MigrationAccountIntegration {

    /**
     * The login intent that continues the transferred-account process.
     */
    fun getNextIntent(): Intent

    /**
     * The login intent that starts the account migration.
     */
    fun getBackIntent(): Intent

    /**
     * Opens the wallet once the migration has succeeded.
     */
    fun navigateBack()
}
