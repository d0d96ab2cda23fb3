/*
 * Shows a list of chart card models as RecyclerView rows, each drawn by a ChartCardView. The
 * injected item callback decides how list updates are diffed. Each item's view type enum becomes
 * its ordinal for RecyclerView, and holder creation maps that number back to the enum to pick a
 * holder. Both holder kinds stretch to the parent's width, and only FILLED cards enable the pie
 * chart.
 */
package chart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartCardViewModel
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartItemViewType
import ru.quasano.money.pfm.widget.ChartCardView

class ChartCardAdapter(diffCallback: DiffUtil.ItemCallback<ChartCardViewModel>) : ListAdapter<ChartCardViewModel, ChartCardAdapter.ChartViewHolder>(diffCallback) {

    /**
     * getItemViewType and onCreateViewHolder both use the same enum's order, so the number
     * round-trips.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        val item = getItem(position)
        // A reused holder gets the new item's model pushed in whole.
        holder.getChartView().setViewModel(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        val context = parent.context
        // viewType comes from getItemViewType, so it is always a valid index into values().
        val viewTypeById = ChartItemViewType.values()[viewType]
        return when (viewTypeById) {
            // Cards made in code start without layout params, so width and height are set here.
            ChartItemViewType.FILLED -> FilledViewHolder(ChartCardView(context).apply { setPieChartEnabled(true) })
                .also { it.getChartView().layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            ChartItemViewType.PROGRESS -> ProgressViewHolder(ChartCardView(context))
                .also { it.getChartView().layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        }
    }

    abstract class ChartViewHolder(private val view: ChartCardView) : RecyclerView.ViewHolder(view) {
        open fun getChartView() = view
    }

    private class FilledViewHolder(private val view: ChartCardView) : ChartViewHolder(view) {
        override fun getChartView() = view
    }

    private class ProgressViewHolder(private val view: ChartCardView) : ChartViewHolder(view) {
        override fun getChartView() = view
    }
}
