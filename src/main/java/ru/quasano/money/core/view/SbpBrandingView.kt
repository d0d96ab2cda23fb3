/*
 * Inflates a layout into this LinearLayout and shows a caption in it. The caption text comes from
 * the labelText styled attribute, or from the labelText property, which reads and writes the
 * caption directly.
 */
package ru.quasano.money.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.events.ButtonIds
import app.events.LayoutResources
import resources.StyleableResIds
import ru.evtatia.sdk.gui.widget.text.TextCaption2View

/**
 * Custom view that shows SBP payment method branding.
 *
 * Additional styleable attributes: [StyleableResIds.SbpBrandingView]
 */
class SbpBrandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily on first access, which happens in init after the layout has been inflated,
     * so the lookup can find the view.
     */
    private val label: TextCaption2View by lazy { findViewById(ButtonIds.label) }

    var labelText: CharSequence?
        set(value) {
            label.text = value
        }
        get() = label.text

    init {
        inflate(context, LayoutResources.sbpBranding, this)
        val a = context.theme.obtainStyledAttributes(
            attrs, StyleableResIds.SbpBrandingView, defStyleAttr, 0
        )
        labelText = a.getText(StyleableResIds.labelText)
        a.recycle()
    }
}
