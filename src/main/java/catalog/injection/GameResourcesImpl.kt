/*
 * Maps each GameId to a localized title string, read through Android Resources, and to a drawable
 * resource id from R. Both when expressions are exhaustive without an else branch. Adding a
 * constant to GameId therefore stops this class from compiling until both mappings cover the new
 * constant.
 */
package catalog.injection

import android.content.res.Resources
import androidx.annotation.DrawableRes
import io.you.money.R
import ru.quasano.money.remoteconfig.model.GameId

internal class GameResourcesImpl(
    private val resource: Resources,
) : GameResources {

    /**
     * Resources.getString returns the text for the device's current configuration, so the title
     * follows the active locale.
     */
    override fun getGameTitle(id: GameId): String {
        return when (id) {
            GameId.MEMORIA -> {
                resource.getString(R.string.lifestyle_games_memoria)
            }
            GameId.MONEY_LANDIA -> {
                resource.getString(R.string.lifestyle_games_money_landia)
            }
            GameId.CYBERPUNK -> {
                resource.getString(R.string.lifestyle_games_cyberpunk)
            }
            GameId.YOOVILLAGE -> {
                resource.getString(R.string.lifestyle_games_yoovillage)
            }
        }
    }

    @DrawableRes
    override fun getGameIcon(id: GameId): Int {
        // Returns only the resource id. The caller loads the drawable.
        return when (id) {
            GameId.MEMORIA -> R.drawable.memoria
            GameId.MONEY_LANDIA -> R.drawable.moneylandia
            GameId.CYBERPUNK -> R.drawable.ic_cyberpunk
            GameId.YOOVILLAGE -> R.drawable.ic_yoovillage
        }
    }
}
