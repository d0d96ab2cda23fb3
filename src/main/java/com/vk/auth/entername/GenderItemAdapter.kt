/*
 * Binds each gender item into the action-item layout. The title shows the item's resolved name and
 * the icon view shows the item's icon tinted with a theme color, while the subtitle stays hidden.
 */
package com.vk.auth.entername

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthViewIds
import com.vk.core.extensions.hide
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.show
import com.vk.core.ui.adapter.ItemBinder
import com.vk.core.ui.adapter.ViewReferrer
import com.vk.core.ui.bottomsheet.MenuBottomSheetAction

internal class GenderItemAdapter(
    private val chooser: GenderChooser
) : ItemBinder<MenuBottomSheetAction>() {

    override fun createReferrer(itemView: View): ViewReferrer {
        return ViewReferrer().apply {
            val titleView = itemView.findViewById<View>(AuthViewIds.actionText)

            val subtitleView = itemView.findViewById<View>(AuthViewIds.actionSubtitle)
            subtitleView.hide()

            val iconView = itemView.findViewById<ImageView>(AuthViewIds.actionIcon)
            iconView.show()

            // bind later reaches the title and icon through this referrer's findView, so they must
            // be registered here.
            setViews(arrayOf(titleView, subtitleView, iconView))
        }
    }

    override fun bind(referrer: ViewReferrer, item: MenuBottomSheetAction, position: Int) {
        (referrer.findView(AuthViewIds.actionText) as TextView).text = item.getResolvedName(chooser.context)

        (referrer.findView(AuthViewIds.actionIcon) as ImageView).apply {
            // For the unselected gender iconResId is 0, which leaves the view without an image;
            // the tint is set again on every bind.
            setImageResource(item.iconResId)
            setColorFilter(context.resolveColor(AuthColorIds.iconColor))
        }
    }

}
