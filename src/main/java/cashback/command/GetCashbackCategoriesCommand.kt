/*
 * Requests cashback category groups paired with a boolean, and maps that combined outcome into an
 * action.
 */
package cashback.command

import api.result.Outcome
import ru.quasano.money.cashback.domain.CategoryGroupDomain
import ru.evtatia.sdk.march.Command

data class GetCashbackCategoriesCommand<out ACTION : Any>(
    override val transform: (Outcome<Pair<List<CategoryGroupDomain>, Boolean>>) -> ACTION
) : Command<Outcome<Pair<List<CategoryGroupDomain>, Boolean>>, ACTION>
