/*
 * Command asking for favorites with optional after and limit values, both null by default. Its
 * transform maps the response outcome to an action.
 */
package app.commands3

import api.result.Outcome
import wq.FavoritesGetSuccessResponse
import ru.evtatia.sdk.march.Command

data class GetFavoritesCommand<ACTION>(
    override val transform: (Outcome<FavoritesGetSuccessResponse>) -> ACTION,
    val after: String? = null,
    val limit: Int? = null,
) : Command<Outcome<FavoritesGetSuccessResponse>, ACTION>
