/*
 * Builds a secondary headline row with a title, an action text and a listener for that action.
 * Both texts are string resources resolved through the view's context at bind time. The holder
 * fixes the view's layout size once, when it is created.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryActionView

class HeadlineSecondaryActionItem(
    @param:StringRes @field:StringRes private val titleResId: Int,
    @param:StringRes @field:StringRes private val actionResId: Int,
    private val actionListener: HeadlinePrimaryActionView.ActionListener
) : ClickableItem() {

    /**
     * The holder paired with this kind must be a HeadlineSecondaryActionHolder, because
     * bindViewHolder casts to it.
     */
    override fun getViewType(): Int = 47

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val view = (holder as HeadlineSecondaryActionHolder).view
        // getText keeps any styled spans in the resource, unlike getString.
        view.setTitle(view.context.getText(titleResId))
        view.setAction(view.context.getText(actionResId))
        // The listener is set again on each bind, so a recycled view drops the listener of the row
        // it showed before.
        view.setActionListener(actionListener)
    }

    class HeadlineSecondaryActionHolder(val view: HeadlineSecondaryActionView) :
        ItemViewHolder(view) {

        /**
         * The size is set once per holder, as LinearLayout params, and bindViewHolder never
         * changes it.
         */
        init {
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
