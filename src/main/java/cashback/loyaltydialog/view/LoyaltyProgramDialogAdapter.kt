/*
 * Shows loyalty program cards in a RecyclerView, binding each item together with one shared
 * details-click callback. ListAdapter diffs submitted lists through LoyaltyProgramDiffCallback.
 * Call setOnDetailsClickListener before any item is bound.
 */
package cashback.loyaltydialog.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.LoyaltyProgramCardView
import cashback.card.CashbackProgramCardViewEntity
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

internal class LoyaltyProgramDialogAdapter : ListAdapter<CashbackProgramCardViewEntity, LoyaltyProgramDialogAdapter.ViewHolder>(LoyaltyProgramDiffCallback()) {
    /**
     * Because this is lateinit, binding a row before the listener is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onDetailsClickListener: (SelectableLoyaltyProgramDialogContent) -> Unit
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.view.bind(item, onDetailsClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val loyaltyProgramCardView = LoyaltyProgramCardView(parent.context).apply {
            // The card view is built in code rather than inflated, so it gets explicit params:
            // full parent width and a height that wraps its content.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return ViewHolder(loyaltyProgramCardView)
    }

    fun setOnDetailsClickListener(onDetailsClickListener: (SelectableLoyaltyProgramDialogContent) -> Unit) {
        this.onDetailsClickListener = onDetailsClickListener
    }

    internal class ViewHolder(val view: LoyaltyProgramCardView) : RecyclerView.ViewHolder(view)
}
