package migration.account

import api.result.Outcome
import offers.api.model.OffersResponse
import ru.quasano.money.migration_account.MigrationState

object MigrationResponseMapper {
    @JvmStatic
    fun mapToAction(response: Outcome<OffersResponse>) = when (response) {
        is Outcome.Success -> if (response.value.items.isNotEmpty()) {
            MigrationState.SuccessOfferLoad(response.value.items.first().conditions)
        } else {
            MigrationState.FailOfferLoad
        }

        else -> MigrationState.FailOfferLoad
    }
}
