/*
 * Contract for finding and removing contactless cards by account id, plus an availability flag and
 * a reset.
 */
package app.contactless.card

import ru.quasano.money.contactless.ContactlessCard

interface ContactlessCardRepository {

    fun getCard(accountId: String): ContactlessCard?

    fun removeCard(accountId: String)

    val isAvailable: Boolean

    fun reset()
}
