package ru.quasano.money.migration_account

/**
 * States of the account migration flow; the objects override toString for readable logging.
 */
sealed class MigrationState {
    object MigrateAccount: MigrationState() {
        override fun toString(): String {
            return "MigrateAccount"
        }
    }

    data class SuccessOfferLoad(val description: String): MigrationState()

    object FailOfferLoad: MigrationState() {
        override fun toString(): String {
            return "FailOfferLoad"
        }
    }

    object MigrationSuccess: MigrationState() {
        override fun toString(): String {
            return "MigrationSuccees"
        }
    }
}
