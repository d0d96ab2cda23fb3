/*
 * Contract for mapping one IntentDispatcher to another.
 */
package app.network.errors2

import broadcast.IntentDispatcher

interface ReceiverTransform {

    fun transform(receiver: IntentDispatcher): IntentDispatcher
}
