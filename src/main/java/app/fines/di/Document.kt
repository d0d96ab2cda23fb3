/*
 * A subscription row carrying an error flag, which is false by default.
 */
package app.fines.di

import ru.quasano.sdk.fines.domain.subscription.model.Subscription

data class Document(
    val subscription: Subscription,
    val error: Boolean = false
) : DocumentWrapper()
