package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.core.widget.TextViewCompat
import com.google.android.material.R as MaterialR
import com.vk.core.extensions.hide
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.show

/**
 * Sets [text] and shows the view; a null or empty text hides it instead.
 */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    setVisibleOrGone(!text.isNullOrEmpty())
}

/**
 * Sets [text] on the view.
 */
fun TextView.applyText(text: CharSequence?) {
    this.text = text
}

/**
 * Pixel size of the dimension resource [resId], read from the view's resources.
 */
@Px
fun View.dimenPixelSize(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)

/**
 * Puts a ripple of [rippleColor] over the view, bounded by the view itself, as its foreground
 * (API 23+) or else over its current background.
 */
fun View.applyRipple(@ColorInt rippleColor: Int) {
    val colors = ColorStateList.valueOf(rippleColor)
    // The mask gives the ripple its bounds: without it the ripple would spread beyond the view.
    val mask = ColorDrawable(rippleColor)
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        foreground = RippleDrawable(colors, null, mask)
    } else {
        background = RippleDrawable(colors, background, mask)
    }
}

/**
 * Hides the soft keyboard shown for this view's window. With [clearFocus] the view also gives up
 * its focus, so the keyboard does not come back on the next layout.
 */
fun hideKeyboard(view: View, clearFocus: Boolean = false) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    if (clearFocus) view.clearFocus()
}

/**
 * Makes the view VISIBLE (shrunk name).
 */
fun View.p() = show()

/**
 * Makes the view GONE (shrunk name).
 */
fun View.g() = hide()

/**
 * Shows the view when [visible] is true, otherwise sets it GONE (shrunk name).
 */
fun View.o(visible: Boolean) = setVisibleOrGone(visible)

/**
 * True when the view is VISIBLE (shrunk name).
 */
fun View.k(): Boolean = isVisible()

/**
 * Hides the soft keyboard of the view's window (shrunk name).
 */
fun View.h() = hideKeyboard(this)

/**
 * Shrunk name of [applyRipple].
 */
fun View.c(@ColorInt rippleColor: Int) = applyRipple(rippleColor)

/**
 * Shrunk name of [dimenPixelSize].
 */
@Px
fun View.f(@DimenRes resId: Int): Int = dimenPixelSize(resId)

/**
 * Shows the text view with its text in the theme's error colour.
 */
fun TextView.showAsError() {
    setTextColor(context.resolveColor(MaterialR.attr.colorError))
    visibility = View.VISIBLE
}

/**
 * Prepares a text block for reading: link spans in its text open on tap.
 */
fun TextView.setupTextContent() {
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Gives both text views of the switcher the caption text appearance, centred, so the texts it
 * switches between look alike.
 */
fun TextSwitcher.applyStyle() {
    for (index in 0 until childCount) {
        (getChildAt(index) as? TextView)?.let { child ->
            TextViewCompat.setTextAppearance(child, ru.evtatia.sdk.gui.gui.R.style.Text_Caption1)
            child.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }
}
