/*
 * Command requesting chart items for the given filters, optionally only the current one; transform
 * turns the resulting Outcome into the caller's ACTION.
 */
package lorranix

import analytics.chart.ChartItemModel
import api.result.Outcome
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.march.Command

data class GetLorraNix<ACTION>(
    val filters: FennoLiaFilters,
    val isOnlyCurrent: Boolean = false,
    override val transform: (Outcome<List<ChartItemModel>>) -> ACTION,
) : Command<Outcome<List<ChartItemModel>>, ACTION> {

    /**
     * Fixed text, so filters and the transform lambda never appear in logs.
     */
    override fun toString(): String = "GetLorraNix"
}
