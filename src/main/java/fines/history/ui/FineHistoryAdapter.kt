/*
 * Lists payment history items using one row layout. Each row shows the item's formatted amount as
 * its title and its payment time as its subtitle. setFines swaps in a new list and redraws all
 * rows, and clicks pass through each holder to the listener together with the item's current
 * position.
 */
package fines.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.DocumentSlots
import app.common2.LayoutIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.data.network.history.model.PaymentsHistoryResponse
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorTagLargeView
import java.text.SimpleDateFormat
import java.util.Locale

internal class FineHistoryAdapter(
    private val listener: FineClickListener,
    private var fines: List<PaymentsHistoryResponse.HistoryItem> = emptyList()
) : RecyclerView.Adapter<FineHistoryAdapter.FineViewHolder>() {

    override fun getItemCount(): Int = fines.size

    override fun onBindViewHolder(holder: FineViewHolder, position: Int) {
        holder.bind(fines[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FineViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.layoutFineItem, parent, false)

        return FineViewHolder(view)
    }

    fun setFines(data: List<PaymentsHistoryResponse.HistoryItem>) {
        // Keeps the given list itself rather than a copy, and redraws every row.
        this.fines = data
        notifyDataSetChanged()
    }

    internal inner class FineViewHolder(
        private val containerView: View
    ) : RecyclerView.ViewHolder(containerView), View.OnClickListener {

        init {
            containerView.setOnClickListener(this)
        }

        /**
         * One formatter per holder. The pattern gives the day, the full month name in the default
         * locale, the year and a 24-hour time, ending in a trailing space.
         */
        private val dateFormat = SimpleDateFormat("d MMMM yyyy, HH:mm ", Locale.getDefault())

        override fun onClick(v: View) {
            // Reads the position at click time; NO_POSITION means the holder no longer maps to an
            // item, and the click is ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onFineClick(fines[position], position)
            }
        }

        /**
         * Both fields go to the same cached ItemVectorTagLargeView, and the cast fails if the
         * layout lacks ViewIds.fineItem.
         */
        fun bind(fine: PaymentsHistoryResponse.HistoryItem) {
            (findCachedView(ViewIds.fineItem) as ItemVectorTagLargeView).title =
                DocumentSlots.formatAmount(fine.paymentAmount.amount)
            (findCachedView(ViewIds.fineItem) as ItemVectorTagLargeView).subTitle =
                dateFormat.format(fine.paymentDateTime)

        }

        /**
         * Declared after init, as is dateFormat, so neither may be used from init. A lookup that
         * finds nothing is not cached and is retried.
         */
        private val viewCache: MutableMap<Int, View> = mutableMapOf()
        private fun findCachedView(id: Int): View? {
            return viewCache[id] ?: containerView.findViewById<View?>(id)?.also { view ->
                viewCache[id] = view
            }
        }
    }

    internal interface FineClickListener {
        fun onFineClick(fine: PaymentsHistoryResponse.HistoryItem, position: Int)
    }
}
