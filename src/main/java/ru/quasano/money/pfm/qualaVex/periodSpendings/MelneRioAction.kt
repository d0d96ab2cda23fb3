package ru.quasano.money.pfm.qualaVex.periodSpendings

import analytics.chart.ChartItemModel
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartType
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

/**
 * Actions of the spending chart block of the spending analysis screen.
 */
sealed class MelneRioAction {

    /**
     * The filters were reset or the last chart card was reached: load the chart for [filters].
     */
    data class Load(val filters: FennoLiaFilters) : MelneRioAction()

    /**
     * The filters changed while the chart is shown: load it again for [filters], keeping the shown chart.
     */
    data class Reload(val filters: FennoLiaFilters) : MelneRioAction()

    /**
     * The filters were applied again: load only the current period for [filters] anew.
     */
    data class Refresh(val filters: FennoLiaFilters) : MelneRioAction()

    /**
     * The chart was loaded, newest period first.
     */
    data class Loaded(val chart: List<ChartItemModel>) : MelneRioAction()

    /**
     * The chart could not be loaded.
     */
    data class Failure(val failure: api.error.Failure) : MelneRioAction()

    /**
     * The chart card at [position] was snapped to.
     */
    data class PositionSelected(val position: Int) : MelneRioAction()

    /**
     * The user switched the chart to [type]; the block itself redraws the cards.
     */
    data class ChartTypeChanged(val type: ChartType) : MelneRioAction()
}
