package migration.account

import migration.AccountMigrationEffect
import ru.quasano.money.migration_account.LoadState
import ru.quasano.money.migration_account.MigrationState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.Transitions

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
            is LoadState.ContentState -> reduceInitialState(state, action)
            is LoadState.LoadingState -> reduceLoadedState(state, action)
        }
    }

    /**
     * Once content is shown, only success and migrate actions emit effects; the state itself is
     * never replaced here.
     */
    private fun reduceInitialState(state: LoadState.ContentState, action: MigrationState) =
        when (action) {
            MigrationState.MigrationSuccess -> Transitions.stateWithEffect(state, AccountMigrationEffect.ShowSuccess)
            MigrationState.MigrateAccount -> Transitions.stateWithEffect(state, AccountMigrationEffect.ShowMigration)
            else -> Transitions.stateOnly(state)
        }

    /**
     * Both load success and failure leave loading for content, so the screen never stays on
     * loading after an offer result; failure yields a null description.
     */
    private fun reduceLoadedState(state: LoadState.LoadingState, action: MigrationState) =
        when (action) {
            is MigrationState.SuccessOfferLoad -> Transitions.stateOnly(
                LoadState.ContentState(
                    description = action.description
                )
            )

            is MigrationState.FailOfferLoad -> Transitions.stateOnly(LoadState.ContentState(description = null))
            else -> Transitions.stateOnly(state)
        }
}
