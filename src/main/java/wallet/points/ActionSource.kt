package wallet.points

import app.bonus.BonusState

/**
 * Supplies the action that drives the bonus screen.
 */
interface ActionSource {
    suspend fun fetchAction(): BonusState
}
