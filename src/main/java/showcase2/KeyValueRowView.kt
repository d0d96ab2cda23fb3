/*
 * Inflates the row layout into itself and keeps references to four children: title, value, divider
 * and container. bind sets both texts. When the value is null, it also hides the value and the
 * divider and gives the container new layout params. setDividerVisible and setChecked each change
 * one thing on their own: the divider, or a bottom check mark on the value.
 */
package showcase2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import app.res.ids2.DrawableIds
import app.res.ids2.ExpandIds
import app.res.ids2.LayoutIds

/**
 * Простой виджет, умеющий отрисовать строку с ключом и значением.
 * Содержит в себе divider, который можно скрыть при необходимости.
 */
internal class KeyValueRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val valueView: TextView
    private val dividerView: View
    private val containerView: LinearLayout

    /**
     * Passing this as the root attaches the inflated layout to the view itself. Each id must be
     * present in that layout for these lookups to find their children.
     */
    init {
        val view = inflate(context, LayoutIds.keyValueRow, this)
        titleView = view.findViewById(ExpandIds.title)
        valueView = view.findViewById(ExpandIds.value)
        dividerView = view.findViewById(ExpandIds.divider)
        containerView = view.findViewById(ExpandIds.container)
    }

    /**
     * Разворачивает строку, если нет значения
     */
    private fun updateValueVisibility(isVisible: Boolean) {
        valueView.visibility = if (isVisible) VISIBLE else GONE
        // Hiding the value also hides the divider. Showing the value again does not bring the
        // divider back, so callers need setDividerVisible(true) afterwards.
        if (!isVisible) {
            setDividerVisible(false)
            // The container gets MATCH_PARENT width and WRAP_CONTENT height. A later bind with a
            // value does not reset these params.
            containerView.layoutParams =
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Наполнить данными.
     */
    fun bind(title: String?, value: String?) {
        titleView.text = title
        valueView.text = value
        // Only null counts as a missing value, so an empty string keeps the value view visible.
        // For example, bind("Fee", null) hides the value and the divider, while bind("Fee", "10")
        // shows the value and leaves the divider as it was.
        updateValueVisibility(isVisible = value != null)
    }

    /**
     * Установить видимость divider.
     */
    fun setDividerVisible(isVisible: Boolean) {
        dividerView.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Установить выбрана ли строка.
     */
    fun setChecked(isChecked: Boolean) {
        // The check mark goes in the bottom slot. Passing null for the other three slots also
        // removes any start, top or end drawables the value view had.
        valueView.setCompoundDrawables(
            null, null, null, if (isChecked) AppCompatResources.getDrawable(context, DrawableIds.checkMark)
            else null
        )
    }

}
