package transformer

import api.result.Outcome
import pfm.spending.TopSpendingPage
import topspending.TopSpendingAction

/**
 * Turns the loaded top spending into [TopSpendingAction.Loaded], a failed load into [TopSpendingAction.Failed].
 */
fun Outcome<TopSpendingPage>.transformTopSpendingPageResponse(): TopSpendingAction = when (this) {
    is Outcome.Success -> TopSpendingAction.Loaded(value)
    is Outcome.Failure -> TopSpendingAction.Failed(error)
}
