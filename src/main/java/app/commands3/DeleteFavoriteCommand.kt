/*
 * Command carrying a favorite id, whose Outcome<DeleteFavoriteResult> is turned into an action by
 * transform.
 */
package app.commands3

import api.result.Outcome
import wq.DeleteFavoriteResult
import ru.evtatia.sdk.march.Command

data class DeleteFavoriteCommand<ACTION>(
    override val transform: (Outcome<DeleteFavoriteResult>) -> ACTION,
    val id: String,
) : Command<Outcome<DeleteFavoriteResult>, ACTION>
