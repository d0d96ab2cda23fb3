/*
 * Builds a vertical, clickable column entirely in code: a fixed-size circle with a centred icon,
 * above a caption of at most two lines. Colours are read from the theme once, while the two
 * children are created, with this view as the theme source. The field initializers run before the
 * init block, so both children exist when init adds them. Callers fill the column only through the
 * title property and setIcon.
 */
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.color.MaterialColors
import ru.evtatia.sdk.gui.gui.R
import com.google.android.material.R as MaterialR

/**
 * Round icon button with a caption below it, drawn for coloured headers: the circle takes the
 * colour drawn on primary and the icon the primary colour.
 */
open class FloatFrozeButtonInverseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context).apply {
        // CENTER scaling draws the icon at its own size, so an icon larger than the circle is
        // cropped rather than shrunk.
        scaleType = ImageView.ScaleType.CENTER
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(MaterialColors.getColor(this@FloatFrozeButtonInverseView, MaterialR.attr.colorOnPrimary))
        }
        imageTintList = ColorStateList.valueOf(MaterialColors.getColor(this@FloatFrozeButtonInverseView, MaterialR.attr.colorPrimary))
    }

    private val titleView = AppCompatTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.GuiWidget_Text_Caption1)
        setTextColor(MaterialColors.getColor(this@FloatFrozeButtonInverseView, MaterialR.attr.colorOnPrimary))
        gravity = Gravity.CENTER_HORIZONTAL
        maxLines = 2
    }

    /**
     * The caption under the icon.
     */
    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isClickable = true
        // The column as a whole takes taps and focus; neither child has a listener of its own.
        isFocusable = true
        // Converts 48dp to pixels for the display density and truncates, e.g. 144 px at density
        // 3.0. The circle is that wide and that tall.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_SIZE_DP, resources.displayMetrics).toInt()
        addView(iconView, LayoutParams(size, size))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }

    private companion object {
        const val ICON_SIZE_DP = 48f
    }
}
