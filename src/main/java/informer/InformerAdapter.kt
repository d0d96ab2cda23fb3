/*
 * Shows a list of informer models and builds each row in code as a SingleInformerView, binding the
 * model together with the click listener. ListAdapter diffs each new list against the old one by
 * each item's informerModel and redraws only the rows that changed.
 */
package informer

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.informer.presentation.SingleInformerViewDataModel
import ru.quasano.money.informer.widget.SingleInformerView

/**
 * Lists informers, one [SingleInformerView] each; a tap on one goes to [clickListener].
 */
class InformerAdapter(
    private val clickListener: InformerClickListener
) : ListAdapter<SingleInformerViewDataModel, InformerAdapter.ViewHolder>(DiffCallback) {

    /**
     * There is a single view type, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = SingleInformerView(parent.context).apply {
            // The view is built in code with no parent, so it is given RecyclerView params here:
            // full width, and height taken from its content.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Model and listener are set on every bind, so a recycled view shows the item at its new
        // position.
        holder.view.setModel(getItem(position), clickListener)
    }

    class ViewHolder(val view: SingleInformerView) : RecyclerView.ViewHolder(view)

    private object DiffCallback : DiffUtil.ItemCallback<SingleInformerViewDataModel>() {

        // One informer per model, so the model identifies the item.
        override fun areItemsTheSame(
            oldItem: SingleInformerViewDataModel,
            newItem: SingleInformerViewDataModel
        ): Boolean = oldItem.informerModel == newItem.informerModel

        /**
         * Contents are compared with equals on the whole model; a change in any compared field
         * rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: SingleInformerViewDataModel,
            newItem: SingleInformerViewDataModel
        ): Boolean = oldItem == newItem
    }
}
