/*
 * Shows a main-menu button row: a detail view with title and icon, a left action image, and a
 * selection indicator. The selected and enabled flags live on the item and reach the views only in
 * bindViewHolder. Callers therefore change them with setSelected or setEnabled and must rebind to
 * see the result. Taps on the content and on the left action both call the same optional listener
 * with this item. The holder inflates item_main_menu_buttons and looks up its three views once, at
 * construction.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView

@StabilityInferred(parameters = 0)
class MainMenuButtonItem2(
    val itemId: Long,
    val title: String,
    @DrawableRes val iconRes: Int,
    private val onClickListener: ((MainMenuButtonItem2) -> Unit)?
) : ClickableItem() {

    /**
     * Drives both the left action's selected state and whether the indicator is visible.
     */
    private var selected = false
    private var enabled = true

    override fun getViewType(): Int {
        return 44
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)

        (holder as MainMenuButtonsHolder).apply {
            val context: Context = content.context
            val item = this@MainMenuButtonItem2

            content.apply {
                setTitle(item.title)
                setLeftImage(AppCompatResources.getDrawable(context, iconRes))
                // Each bind replaces the listener, so a recycled view calls the item it was last
                // bound to.
                setOnClickListener { item.notifyActionClick(it) }
            }
            leftAction.apply {
                isEnabled = item.enabled
                isSelected = item.selected
                // The accessibility label follows from the state. It checks selection first:
                // selected and disabled gives the remove label, unselected and disabled gives the
                // disabled-add label, and anything else gives the add label.
                contentDescription = context.getString(
                    when {
                        isSelected -> R.string.remove_main_menu_button
                        !isEnabled -> R.string.add_main_menu_button_disabled
                        else -> R.string.add_main_menu_button
                    }
                )
                // This calls the same listener as the content tap. A null listener makes both taps
                // do nothing.
                setOnClickListener { item.notifyDefaultClick(it) }
            }
            // The selection indicator keeps its space even when hidden.
            this.holder.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun notifyActionClick(view: View) {
        onClickListener?.let { it(this) }
    }

    private fun notifyDefaultClick(view: View) {
        onClickListener?.let { it(this) }
    }

    fun isSelected(): Boolean = selected

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    @StabilityInferred(parameters = 0)
    class MainMenuButtonsHolder(inflater: LayoutInflater, parent: ViewGroup) :
        ItemViewHolder(inflater, parent, R.layout.item_main_menu_buttons),
        ItemViewHolder.ViewItemMarker {
        /**
         * Each findViewById needs its id in item_main_menu_buttons. A missing id gives null, and
         * assigning null to these non-null fields throws.
         */
        val leftAction: AppCompatImageView = itemView.findViewById(R.id.leftAction)

        val holder: AppCompatImageView = itemView.findViewById(R.id.holder)

        val content: ItemVectorFadeDetailView = itemView.findViewById(R.id.content)
    }
}
