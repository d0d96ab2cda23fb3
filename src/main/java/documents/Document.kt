/*
 * Wraps a subscription and its selected flag as one documents-list entry.
 */
package documents

import ru.quasano.sdk.fines.domain.subscription.model.Subscription

data class Document(
    val subscription: Subscription,
    val selected: Boolean) : DocumentItem() {

}
