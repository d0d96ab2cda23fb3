/*
 * Sets every item's right icon according to edit mode, then passes the items to transform as a new
 * mutable list.
 */
package app.commands3

import app.favorites.items.FavoriteItem
import favorites.DrawableIds
import ru.evtatia.sdk.gui.gui.DrawableRes2

class PrepareFavoritesIndexesCommandHandler<ACTION> :
    CommandExecutor<ACTION, PrepareFavoritesIndexesCommand<ACTION>> {

    override suspend fun execute(command: PrepareFavoritesIndexesCommand<ACTION>): ACTION {
        return command.items.map { item ->
            item.apply {
                // apply changes each original item in place, so the caller's items are updated as
                // well.
                rightIcon = if (command.editMode) DrawableIds.firstIcon else DrawableRes2.x
            }
        }.let {
            command.transform(it.toMutableList())
        }
    }
}
