/*
 * A vertically centred row that inflates an icon-and-text layout into itself and fills both
 * children from the optional drawable and text XML attributes, which setDrawable and setText can
 * later replace.
 */
package com.vk.auth.ui.migration

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.vk.auth.client.Ids
import com.vk.auth.client.Layouts
import com.vk.auth.client.R

class VkMigrationItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val textView: TextView

    init {
        // Attaching to this view makes the layout's children its own, so this must run before the
        // findViewById calls below.
        LayoutInflater.from(context).inflate(Layouts.vkMigrationItem, this, true)
        gravity = Gravity.CENTER_VERTICAL
        iconView = findViewById(Ids.icon)
        textView = findViewById(Ids.text)
        val drawable: Drawable?
        val text: CharSequence?
        context.obtainStyledAttributes(attrs, R.styleable.VkMigrationItemView, defStyleAttr, 0).run {
            try {
                drawable = getDrawable(R.styleable.VkMigrationItemView_drawable)
                text = getText(R.styleable.VkMigrationItemView_text)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                recycle()
            }
        }
        iconView.setImageDrawable(drawable)
        textView.text = text
    }

    fun setDrawable(@DrawableRes drawableId: Int) {
        iconView.setImageResource(drawableId)
    }

    fun setText(text: String) {
        textView.text = text
    }
}
