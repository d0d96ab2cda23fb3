/*
 * Lays out a single row or column of items that cannot scroll, and makes each item take an equal
 * share of the manager's width (horizontal) or height (vertical) minus padding. All three ways of
 * creating layout params pass through spreadItemWidth, so params built by default, copied from
 * other params or inflated from XML all get the shared size.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DefaultWidthSpreaderLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
	LinearLayoutManager(context, orientation, reverseLayout) {

	// Gives every item an equal share of the available space along the layout orientation
	private fun spreadItemWidth(params: RecyclerView.LayoutParams) = params.apply {
		if (orientation == LinearLayoutManager.HORIZONTAL) {
			// Example: width 1000, left and right padding 20 each, 4 items gives (1000 - 40) / 4 =
			// 240 per item. The manager's current size and itemCount are read when the params are
			// created.
			width =
				((this@DefaultWidthSpreaderLayoutManager.width - paddingRight - paddingLeft) / itemCount.toDouble()).roundToInt()
		} else if (orientation == LinearLayoutManager.VERTICAL) {
			height =
				((this@DefaultWidthSpreaderLayoutManager.height - paddingBottom - paddingTop) / itemCount.toDouble()).roundToInt()
		}
	}

	/**
	 * Both scroll directions are disabled because the items are sized to fill the available space.
	 */
	override fun canScrollHorizontally(): Boolean = false

	override fun canScrollVertically(): Boolean = false

	override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
		spreadItemWidth(super.generateDefaultLayoutParams())

	override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
		return spreadItemWidth(super.generateLayoutParams(lp))
	}

	override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
		spreadItemWidth(super.generateLayoutParams(context, attrs))
}
