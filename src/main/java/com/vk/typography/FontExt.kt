package com.vk.typography

import android.util.TypedValue
import android.widget.TextView

/**
 * Sets the text in [family] and, when given, at [sizeSp] scaled pixels.
 */
fun TextView.applyFont(family: FontFamily, sizeSp: Float? = null) {
    typeface = family.typeface()
    sizeSp?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
}
