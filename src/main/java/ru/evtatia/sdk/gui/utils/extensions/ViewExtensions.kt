package ru.evtatia.sdk.gui.utils.extensions

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Static forms of the view helpers, for callers that reach them through the class name.
 */
object ViewExtensions {

    /**
     * Makes [view] VISIBLE.
     */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Makes [view] GONE.
     */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Makes [view] GONE.
     */
    @JvmStatic
    fun gone(view: View) = hide(view)

    /**
     * Shows [view] when [visible] is true, otherwise sets it GONE.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /**
     * True when [view] is VISIBLE.
     */
    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    /**
     * See [View.applyRipple].
     */
    @JvmStatic
    fun applyRipple(view: View, @ColorInt rippleColor: Int) = view.applyRipple(rippleColor)

    /**
     * Prepares a text block for reading: link spans in its text open on tap.
     */
    @JvmStatic
    fun setupTextContent(textView: TextView) {
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
