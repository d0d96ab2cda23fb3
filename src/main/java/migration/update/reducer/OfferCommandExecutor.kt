/*
 * Runs screen commands: a LoadOffersCommand requests the offer feed for its place with limit 1 and
 * lets the command turn the Outcome into an action.
 */
package migration.update.reducer

import repository.OfferApiRepository
import offers.command.LoadOffersCommand
import ru.quasano.money.migration_update.MigrationUpdateAction
import ru.evtatia.sdk.march.Command

internal class OfferCommandExecutor constructor(
    private val offerApiRepository: OfferApiRepository
) {

    suspend operator fun invoke(command: Command<*, out MigrationUpdateAction>): MigrationUpdateAction {
        return when (val localCommand = command) {
            is LoadOffersCommand -> {
                localCommand.transform(
                    offerApiRepository.getOfferFeed(
                        limit = 1,
                        placeType = localCommand.place,
                    ),
                )
            }

            else -> throw IllegalStateException("can't execute command $localCommand")
        }
    }
}
