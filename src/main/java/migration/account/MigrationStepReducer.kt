package migration.account

import migration.TransferredAccountMigrationState
import migration.TransferredAccountMigrationEffect
import ru.quasano.money.migration_account.MigrationOutcome
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.withEffect

/**
 * Both when-expressions list a single case each, so adding a TransferredAccountMigrationState subtype or
 * MigrationOutcome value stops this from compiling until handled.
 */
internal class MigrationStepReducer {

    fun reduce(
        state: TransferredAccountMigrationState,
        action: MigrationOutcome
    ): Triple<TransferredAccountMigrationState, Command<*, MigrationOutcome>?, TransferredAccountMigrationEffect?> {
        return when (state) {
            is TransferredAccountMigrationState.Dismissed  -> reduceInitialState(state, action)
        }
    }

    private fun reduceInitialState(
        state: TransferredAccountMigrationState.Dismissed,
        action: MigrationOutcome
    ): Triple<TransferredAccountMigrationState, Command<*, MigrationOutcome>?, TransferredAccountMigrationEffect?> = when (action) {
        // Completion keeps the Dismissed state and emits TransferredAccountMigrationEffect.Idle as the effect.
        MigrationOutcome.Completed -> withEffect(state, TransferredAccountMigrationEffect.Idle)
    }
}
