/*
 * Carries a program type and a cashback flag, with a mapper from a string outcome to an action.
 */
package cashback.command

import api.result.Outcome
import ru.evtatia.sdk.march.Command

data class ChangeLoyaltyProgramsCommand<out ACTION : Any>(
    val type: String,
    val isCashbackEnable: Boolean,
    override val transform: (Outcome<String>) -> ACTION
) : Command<Outcome<String>, ACTION>
