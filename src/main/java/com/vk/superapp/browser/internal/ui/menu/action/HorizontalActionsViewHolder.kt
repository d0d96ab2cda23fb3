/*
 * Shows a row of horizontal menu actions as one outer list item, backed by an inner RecyclerView
 * whose adapter creates one nested holder for each action. In the wide layout the row uses
 * DefaultWidthSpreaderLayoutManager so actions share the width equally, and the nested holders
 * switch to wide styling. Otherwise a plain horizontal LinearLayoutManager is used. A click on an
 * action goes to ActionMenuContract.onActionClick. bindItem swaps the adapter's list only when it
 * differs. In the wide layout, the recommendation actions ask the onboarding to show itself,
 * anchored at the item's on-screen rectangle.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.hide
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.runAfterLayoutDelayed
import com.vk.core.extensions.setBottomMargin
import com.vk.core.extensions.setClickListener
import com.vk.core.extensions.setPaddingBottom
import com.vk.core.extensions.setTopMargin
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.R
import com.vk.superapp.utils.RippleFactory
import com.vk.typography.FontFamily
import com.vk.typography.applyFont

internal class HorizontalActionsViewHolder(
	listener: ActionMenuContract,
	inflater: LayoutInflater,
	parent: ViewGroup,
	horizontalActionsOnboarding: HorizontalActionsOnboarding
) : RecyclerView.ViewHolder(
	inflater.inflate(
		R.layout.vk_action_menu_horizontal_actions,
		parent,
		false
	)
) {

	private val adapter = ActionsAdapter(listener, horizontalActionsOnboarding)

	class BaseActionAppHolder(
		private val listener: ActionMenuContract,
		inflater: LayoutInflater,
		parent: ViewGroup,
		private val onboarding: HorizontalActionsOnboarding
	) : RecyclerView.ViewHolder(
		inflater.inflate(R.layout.vk_action_menu_horizontal_action_item, parent, false)
	) {
		private val titleView = itemView.findViewById<TextViewEllipsizeEnd>(R.id.action_text)
		private val iconView = itemView.findViewById<ImageView>(R.id.action_icon)
		private var action: HorizontalAction? = null
		// Set when the first delayed onboarding is scheduled, so later layouts and rebinds of this
		// holder never schedule it again. It is never reset.
		private var delayedExecuted = false

		init {
			itemView.setClickListener {
				// The action is read at click time, so a recycled holder reports the action from
				// its latest bind. Before the first bind a click does nothing.
				action?.let(listener::onActionClick)
			}
			itemView.background = RippleFactory.createRipple(itemView.context, 0, cornerRadius = Screen.dpFloat(8f))
		}

		fun bind(horizontalAction: HorizontalAction) {
			action = horizontalAction
			titleView.setEllipsizedText(itemView.context.getString(horizontalAction.textId), null, false)
			iconView.setImageResource(horizontalAction.iconId)
			// In the wide layout, remove actions get the negative icon and text colors and all
			// other actions get the action color on both. In the narrow layout only the icon is
			// tinted and the text color is left as is.
			if (listener.isWideLayout && (horizontalAction == HorizontalAction.REMOVE_FROM_RECOMMENDATION ||
				horizontalAction == HorizontalAction.REMOVE_FROM_FAVORITES)
			) {
				iconView.setColorFilter(itemView.context.resolveColor(BrowserAttrs.negativeIconColor))
				titleView.setTextColor(itemView.context.resolveColor(BrowserAttrs.negativeTextColor))
			} else if (listener.isWideLayout) {
				val color = itemView.context.resolveColor(BrowserAttrs.actionColor)
				titleView.setTextColor(color)
				iconView.setColorFilter(color)
			} else {
				iconView.setColorFilter(itemView.context.resolveColor(BrowserAttrs.actionColor))
			}
			if (listener.isWideLayout) {
				iconView.setPaddingBottom(0)
				iconView.setTopMargin(Screen.dp(10))
				iconView.background = null
				titleView.applyFont(FontFamily.MEDIUM, 13f)
				titleView.setTopMargin(Screen.dp(2))
				titleView.setBottomMargin(Screen.dp(14))

				// Inside the wide branch, only the add and remove recommendation actions reach the
				// onboarding.
				if (listener.isWideLayout && (horizontalAction == HorizontalAction.ADD_TO_RECOMMENDATION ||
					horizontalAction == HorizontalAction.REMOVE_FROM_RECOMMENDATION)
				) {
					itemView.runAfterLayoutDelayed {
						if (!delayedExecuted) {
							delayedExecuted = true
							// Runs 400 ms after layout. It measures the item's visible rectangle
							// in screen coordinates and passes it, with the action, to
							// onboarding.show.
							itemView.postDelayed({
								val rect = Rect()
								itemView.getGlobalVisibleRect(rect)
								onboarding.show(horizontalAction, rect)
							}, 400)
						}
					}
				}
			}
		}
	}

	private class ActionsAdapter(
		private val listener: ActionMenuContract,
		private val onboarding: HorizontalActionsOnboarding
	) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
		var actions: List<HorizontalAction> = emptyList()

		override fun getItemCount() = actions.size

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			(holder as BaseActionAppHolder).bind(actions[position])
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			val inflater = LayoutInflater.from(parent.context)
			return BaseActionAppHolder(listener, inflater, parent, onboarding)
		}
	}

	init {
		with(itemView.findViewById<RecyclerView>(R.id.recycler)) {
			layoutManager = if (listener.isWideLayout) {
				DefaultWidthSpreaderLayoutManager(
					itemView.context,
					LinearLayoutManager.HORIZONTAL,
					false
				)
			} else {
				LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
			}
			adapter = this@HorizontalActionsViewHolder.adapter
			if (listener.isWideLayout) {
				itemView.background = RippleFactory.createRipple(itemView.context, 0, cornerRadius = Screen.dpFloat(8f))
				val separatorView = itemView.findViewById<View>(R.id.separator)
				separatorView.hide()
				itemView.setPaddingBottom(Screen.dp(12))
				// Inside with, this margin applies to the inner RecyclerView, while the padding
				// above applies to the outer item view.
				setTopMargin(Screen.dp(6))
			}
		}
	}

	fun bindItem(item: MenuItem.HorizontalActionsItem) {
		// List equality compares elements, so rebinding with an equal list skips
		// notifyDataSetChanged and the full rebind of every action.
		if (item.actions != adapter.actions) {
			adapter.actions = item.actions
			adapter.notifyDataSetChanged()
		}
	}

	companion object
}
