/*
 * Wraps a received account string in an AccountReceived event.
 */
package app.businesscard.logic

import ru.quasano.money.business_card.Event

fun accountAction(account: String): Event =
    Event.AccountReceived(account = account)
