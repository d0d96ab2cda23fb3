package spending

import api.result.Outcome
import app.spending.FennoLiaContent
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Filters of the spending analysis: the periods and currencies the user may pick and the selection a screen starts
 * from.
 */
interface FilterRepository {

    /**
     * The periods offered instead of [currentPeriod]: the current week, month and year.
     */
    fun getPeriods(currentPeriod: SpendingPeriod): List<SpendingPeriod>

    /**
     * The currencies of the user's accounts.
     */
    fun loadCurrencies(): Outcome<List<YmCurrency>>

    /**
     * The content a screen starts from: the current month in the first known currency.
     */
    fun getDefaultFilters(): FennoLiaContent
}
