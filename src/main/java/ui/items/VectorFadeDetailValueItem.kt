/*
 * Shows a large detail row with a vector image: title, subtitle, badge, icon, an optional value
 * and subvalue, and an incoming flag. bindViewHolder casts to VectorFadeDetailValueHolder, so view
 * type 51 must map to it. It writes every field into the view. The value goes through formatValue,
 * which colours it with the success colour when incoming is true. It uses the same view class as
 * VectorFadeDetailLargeItem but its own holder type and code.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import extensions.colorize
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView

@StabilityInferred(parameters = 0)
class VectorFadeDetailValueItem @JvmOverloads constructor(
    private val title: String?,
    private val subtitle: CharSequence?,
    icon: Drawable?,
    private var value: CharSequence? = null,
    private var badge: Drawable? = null,
    private var subvalue: CharSequence? = null,
    private var incoming: Boolean = false,
) : ClickableItem() {

    private var icon: Drawable?= icon

    override fun getViewType(): Int {
        return 51
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = (holder as VectorFadeDetailValueHolder)
        viewHolder.view.apply {
            // The view's own title, value and badge would shadow the item's inside apply.
            setTitle(this@VectorFadeDetailValueItem.title)
            setSubTitle(subtitle)
            setBadge(this@VectorFadeDetailValueItem.badge)
            setLeftImage(icon)
            // Example: value "+50", incoming true gives the text in the success colour. A null
            // value clears the view's value.
            setValue(formatValue(context, this@VectorFadeDetailValueItem.value, incoming))
            setSubValue(subvalue)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    // Incoming amounts are tinted with the success colour.
    private fun formatValue(context: Context, valueString: CharSequence?, incoming: Boolean): CharSequence? =
        valueString?.let {
            // This is reached only for a non-null value. The colour is resolved through the view's
            // context on each bind, so it follows that context's current resources.
            if (incoming) {
                val incomingColor = ContextCompat.getColor(context, R.color.color_type_success)
                it.colorize(incomingColor)
            } else {
                it
            }
        }

    @StabilityInferred(parameters = 0)
    class VectorFadeDetailValueHolder(view: ItemVectorFadeDetailLargeView) : ItemViewHolder(view) {
        val view: ItemVectorFadeDetailLargeView = view
    }
}
