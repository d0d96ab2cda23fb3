/*
 * An open base for bookmark cards that makes them flat, with rounded corners, and taller than they
 * are wide, and that lets callers show or hide the bookmark. Subclasses inflate the layout that
 * contains bookmarkLayout.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.GuiLibResources
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.CardBase

open class ShoppingCardBookmark @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardBase(context, attrs, defStyleAttr) {

    /**
     * Looked up on each access, so it only resolves once a subclass has inflated a layout holding
     * this id.
     */
    protected val bookmarkLayout: FrameLayout get() = findViewById(GuiLibResources.bookmarkLayout)

    init {
        cardElevation = 0f
        radius = context.resources.getDimension(DimenRes2.cardRadius)
    }

    // The height is 1.72 times the width.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is derived from the width and truncated, keeping the width's mode: a width of
        // 200 gives 344, and a width of 101 gives 173 (from 173.72).
        val newHeightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) * 1.72).toInt(), View.MeasureSpec.getMode(widthMeasureSpec))
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    fun setBookmarkVisible(value: Boolean) {
        // A false value hides the bookmark with GONE rather than INVISIBLE.
        bookmarkLayout.setVisibleOrGone(value)
    }

    companion object
}
