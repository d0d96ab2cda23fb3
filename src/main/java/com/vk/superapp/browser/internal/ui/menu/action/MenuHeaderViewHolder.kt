/*
 * Binds the action menu header, which shows an image loaded through the image bridge, a title and
 * a subtitle. The constructor replaces the placeholder view with the loader's view and, in the
 * wide layout, first sizes the placeholder to 40dp and hides the separator. bind loads the image,
 * sets the subtitle, and for selected items shows the title and makes the header clickable. A
 * click is forwarded to onHeaderClick.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.hide
import com.vk.core.extensions.setClickListener
import com.vk.core.extensions.setHeight
import com.vk.core.extensions.setWidth
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.R
import com.vk.superapp.utils.RippleFactory

internal class MenuHeaderViewHolder(
	menuClickListener: ActionMenuContract,
	inflater: LayoutInflater,
	parent: ViewGroup
) : RecyclerView.ViewHolder(
	inflater.inflate(R.layout.vk_action_menu_header, parent, false)
) {
	private val titleView = itemView.findViewById<TextView>(R.id.menu_header_title)
	private val subtitleView = itemView.findViewById<TextView>(R.id.menu_header_subtitle)
	private val imageController: VKImageController<View>
	private val isWideLayout = menuClickListener.isWideLayout

	private var selected: Boolean = false

	init {
		val placeholderView = itemView.findViewById<VKPlaceholderView>(R.id.menu_header_image)
		if (isWideLayout) {
			placeholderView.setWidth(Screen.dp(40))
			placeholderView.setHeight(Screen.dp(40))
		}
		imageController = SuperappBridges.image.getViewImageLoader().create(placeholderView.context).also {
			placeholderView.replaceWith(it.view)
		}
		itemView.setClickListener {
			// The listener is set for every header but forwards only when the last bound item was
			// selected.
			if (selected) {
				menuClickListener.onHeaderClick()
			}
		}
		itemView.background = RippleFactory.createRipple(itemView.context, 0, cornerRadius = Screen.dpFloat(8f))

		if (isWideLayout) {
			val separatorView = itemView.findViewById<View>(R.id.separator)
			separatorView.hide()
		}
	}

	fun bind(item: MenuItem.MenuHeaderItem) {
		selected = item.selected
		imageController.load(
			item.imageUrl,
			VKImageController.ImageControllerOptions(if (isWideLayout) 12f else 10f)
		)
		subtitleView.text = item.subtitle
		if (item.selected) {
			titleView.visibility = View.VISIBLE
			val outValue = TypedValue()
			itemView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
			// Replaces the ripple set in init with the theme's selectableItemBackground.
			itemView.setBackgroundResource(outValue.resourceId)
			itemView.isClickable = true
		} else {
			// Only the title is hidden here. The background and isClickable keep whatever an
			// earlier bind of this holder set.
			titleView.visibility = View.GONE
		}
	}
}
