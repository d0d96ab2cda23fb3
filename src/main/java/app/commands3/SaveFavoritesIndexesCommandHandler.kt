/*
 * Sends the queued index changes one at a time and stops at the first failure.
 */
package app.commands3

import api.result.Outcome
import app.favorites.FavoritesApi
import wq.FavoritesEditIndexSuccessResponse

class SaveFavoritesIndexesCommandHandler<ACTION>(
    private val favoritesRepository: FavoritesApi
) : CommandExecutor<ACTION, SaveFavoritesIndexesCommand<ACTION>> {

    override suspend fun execute(command: SaveFavoritesIndexesCommand<ACTION>): ACTION {
        while (!command.resortedItems.isEmpty()) {
            // peek leaves the head in place, so it is only dropped after the repository call
            // succeeds.
            val (operationId, index) = command.resortedItems.peek()
            // The stored index is sent plus one: for example, index 0 is sent as 1.
            when (val result = favoritesRepository.getOperationDetails(operationId, index + 1)) {
                is Outcome.Success -> command.resortedItems.remove()
                is Outcome.Failure -> return command.transform(result)
            }
        }
        // Reached only when every queued pair succeeded; failed and later pairs stay in the
        // caller's queue.
        return command.transform(Outcome.Success(FavoritesEditIndexSuccessResponse()))
    }
}
