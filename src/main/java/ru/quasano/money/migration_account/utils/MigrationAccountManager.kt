package ru.quasano.money.migration_account.utils

import account.AccountProvider
import account.observeWithLifecycle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.remoteconfig.RemoteConfigProvider

/**
 * Decides migration from the remote config flag and from the observed account's id; holds no state
 * of its own.
 */
class MigrationAccountManager(
    private val accountManager: AccountProvider,
    private val appConfig: RemoteConfigProvider
) {

    /**
     * Checks if the migration of account is required.
     * @return `true` if migration is required, otherwise `false`
     */
    fun isMigrationRequired(): Boolean {
        // Depends only on the config's test mode, not on any account.
        return appConfig.isTestMode
    }

    /**
     * Observes the current account while the activity is at least started
     * @param activity Current activity
     * @param onShouldMigrate The callback receiving whether the account has no account id
     */
    fun shouldMigrateAccount(
        activity: FragmentActivity,
        onShouldMigrate: (Boolean) -> Unit
    ) {
        accountManager.observeWithLifecycle(activity, Lifecycle.State.STARTED) {
            // An empty account id means the account still needs migrating; the callback may fire
            // again on each new account emission while started.
            val shouldMigrate = it.accountId.isEmpty()
            onShouldMigrate.invoke(shouldMigrate)
        }
    }
}
