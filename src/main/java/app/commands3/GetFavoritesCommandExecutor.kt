/*
 * Executes GetFavoritesCommand by forwarding after and limit unchanged, nulls included, to
 * FavoritesApi.getFavorites. It then passes the resulting outcome through the command's transform.
 */
package app.commands3

import app.favorites.FavoritesApi

class GetFavoritesCommandExecutor<ACTION>(
    private val favoritesRepository: FavoritesApi,
) : CommandExecutor<ACTION, GetFavoritesCommand<ACTION>> {

    override suspend fun execute(
        command: GetFavoritesCommand<ACTION>,
    ): ACTION {
        return command.transform(
            favoritesRepository.getFavorites(
                after = command.after,
                limit = command.limit
            )
        )
    }
}
