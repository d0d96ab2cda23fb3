/*
 * Turns each AccountMigrationAction into the next LoadState, plus an optional command and an
 * optional one-off effect. The branch is chosen by the current state's subtype. While loading, an
 * offer result moves the screen to Content. In Content, success or a migrate request raises an
 * effect and leaves the state as it is.
 */
package migration.account

import migration.AccountMigrationEffect
import ru.quasano.money.migration_account.LoadState
import ru.quasano.money.migration_account.AccountMigrationAction
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.only
import ru.evtatia.sdk.march.withEffect

/**
 * Reduces AccountMigrationAction actions against the LoadState screen state, returning the next state, an
 * optional command and an optional one-off effect.
 */
class AccountMigrationReducer {


    fun reduce(
        state: LoadState,
        action: AccountMigrationAction
    ): Triple<LoadState, Command<*, AccountMigrationAction>?, AccountMigrationEffect?> {
        // The helper names are swapped against the states they take: Content goes to
        // reduceInitialState and LoadingState goes to reduceLoadedState.
        return when (state) {
            is LoadState.Content -> reduceInitialState(state, action)
            is LoadState.LoadingState -> reduceLoadedState(state, action)
        }
    }

    private fun reduceInitialState(
        state: LoadState.Content,
        action: AccountMigrationAction
    ): Triple<LoadState, Command<*, AccountMigrationAction>?, AccountMigrationEffect?> =
        when (action) {
            // Both handled actions keep the same Content state and only add an effect. Any other
            // action returns the state unchanged.
            AccountMigrationAction.MigrationSuccess -> withEffect(state, AccountMigrationEffect.ShowSuccess)
            AccountMigrationAction.MigrateAccount -> withEffect(state, AccountMigrationEffect.ShowMigration)
            else -> only(state)
        }

    /**
     * FailOfferLoad also leaves loading, as Content with a null description, so a failed fetch
     * still reaches Content. Other actions keep the loading state.
     */
    private fun reduceLoadedState(
        state: LoadState.LoadingState,
        action: AccountMigrationAction
    ): Triple<LoadState, Command<*, AccountMigrationAction>?, AccountMigrationEffect?> =
        when (action) {
            is AccountMigrationAction.SuccessOfferLoad -> only(
                LoadState.Content(
                    description = action.description
                )
            )

            is AccountMigrationAction.FailOfferLoad -> only(LoadState.Content(description = null))
            else -> only(state)
        }
}
