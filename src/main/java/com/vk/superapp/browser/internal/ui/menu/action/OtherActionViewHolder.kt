/*
 * Inflates one row of the action menu that shows an action's title and tinted icon and forwards
 * taps to the menu contract. The click listener is set once in init but reads the action stored by
 * the latest bind, so a recycled row always reports what it currently shows. A tap before any bind
 * does nothing, because the stored action is still null. Compact mode is checked only when the row
 * is created, and then adds a 4 dp top padding.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setClickListener
import com.vk.core.extensions.setPaddingTop
import com.vk.core.util.Screen
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.R
import com.vk.superapp.utils.RippleFactory

internal class OtherActionViewHolder(
    private val listener: ActionMenuContract,
    private val onboarding: OnboardingCallbacks,
    inflater: LayoutInflater,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.vk_action_menu_other_action, parent, false)
) {

    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val iconView: ImageView = itemView.findViewById(R.id.icon)

    /**
     * Null until the first bind. It is kept so the click handler can read it at tap time.
     */
    private var action: OtherAction? = null

    init {
        itemView.setClickListener {
            action?.let { listener.onActionClick(it) }
        }
        itemView.background = RippleFactory.createRipple(itemView.context, 0,
            cornerRadius = Screen.dpFloat(8f), )
        if (listener.isCompact()) {
            itemView.setPaddingTop(Screen.dp(4))
        }
    }

    fun bind(actions: MenuItem.OtherActionItem) {
        val action = actions.action
        if (actions.isChanged) {
            // The returned bridge is not used.
            SuperappBridges.analytics
            SuperappBridges.analytics
        }
        this.action = action
        // The title and icon come from resource ids carried by the action. The icon tint is
        // resolved through the row's own context.
        titleView.setText(action.textId)
        iconView.setImageResource(action.iconId)
        iconView.setColorFilter(itemView.context.resolveColor(action.iconColor))
    }

    companion object
}
