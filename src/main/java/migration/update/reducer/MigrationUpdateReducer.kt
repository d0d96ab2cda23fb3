/*
 * Pure state machine for the migration-update screen: reduce picks a handler by the current state,
 * and each handler maps an action to a new state plus an optional effect.
 */
package migration.update.reducer

import ru.quasano.money.migration_update.MigrationUpdateAction
import ru.quasano.money.migration_update.MigrationUpdateEffect
import ru.quasano.money.migration_update.MigrationUpdateState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.only
import ru.evtatia.sdk.march.withEffect

class MigrationUpdateReducer {

    /**
     * Handles the Content state: only Update has an effect, a ShowStore effect built via
     * withEffect, while every other action leaves the state as is.
     */
    private fun reduceInitialState(
        state: MigrationUpdateState.Content,
        action: MigrationUpdateAction,
    ): Triple<MigrationUpdateState, Command<*, MigrationUpdateAction>?, MigrationUpdateEffect?> = when (action) {
        is MigrationUpdateAction.Update -> withEffect(
            state,
            MigrationUpdateEffect.ShowStore(action.packageName),
        )

        else -> only(state)
    }

    /**
     * Handles the Loading state; the when lists Update, SuccessOfferLoad and Close with no else,
     * so the compiler requires these to be all action types.
     */
    private fun reduceLoadedState(
        state: MigrationUpdateState.Loading,
        action: MigrationUpdateAction,
    ): Triple<MigrationUpdateState, Command<*, MigrationUpdateAction>?, MigrationUpdateEffect?> = when (action) {
        is MigrationUpdateAction.Update -> withEffect(
            state,
            MigrationUpdateEffect.ShowStore(action.packageName),
        )

        is MigrationUpdateAction.SuccessOfferLoad -> only(
            MigrationUpdateState.Content(
                title = state.title,
                subtitle = action.description,
                features = state.features,
                packageName = state.packageName
            )
        )

        is MigrationUpdateAction.Close -> only(
            MigrationUpdateState.Content(
                title = state.title,
                subtitle = state.subtitle,
                features = state.features,
                packageName = state.packageName
            )
        )
    }

    /**
     * business logic for Migration with update screen
     */
    fun reduce(
        state: MigrationUpdateState,
        action: MigrationUpdateAction,
    ): Triple<MigrationUpdateState, Command<*, MigrationUpdateAction>?, MigrationUpdateEffect?> = when (state) {
        is MigrationUpdateState.Content -> reduceInitialState(state, action)
        is MigrationUpdateState.Loading -> reduceLoadedState(state, action)
    }
}
