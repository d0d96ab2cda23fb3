package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Px
import com.google.android.material.R as MaterialR

/**
 * Shows the view when [visible] is true and removes it from the layout (GONE) otherwise.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Visibility as a flag: true means VISIBLE; false sets GONE.
 */
var View.visible: Boolean
    @JvmName("isVisibleFlag")
    get() = visibility == View.VISIBLE
    // Named apart from setVisible(Boolean), which has the same JVM signature.
    @JvmName("setVisibleFlag")
    set(value) = setVisible(value)

/**
 * Shows the view, or removes it from the layout when [visible] is false.
 */
fun View.visible(visible: Boolean = true) = setVisible(visible)

/**
 * Removes the view from the layout.
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Shows the view only when [condition] holds; otherwise it is GONE.
 */
fun View.showIf(condition: Boolean) = setVisible(condition)

/**
 * Shows the view only when [condition] holds; otherwise it is GONE.
 */
fun View.setVisibleIf(condition: Boolean) = setVisible(condition)

/**
 * Flag form of [View.setVisibility]: true is VISIBLE, false is GONE.
 */
fun View.setVisibility(visible: Boolean) = setVisible(visible)

/**
 * Makes the view VISIBLE.
 */
fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * Makes the view GONE.
 */
fun View.hideView() {
    visibility = View.GONE
}

/**
 * Shows [view] when [visible] is true, otherwise sets it GONE.
 */
fun setViewVisible(view: View, visible: Boolean) = view.setVisible(visible)

/**
 * Sets [text] and shows the view; a null or empty text hides it instead.
 */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    setVisible(!text.isNullOrEmpty())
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
 * Same as [dimenPixelSize].
 */
@Px
fun View.getDimensionPixelSize(@DimenRes resId: Int): Int = dimenPixelSize(resId)

/**
 * Same as [dimenPixelSize].
 */
@Px
fun View.getDimenSize(@DimenRes resId: Int): Int = dimenPixelSize(resId)

/**
 * Same as [dimenPixelSize].
 */
@Px
fun View.getDimenPixelSize(@DimenRes resId: Int): Int = dimenPixelSize(resId)

/**
 * Same as [dimenPixelSize].
 */
@Px
fun View.dimenPixels(@DimenRes resId: Int): Int = dimenPixelSize(resId)

/**
 * Same as [dimenPixelSize].
 */
@Px
fun View.dimenPx(@DimenRes resId: Int): Int = dimenPixelSize(resId)

/**
 * Same as [dimenPixelSize].
 */
@Px
fun View.dimen(@DimenRes resId: Int): Int = dimenPixelSize(resId)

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
 * Press colour of the view: a ripple of [color], see [applyRipple].
 */
fun View.applyColor(@ColorInt color: Int) = applyRipple(color)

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
fun View.p() {
    visibility = View.VISIBLE
}

/**
 * Makes the view GONE (shrunk name).
 */
fun View.g() {
    visibility = View.GONE
}

/**
 * Shrunk name of [setVisible].
 */
fun View.o(visible: Boolean) = setVisible(visible)

/**
 * True when the view is VISIBLE (shrunk name).
 */
fun View.k(): Boolean = visibility == View.VISIBLE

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
