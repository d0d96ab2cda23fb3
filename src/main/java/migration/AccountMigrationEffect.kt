package migration

/**
 * One-off events of the account migration screens (soft and hard), produced by
 * [migration.account.AccountMigrationReducer] and consumed by the fragments.
 */
sealed class AccountMigrationEffect {

    /**
     * The user asked to migrate: the screen opens the login for migration.
     */
    object ShowMigration : AccountMigrationEffect() {
        override fun toString(): String {
            return "ShowMigration"
        }
    }

    /**
     * The migration succeeded: the screen hands navigation back to its host and closes.
     */
    object ShowSuccess : AccountMigrationEffect() {
        override fun toString(): String {
            return "ShowSuccess"
        }
    }
}
