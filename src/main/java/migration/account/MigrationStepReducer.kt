package migration.account

import migration.ErrorState
import migration.TransferredAccountMigrationEffect
import ru.quasano.money.migration_account.MigrationOutcome
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.withEffect

/**
 * Both when-expressions list a single case each, so adding an ErrorState subtype or
 * MigrationOutcome value stops this from compiling until handled.
 */
internal class MigrationStepReducer {

    fun reduce(
        state: ErrorState,
        action: MigrationOutcome
    ): Triple<ErrorState, Command<*, MigrationOutcome>?, TransferredAccountMigrationEffect?> {
        return when (state) {
            is ErrorState.Dismissed  -> reduceInitialState(state, action)
        }
    }

    private fun reduceInitialState(
        state: ErrorState.Dismissed,
        action: MigrationOutcome
    ): Triple<ErrorState, Command<*, MigrationOutcome>?, TransferredAccountMigrationEffect?> = when (action) {
        // Completion keeps the Dismissed state and emits TransferredAccountMigrationEffect.Idle as the effect.
        MigrationOutcome.Completed -> withEffect(state, TransferredAccountMigrationEffect.Idle)
    }
}
