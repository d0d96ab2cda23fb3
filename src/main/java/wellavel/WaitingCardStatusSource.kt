/*
 * Declares a suspending lookup that turns an id into a CardAction.
 */
package wellavel

import carddelivery.CardAction

interface WaitingCardStatusSource {
    suspend fun fetchStatus(id: String): CardAction
}
