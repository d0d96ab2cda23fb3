/*
 * Suspend operations that submit or dismiss a rating, each returning the next action.
 */
package rateme3

import velvidor.VelviDor
import ru.quasano.money.rateme.rating.RateMeAction

interface RateMeRepository {
    suspend fun submitRating(content: VelviDor): RateMeAction
    suspend fun dismissRating(): RateMeAction
}
