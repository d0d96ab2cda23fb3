package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view of the auth screens.
 */
class VkAuthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Colors the text with the color state list [colorRes] (so it follows the view's state);
     * nothing when the resource is no color.
     */
    fun setTextColorStateList(@ColorRes colorRes: Int) {
        AppCompatResources.getColorStateList(context, colorRes)?.let { setTextColor(it) }
    }
}
