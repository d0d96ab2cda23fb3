/*
 * Shows a header row with a title and an optional icon, inflated from a layout that must hold
 * views with the ids title and icon. The constructor first inflates the layout, then applies the
 * bottom padding attribute, then looks up both child views. The title, icon and textColor
 * overrides of TitledIconView read and write those views, and do nothing while a view is missing.
 */
package ru.quasano.money.showcase.screens

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.evtatia.sdk.gui.utils.extensions.dpToPx
import showcase.R
import showcase.state.TitledIconView

class ShowcaseHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitledIconView(context, attrs, defStyleAttr) {
    private var titleView: TextView? = null
    private var iconView: ImageView? = null

    init {
        View.inflate(context, R.layout.view_showcase_header, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ShowcaseHeaderView, 0, 0)
        try {
            // bottom padding is enabled unless the attribute turns it off
            val zeroFirst = typedArray.getBoolean(R.styleable.ShowcaseHeaderView_withBottomPadding, true)
            if (zeroFirst) {
                // Sets the bottom padding to 28 dp in pixels for this device; setPadding also sets
                // left, top and right to zero.
                val firstPadding = context.dpToPx(28)
                setPadding(0, 0, 0, firstPadding)
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading the attribute
            // throws.
            typedArray.recycle()
        }
        orientation = LinearLayout.HORIZONTAL
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.icon)
    }

    fun setIconAndBackground(icon: Drawable?, background: Drawable?) {
        this.icon = icon
        iconView?.background = background
    }

    override var icon: Drawable?
        get() = iconView?.drawable
        set(value) {
            // A null drawable hides the icon with GONE, so it takes no space in the row.
            iconView?.visibility = if (value != null) VISIBLE else GONE
            iconView?.setImageDrawable(value)
        }

    override var textColor: Int
        get() = titleView?.currentTextColor ?: Color.BLACK
        set(value) {
            titleView?.setTextColor(value)
        }

    override var title: CharSequence?
        get() = titleView?.text
        set(value) {
            titleView?.text = value
        }
}
