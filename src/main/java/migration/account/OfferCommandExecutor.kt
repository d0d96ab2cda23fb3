/*
 * Runs account migration commands. For a LoadOffersCommand, it asks the repository for one offer
 * (limit 1) for the command's place and passes that result through the command's transform to get
 * an action. Any other command throws IllegalStateException.
 */
package migration.account

import offers.command.LoadOffersCommand
import repository.OfferApiRepository
import ru.quasano.money.migration_account.AccountMigrationAction
import ru.evtatia.sdk.march.Command

internal class OfferCommandExecutor(private val offerApiRepository: OfferApiRepository) {

    suspend fun execute(command: Command<*, out AccountMigrationAction>): AccountMigrationAction =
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
