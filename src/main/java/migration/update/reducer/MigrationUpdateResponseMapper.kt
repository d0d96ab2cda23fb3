/*
 * Turns an offer feed result into a screen action: Success with at least one item gives
 * SuccessOfferLoad carrying the first item's conditions; an empty list or any non-Success result
 * gives Close.
 */
package migration.update.reducer

import api.result.Outcome
import offers.api.model.OffersResponse
import ru.quasano.money.migration_update.MigrationUpdateAction

fun toAction(response: Outcome<OffersResponse>): MigrationUpdateAction =
    when (response) {
        is Outcome.Success -> {
            if (response.value.items.isNotEmpty()) {
                // Only the first item is used; later items are ignored.
                MigrationUpdateAction.SuccessOfferLoad(response.value.items.first().conditions)
            } else {
                MigrationUpdateAction.Close
            }
        }

        else -> MigrationUpdateAction.Close
    }
