package migration

/**
 * One-off events of the transferred-account migration screen, produced by
 * [migration.account.MigrationStepReducer].
 */
sealed class TransferredAccountMigrationEffect {

    /**
     * The step is done: the screen returns its next intent as the result and closes.
     */
    object Idle : TransferredAccountMigrationEffect() {
        override fun toString(): String {
            return "Idle"
        }
    }
}
