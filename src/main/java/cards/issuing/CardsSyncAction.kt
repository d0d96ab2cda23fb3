package cards.issuing

import api.result.Outcome

/**
 * A single card synchronisation step that reports only success or failure, with no payload.
 */
interface CardsSyncAction {
    suspend fun execute(): Outcome<Unit>
}
