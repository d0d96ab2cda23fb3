/*
 * Suspending source that yields one bonus action per call.
 */
package wallet.points

import app.bonus.BonusAction

interface ActionSource {
    suspend fun fetchAction(): BonusAction
}
