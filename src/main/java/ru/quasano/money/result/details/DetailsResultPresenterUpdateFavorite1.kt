/*
 * Toggles a history record's favorite state through the presenter's favoriteRepository and routes
 * the outcome back into the presenter. invoke chooses the repository call by record.isEnabled,
 * sends favorite analytics only on success, then hands success to handleFavoriteUpdateResult or
 * wraps failure in a FavoriteUpdateError view command.
 */
package ru.quasano.money.result.details

import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.model.HistoryRecordPayment
import api.result.Outcome

internal class ToggleFavorite(
        private val record: HistoryRecord,
        private val presenter: DetailsResultPresenter
) : () -> Unit {

    /**
     * On both branches scid is the payment's scid as text; for a record that is not a
     * HistoryRecordPayment the safe cast gives null, and toString turns it into the string "null".
     */
    override fun invoke() {
        // Enabled records are removed from favorites, the others are added
        val result: Outcome<*>? = if (record.isEnabled) {
            // Without a favorite id there is nothing to remove, so result stays null and nothing
            // is sent or shown.
            record.favoriteId?.let { favoriteTitle ->
                (record as? HistoryRecordPayment)?.scid.toString().let { scid ->
                    presenter.favoriteRepository.getPatternDetails(favoriteTitle, scid)
                        .also { if (it is Outcome.Success<*>) presenter.sendFavoriteAnalytics(false, scid) }
                }
            }
        } else {
            (record as? HistoryRecordPayment)?.scid.toString().let { scid ->
                presenter.favoriteRepository.getRepeatInfo(record.id, scid)
                    .also { if (it is Outcome.Success<*>) presenter.sendFavoriteAnalytics(true, scid) }
            }
        }

        // Analytics were already sent inside the branches, so only the presenter and view handling
        // remains here.
        when (result) {
            is Outcome.Success<*> -> presenter.handleFavoriteUpdateResult(result, record)
            is Outcome.Failure -> {
                // The failure's error is turned into display text by the resource manager before
                // it is wrapped in a view command.
                val message = presenter.resourceManager.getFailureMessage(result.error)
                presenter.updateView(FavoriteUpdateError(message))
            }
            // Null arises only when an enabled record has no favoriteId.
            null -> Unit
        }
    }
}
