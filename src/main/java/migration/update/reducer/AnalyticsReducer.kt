/*
 * Wraps MigrationUpdateReducer to add analytics without changing its results: a screen event is
 * sent once on construction, and a go-to-store event after each Update action is reduced.
 */
package migration.update.reducer

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.migration_update.MigrationUpdateAction
import ru.quasano.money.migration_update.MigrationUpdateEffect
import ru.quasano.money.migration_update.MigrationUpdateState
import ru.evtatia.sdk.march.Command

class AnalyticsReducer(
    private val analyticsCategory: String,
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: MigrationUpdateReducer
) {

    init {
        // Fires when the reducer is built, not on each reduce; for category "migration" the event
        // is "blockScreen.migration".
        analyticsSender.onEvent(AnalyticsEvent("blockScreen.$analyticsCategory"))
    }

    fun reduce(
        state: MigrationUpdateState,
        action: MigrationUpdateAction
    ): Triple<MigrationUpdateState, Command<*, MigrationUpdateAction>?, MigrationUpdateEffect?> {
        // Business logic runs first; its result is returned untouched, so the event is sent after
        // a thrown exception would already have propagated.
        val result = businessLogic.reduce(state, action)
        // Checked for any state, so Update in both Content and Loading is tracked.
        if (action is MigrationUpdateAction.Update) {
            analyticsSender.onEvent(AnalyticsEvent("blockScreen.$analyticsCategory.GoToStore"))
        }
        return result
    }
}
