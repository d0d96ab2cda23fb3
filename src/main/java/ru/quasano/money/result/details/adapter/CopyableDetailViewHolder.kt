package ru.quasano.money.result.details.adapter

import android.view.View
import android.widget.TextView
import app.operation.model.CopyAction
import app.operation.model.DetailsHeaderInfoItem
import app.operation.model.OperationDetailsAction
import io.you.money.R

internal class CopyableDetailViewHolder(
        view: View,
        private val handleAction: (OperationDetailsAction) -> Unit
) : DetailsBaseViewHolder<DetailsHeaderInfoItem>(view) {

    private val titleView = view.findViewById<TextView>(R.id.title)
    private val valueView = view.findViewById<TextView>(R.id.value)

    /**
     * The value text is set even when null. The copy listener depends on the null check below.
     */
    fun bind(item: DetailsHeaderInfoItem) {
        titleView.text = item.title
        valueView.text = item.value
        // The long-press copy listener is attached only for a non-null value. A null value clears
        // the text and clears any copy listener left from an earlier bind.
        itemView.setOnLongClickListener(null)
        item.value?.let { value ->
            itemView.setOnLongClickListener {
                handleAction.invoke(CopyAction(value))
                true
            }
        }
    }

}
