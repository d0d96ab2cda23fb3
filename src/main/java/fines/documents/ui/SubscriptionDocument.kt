package fines.documents.ui

import ru.quasano.sdk.fines.domain.subscription.model.Subscription

/**
 * A row of one subscribed document; the adapter shows its title, number and auto payment state.
 */
data class SubscriptionDocument(val subscription: Subscription) : DocumentWrapper()
