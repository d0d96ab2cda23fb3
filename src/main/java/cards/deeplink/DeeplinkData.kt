/*
 * Immutable value holding a deeplink's host, an optional path and optional IssueParameters.
 */
package cards.deeplink

import ru.quasano.money.cards.order.coordinator.domain.IssueParameters

data class DeeplinkData(
    val host: String,
    val path: String?,
    val issueParameters: IssueParameters?
)
