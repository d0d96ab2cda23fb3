package migration

/**
 * States of the transferred-account migration screen, reduced by
 * [migration.account.MigrationStepReducer]; the screen starts and stays in [Dismissed].
 */
sealed class TransferredAccountMigrationState {

    /**
     * The screen shows its body text and waits for the user to go on.
     */
    object Dismissed : TransferredAccountMigrationState() {
        override fun toString(): String {
            return "Dismissed"
        }
    }
}
