/*
 * Commands that each carry a transform turning a repository result into an ACTION; an executor
 * does the work and passes the result to that transform. GetPeriodsCommand also carries the period
 * to query.
 */
package qualavex

import api.result.Outcome
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.evtatia.sdk.march.Command

sealed class QualaVexCommand<INPUT, ACTION>(
    private val transformFunction: (INPUT) -> ACTION
) : Command<INPUT, ACTION> {

    data class GetCurrenciesCommand<ACTION>(
        override val transform: (Outcome<List<YmCurrency>>) -> ACTION
    ) : QualaVexCommand<Outcome<List<YmCurrency>>, ACTION>(transform)

    data class GetPeriodsCommand<ACTION>(
        val currentPeriod: SpendingPeriod,
        override val transform: (List<SpendingPeriod>) -> ACTION
    ) : QualaVexCommand<List<SpendingPeriod>, ACTION>(transform)

}
