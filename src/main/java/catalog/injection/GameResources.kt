/*
 * Looks up a display title and a drawable icon for a game by its id.
 */
package catalog.injection

import androidx.annotation.DrawableRes
import ru.quasano.money.remoteconfig.model.GameId

interface GameResources {

    fun getGameTitle(id: GameId): String
    @DrawableRes
    fun getGameIcon(id: GameId): Int
}
