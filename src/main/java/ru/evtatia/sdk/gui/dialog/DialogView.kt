package ru.evtatia.sdk.gui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextTitle3View

/**
 * Content of an alert dialog: a title, a message and a row of two text buttons aligned to the end,
 * negative first. The dialog fragment fills the texts and the click listeners.
 */
class DialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextTitle3View(context)
    private val messageView = TextBodyView(context)
    private val buttonNegative = FlatButtonView(context)
    private val buttonPositive = FlatButtonView(context)

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.gui_dialog_padding)
        val spacing = resources.getDimensionPixelSize(R.dimen.gui_dialog_spacing)
        setPadding(padding, padding, padding, spacing)

        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(
            messageView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing }
        )

        val buttons = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.END
            addView(buttonNegative, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(buttonPositive, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        addView(
            buttons,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing }
        )
    }

    fun getTitleView(): TextView = titleView

    fun getMessageView(): TextView = messageView

    fun getButtonPositive(): FlatButtonView = buttonPositive

    fun getButtonNegative(): FlatButtonView = buttonNegative
}
