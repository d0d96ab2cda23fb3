/*
 * Carries a queue of operation id and index pairs to save, with a transform for the final outcome.
 */
package app.commands3

import api.result.Outcome
import wq.FavoritesEditIndexResponse
import ru.evtatia.sdk.march.Command
import java.util.Queue

data class SaveFavoritesIndexesCommand<ACTION>(
    override val transform: (Outcome<out FavoritesEditIndexResponse>) -> ACTION,
    val resortedItems: Queue<Pair<String, Int>>
) : Command<Outcome<out FavoritesEditIndexResponse>, ACTION>
