/*
 * Carries one category id to look up and the mapper that turns the resulting category-group
 * outcome into an action.
 */
package cashback.command

import api.result.Outcome
import ru.quasano.money.cashback.domain.CategoryGroupDomain
import ru.evtatia.sdk.march.Command

data class ChangeCashbackCategoryCommand<out ACTION : Any>(
    val categoryId: String,
    override val transform: (Outcome<List<CategoryGroupDomain>>) -> ACTION
) : Command<Outcome<List<CategoryGroupDomain>>, ACTION>
