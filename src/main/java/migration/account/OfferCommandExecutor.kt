package migration.account

import offers.command.LoadOffersCommand
import repository.OfferApiRepository
import ru.quasano.money.migration_account.MigrationState
import ru.evtatia.sdk.march.Command

internal class OfferCommandExecutor(private val offerApiRepository: OfferApiRepository) {

    /**
     * Only LoadOffersCommand is handled; any other command throws IllegalStateException, so new
     * command types must be added here.
     */
    suspend fun execute(command: Command<*, out MigrationState>): MigrationState =
        when (command) {
            is LoadOffersCommand -> command.transform(
                offerApiRepository.getOfferFeed(
                    limit = 1,
                    placeType = command.place
                )
            )

            else -> {
                error("can't execute command $command")
            }
        }
}
