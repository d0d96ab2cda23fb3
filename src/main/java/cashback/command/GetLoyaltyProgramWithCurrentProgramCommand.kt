/*
 * Carries a program type and maps an outcome that pairs an optional program with a required one
 * into an action.
 */
package cashback.command

import api.result.Outcome
import app.loyalty.mapping.LoyaltyProgramDomain
import ru.evtatia.sdk.march.Command

data class GetLoyaltyProgramWithCurrentProgramCommand<out ACTION : Any>(
    val type: String,
    override val transform: (Outcome<Pair<LoyaltyProgramDomain?,LoyaltyProgramDomain>>) -> ACTION
) : Command<Outcome<Pair<LoyaltyProgramDomain?,LoyaltyProgramDomain>>, ACTION>
