/*
 * Executes DeleteFavoriteCommand by passing its id to FavoritesApi.getOperationTemplate and
 * mapping the returned outcome through the command's transform.
 */
package app.commands3

import app.favorites.FavoritesApi

class DeleteFavoriteCommandExecutor<ACTION>(
    private val favoritesRepository: FavoritesApi,
) : CommandExecutor<ACTION, DeleteFavoriteCommand<ACTION>> {

    override suspend fun execute(
        command: DeleteFavoriteCommand<ACTION>,
    ): ACTION {
        return command.transform(
            favoritesRepository.getOperationTemplate(command.id)
        )
    }
}
