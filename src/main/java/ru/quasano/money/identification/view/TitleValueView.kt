package ru.quasano.money.identification.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

/**
 * One row of a title and its value, the value under the title; used for the limit rows of an
 * identification status page.
 */
class TitleValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextCaption1View(context)
    private val valueView = TextBodyView(context)

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(valueView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setValue(value: CharSequence?) {
        valueView.text = value
    }
}
