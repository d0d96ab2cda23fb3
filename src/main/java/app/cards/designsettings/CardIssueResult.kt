/*
 * Outcome of a card issue request: either a failure or the loaded categories, each with optional
 * preset issue parameters.
 */
package app.cards.designsettings

import api.error.Failure2
import app.cards.issuance2.Category
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters

sealed class CardIssueResult {
    data class Fail(val failure: Failure2, val presetParameters: IssueParameters?) : CardIssueResult()
    data class Result(val items: List<Category>, val presetParameters: IssueParameters?) : CardIssueResult()
}
