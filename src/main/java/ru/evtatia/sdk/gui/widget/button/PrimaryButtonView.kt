package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import com.google.android.material.R as MaterialR

/**
 * Filled main action button. [showProgress] swaps the label for a spinner in the same place, so
 * the button keeps its size while an action runs.
 */
open class PrimaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    private val progressDrawable = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
    }

    /**
     * Label colours saved while the spinner is shown, restored when it is hidden.
     */
    private var savedTextColors: ColorStateList? = null

    /**
     * Shows the spinner drawn in the label colour and hides the label, or the reverse. Clicks are
     * ignored while the spinner is shown; the enabled state is left to the caller.
     */
    fun showProgress(show: Boolean) {
        if (show == (savedTextColors != null)) return
        if (show) {
            progressDrawable.setColorSchemeColors(currentTextColor)
            savedTextColors = textColors
            setTextColor(Color.TRANSPARENT)
            progressDrawable.setBounds(0, 0, width, height)
            overlay.add(progressDrawable)
            progressDrawable.start()
        } else {
            progressDrawable.stop()
            overlay.remove(progressDrawable)
            setTextColor(savedTextColors)
            savedTextColors = null
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The drawable centres its ring in its bounds, i.e. in the middle of the button.
        progressDrawable.setBounds(0, 0, w, h)
    }

    override fun performClick(): Boolean {
        if (savedTextColors != null) return false
        return super.performClick()
    }
}
