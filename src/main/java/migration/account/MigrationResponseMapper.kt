/*
 * Turns an offers Outcome into an action. A success with at least one item yields SuccessOfferLoad
 * with the first item's conditions. An empty list or any non-success outcome yields FailOfferLoad.
 */
package migration.account

import api.result.Outcome
import offers.api.model.OffersResponse
import ru.quasano.money.migration_account.AccountMigrationAction

object MigrationResponseMapper {
    @JvmStatic
    fun mapToAction(response: Outcome<OffersResponse>) = when (response) {
        is Outcome.Success -> if (response.value.items.isNotEmpty()) {
            AccountMigrationAction.SuccessOfferLoad(response.value.items.first().conditions)
        } else {
            AccountMigrationAction.FailOfferLoad
        }

        else -> AccountMigrationAction.FailOfferLoad
    }
}
