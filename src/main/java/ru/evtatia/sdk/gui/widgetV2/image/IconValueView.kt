/*
 * Shows one line of text centred on a round background tinted by the subclass, in an exact square
 * of gui_icon_size.
 */
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widget.text.TextBodyView

/**
 * Icon that shows a short text, such as the first letter of a name, centred in a circle of the
 * icon's size. Subclasses choose the text and circle colours.
 */
abstract class IconValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val valueView = TextBodyView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    var value: String?
        get() = valueView.text?.toString()
        set(value) {
            valueView.text = value
        }

    /**
     * Both colour methods run here, inside the base constructor, so an override must answer from
     * the context alone, because the subclass's own fields are not yet set.
     */
    init {
        setBackgroundResource(R.drawable.gui_icon_round)
        addView(valueView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        valueView.setTextColor(getValueColor())
        // The tint recolours the round drawable set above; with no background there would be
        // nothing to tint.
        ViewCompat.setBackgroundTintList(this, getBackgroundColor())
    }

    /**
     * The parent's specs are ignored, and both sides become EXACTLY this size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = resources.getDimensionPixelSize(R.dimen.gui_icon_size)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    abstract fun getValueColor(): ColorStateList

    abstract fun getBackgroundColor(): ColorStateList
}
