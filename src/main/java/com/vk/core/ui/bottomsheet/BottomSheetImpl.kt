package com.vk.core.ui.bottomsheet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.core.ui.bottomsheet.internal.HeightStrategy
import com.vk.core.util.Screen

/**
 * A sheet drawn inside its parent's layout rather than in a dialog: a container at the bottom
 * edge with a header row (an optional end title and end icon) and a shadow under the header that
 * shows once the content is scrolled. Its heights come from [heightStrategy].
 */
class BottomSheetImpl(
    context: Context,
    private val heightStrategy: HeightStrategy
) : FrameLayout(context) {

    private val container = LinearLayout(context)

    val endTitle = TextView(context)

    val ivEndIcon = ImageView(context)

    private val headerShadow = View(context)

    private val heightParams = HeightStrategy.HeightParams()

    /**
     * Called with [endTitle] when it is tapped.
     */
    var endTitleListener: ((View) -> Unit)? = null

    /**
     * Called with [ivEndIcon] when it is tapped.
     */
    var endIconListener: ((View) -> Unit)? = null

    /**
     * Whether [hide] may move the sheet off screen.
     */
    var canHide: Boolean = true

    var isHidden: Boolean = false
        private set

    init {
        container.orientation = LinearLayout.VERTICAL
        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        header.addView(endTitle, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        header.addView(ivEndIcon, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        container.addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        container.addView(headerShadow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Screen.dp(1)))
        headerShadow.visibility = View.INVISIBLE
        addView(container, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        endTitle.setOnClickListener { endTitleListener?.invoke(endTitle) }
        ivEndIcon.setOnClickListener { endIconListener?.invoke(ivEndIcon) }
    }

    /**
     * The shadow under the header; scroll listeners show it while the content is scrolled.
     */
    fun getHeaderShadow(): View = headerShadow

    /**
     * Moves the container below the bottom edge by its own height.
     */
    fun hide() {
        if (!canHide) return
        container.translationY = container.height.toFloat()
        isHidden = true
    }

    /**
     * The tallest the container may grow within this view.
     */
    fun maxHeight(): Int {
        computeHeights()
        return heightParams.maxHeight
    }

    /**
     * The height the container rests at when not expanded; 0 when it has no such position.
     */
    fun snapHeight(): Int {
        computeHeights()
        return heightParams.snapHeight
    }

    /**
     * Gives the container [height]; 0 or less keeps its current height.
     */
    fun applyHeight(height: Int) {
        if (height <= 0) return
        val params = container.layoutParams
        params.height = height
        container.layoutParams = params
    }

    private fun computeHeights() {
        val unusedHeight = paddingTop + paddingBottom
        val availableHeight = height - unusedHeight
        heightStrategy.applyHeights(unusedHeight, availableHeight, height, width, heightParams)
    }

    companion object {

        private val scrollThreshold = Screen.dp(1)

        /**
         * How far the content must be scrolled before the header shadow shows.
         */
        fun getScrollThreshold(): Int = scrollThreshold
    }
}
