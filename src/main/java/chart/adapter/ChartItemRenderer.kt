package chart.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartCardViewModel

/**
 * Tells the chart card list which cards stand for the same period (same id and view type) and
 * whether a card's content changed (the view models' equality).
 */
class ChartItemRenderer : DiffUtil.ItemCallback<ChartCardViewModel>() {

    override fun areItemsTheSame(oldItem: ChartCardViewModel, newItem: ChartCardViewModel): Boolean =
        oldItem.id == newItem.id && oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: ChartCardViewModel, newItem: ChartCardViewModel): Boolean =
        oldItem == newItem
}
