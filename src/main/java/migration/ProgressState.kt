package migration

/**
 * One-off events of the transferred-account migration screen, produced by
 * [migration.account.MigrationStepReducer].
 */
sealed class ProgressState {

    /**
     * The step is done: the screen returns its next intent as the result and closes.
     */
    object Idle : ProgressState() {
        override fun toString(): String {
            return "Idle"
        }
    }
}
