/*
 * Single-line list row, 48dp high, whose check mark is a tinted drawable at the end.
 * setTextAndChecked binds a row in one call. setChecked alone toggles the mark, and each call
 * replaces all compound drawables.
 */
package com.vk.superapp.browser.internal.ui.identity.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.util.Screen
import com.vk.palette.PaletteColors
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.BrowserDrawables

internal class CheckableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // Keeps long text on one line, so it cannot wrap beyond the fixed 48dp row height.
        setSingleLine()
        this.maxLines = 1
        setLines(1)
        PaletteColors.applyTextColor(this, BrowserAttrs.checkableTextColor)
        setBackgroundResource(BrowserDrawables.checkableItemBackground)
        setPadding(Screen.dp(16), 0, Screen.dp(16), Screen.dp(1))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        compoundDrawablePadding = Screen.dp(16)
        gravity = Gravity.CENTER_VERTICAL
        // RecyclerView.LayoutParams lets the row be attached directly by the adapter.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Screen.dp(48))
    }
    fun setTextAndChecked(text: String, isChecked: Boolean?) {
        this.text = text
        setChecked(isChecked)
    }

    fun setChecked(isChecked: Boolean?) {
        // Only true shows the check; false and null both clear it, so null acts as unchecked.
        if (isChecked == true) {
            // The drawable goes in the right slot, sized to its intrinsic bounds.
            this.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                PaletteColors.getTintedDrawable(context, BrowserDrawables.checkIcon, BrowserAttrs.checkIconTint),
                null
            )
        } else {
            // Clears every compound side, not just the right one.
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
