/*
 * Shows a large detail row with a round image. It holds a title, subtitle, icon, an optional value
 * and subvalue, a badge, and an incoming flag. bindViewHolder casts the holder to
 * ImageRoundDetailHolder and writes every field into the view, so type code 50 must map to that
 * holder. The value passes through formatValue first, which uses the view's context to resolve the
 * success colour.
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
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

@StabilityInferred(parameters = 0)
class ImageRoundDetailItem @JvmOverloads constructor(
    private val title: CharSequence?,
    private val subtitle: CharSequence?,
    icon: Drawable?,
    private var value: CharSequence? = null,
    private var subvalue: CharSequence? = null,
    private var incoming: Boolean = false,
    private var badge: Drawable? = null
) : ClickableItem() {

    private var icon: Drawable? = icon
    override fun getViewType(): Int {
        return 50
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = (holder as ImageRoundDetailHolder)
        viewHolder.view.apply {
            setTitle(title)
            setSubTitle(subtitle)
            setLeftImage(icon)
            // Example: value "+100" with incoming true is shown in the success colour. With
            // incoming false it is shown unchanged. A null value stays null either way.
            setValue(formatValue(context, value, incoming))
            setSubValue(subvalue)
            setBadge(badge)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        }
    }

    // Incoming amounts are tinted with the success colour.
    private fun formatValue(context: Context, valueString: CharSequence?, incoming: Boolean): CharSequence? =
        valueString?.let {
            // A null valueString skips this whole block through ?.let, so null is returned and
            // colorize is never called.
            if (incoming) {
                val incomingColor = ContextCompat.getColor(context, R.color.color_type_success)
                it.colorize(incomingColor)
            } else {
                it
            }
        }

    @StabilityInferred(parameters = 0)
    class ImageRoundDetailHolder(view: ItemImageRoundDetailLargeView) : ItemViewHolder(view) {
        val view: ItemImageRoundDetailLargeView = view
    }
}
