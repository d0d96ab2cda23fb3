/*
 * Base holder that inflates the shared info cell layout and binds what every cell kind has in
 * common: icon, title, chevron and click handling. Subclasses call bind first and then fill
 * descriptionView themselves.
 */
package com.vk.auth.modal.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthViewIds
import com.vk.core.extensions.makeInvisible
import com.vk.core.extensions.setVisibleOrInvisible
import com.vk.core.extensions.show

abstract class InfoCellViewHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(AuthLayouts.info_cell_item, parent, false)
) {
    private val iconView = itemView.findViewById<ImageView>(AuthViewIds.vk_qr_item_icon)
    private val titleView = itemView.findViewById<TextView>(AuthViewIds.vk_scope_item_title)
    private val chevronView = itemView.findViewById<ImageView>(AuthViewIds.vk_qr_end_chevron)

    protected val descriptionView = itemView.findViewById<TextView>(AuthViewIds.vk_scope_item_description)
    /**
     * Line counts that subclasses apply to the description: 2 when expanded, 1 when collapsed.
     */
    protected val expandedLines = 2
    protected val collapsedLines = 1

    fun bind(scope: InfoCell, isUiLocked: Boolean) {
        iconView.setImageResource(scope.iconRes)
        titleView.setText(scope.title)
        // The first pass sets chevron and click state from onClick alone. The lock branch below
        // may then override it.
        if (scope.onClick != null) {
            chevronView.show()
            itemView.setOnClickListener { scope.onClick?.invoke() }
            itemView.setClickable(true)
        } else {
            chevronView.makeInvisible()
            itemView.setOnClickListener(null)
            itemView.setClickable(false)
        }

        // Locked: a clickable cell keeps its chevron, dimmed to 0.66 alpha. Clicks are disabled,
        // but the listener set above stays attached.
        if (isUiLocked) {
            chevronView.setVisibleOrInvisible(scope.onClick != null)
            chevronView.setAlpha(0.66f)
            // This is set after the listener is attached, because setOnClickListener makes the
            // view clickable again.
            itemView.setClickable(false)
        } else {
            // Unlocked: this repeats the first pass and resets alpha to 1. That undoes dimming
            // left by an earlier locked bind when the holder is recycled.
            when {
                scope.onClick != null -> {
                    chevronView.show()
                    chevronView.setAlpha(1f)
                    itemView.setOnClickListener { scope.onClick?.invoke() }
                    itemView.setClickable(true)
                }
                else -> {
                    chevronView.makeInvisible()
                    chevronView.setAlpha(1f)
                    itemView.setOnClickListener(null)
                    itemView.setClickable(false)
                }
            }
        }
    }
}
