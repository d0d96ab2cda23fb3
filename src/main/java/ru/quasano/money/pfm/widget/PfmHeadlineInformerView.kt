package ru.quasano.money.pfm.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import pfm.PfmDrawableRes
import ru.evtatia.sdk.gui.utils.extensions.dpToPx

/**
 * A budget card: the category title with an edit icon, the budget's name and amount, a bar that
 * fills to the spent share in the category's colour, and a tip under it.
 */
class PfmHeadlineInformerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PfmInformerDefaultView(context, attrs, defStyleAttr) {

    private val title = TextView(context)
    private val editIcon = ImageView(context).apply {
        setImageResource(PfmDrawableRes.budgetEditIcon)
    }
    private val name = TextView(context)
    private val value = TextView(context)
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }
    private val tip = TextView(context)

    init {
        val padding = context.dpToPx(16)
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(title, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(editIcon, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(header)
            addView(name)
            addView(value)
            addView(progress, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(tip)
        }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setViewEntity(entity: BudgetInformerViewModel) {
        title.text = entity.title
        name.text = entity.name
        value.text = entity.value
        progress.progress = entity.progress
        progress.progressTintList = ColorStateList.valueOf(entity.color)
        tip.text = entity.tip
    }

    /**
     * An editable card shows the edit icon and runs [onEdit] when it is tapped; otherwise the icon
     * is hidden and does nothing.
     */
    fun setIconEditable(isEditable: Boolean, onEdit: () -> Unit) {
        editIcon.visibility = if (isEditable) VISIBLE else GONE
        editIcon.setOnClickListener(if (isEditable) ({ onEdit() }) else null)
    }
}
