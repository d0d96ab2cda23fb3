package ru.quasano.money.migration_account

/**
 * Actions of the account migration flow; the objects override toString for readable logging.
 */
sealed class AccountMigrationAction {
    object MigrateAccount: AccountMigrationAction() {
        override fun toString(): String {
            return "MigrateAccount"
        }
    }

    data class SuccessOfferLoad(val description: String): AccountMigrationAction()

    object FailOfferLoad: AccountMigrationAction() {
        override fun toString(): String {
            return "FailOfferLoad"
        }
    }

    object MigrationSuccess: AccountMigrationAction() {
        override fun toString(): String {
            return "MigrationSuccees"
        }
    }
}
