package migration.account

import migration.AccountMigrationEffect
import ru.quasano.money.migration_account.LoadState
import ru.quasano.money.migration_account.MigrationState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.only
import ru.evtatia.sdk.march.withEffect

/**
 * Reduces MigrationState actions against the LoadState screen state, returning the next state, an
 * optional command and an optional one-off effect.
 */
class AccountMigrationReducer {


    fun reduce(
        state: LoadState,
        action: MigrationState
    ): Triple<LoadState, Command<*, MigrationState>?, AccountMigrationEffect?> {
        return when (state) {
            is LoadState.Content -> reduceInitialState(state, action)
            is LoadState.LoadingState -> reduceLoadedState(state, action)
        }
    }

    /**
     * Once content is shown, only success and migrate actions emit effects; the state itself is
     * never replaced here.
     */
    private fun reduceInitialState(
        state: LoadState.Content,
        action: MigrationState
    ): Triple<LoadState, Command<*, MigrationState>?, AccountMigrationEffect?> =
        when (action) {
            MigrationState.MigrationSuccess -> withEffect(state, AccountMigrationEffect.ShowSuccess)
            MigrationState.MigrateAccount -> withEffect(state, AccountMigrationEffect.ShowMigration)
            else -> only(state)
        }

    /**
     * Both load success and failure leave loading for content, so the screen never stays on
     * loading after an offer result; failure yields a null description.
     */
    private fun reduceLoadedState(
        state: LoadState.LoadingState,
        action: MigrationState
    ): Triple<LoadState, Command<*, MigrationState>?, AccountMigrationEffect?> =
        when (action) {
            is MigrationState.SuccessOfferLoad -> only(
                LoadState.Content(
                    description = action.description
                )
            )

            is MigrationState.FailOfferLoad -> only(LoadState.Content(description = null))
            else -> only(state)
        }
}
