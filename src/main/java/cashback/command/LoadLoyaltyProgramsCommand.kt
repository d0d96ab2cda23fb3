/*
 * Has no parameters of its own; it only maps the outcome of a loyalty program list to an action.
 */
package cashback.command

import api.result.Outcome
import app.loyalty.mapping.LoyaltyProgramDomain
import ru.evtatia.sdk.march.Command

data class LoadLoyaltyProgramsCommand<out ACTION : Any>(
    override val transform: (Outcome<List<LoyaltyProgramDomain>>) -> ACTION
) : Command<Outcome<List<LoyaltyProgramDomain>>, ACTION>
