/*
 * Shows styled text that can hold clickable links in a full-width TextView with side margins. The
 * holder sets the margins once, when it is created. Each bind then applies the text appearance,
 * link handling and text.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.TextViewCompat
import io.you.money.R

@StabilityInferred(parameters = 0)
class TextItem(private val value: CharSequence, @StyleRes private val styleRes: Int) : ClickableItem() {
    override fun getViewType(): Int = 58

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)

        val view = (holder as TextHolder).view
        // The style is set before the text, so the text appearance applies to every bind, whatever
        // style the recycled view had before.
        TextViewCompat.setTextAppearance(view, styleRes)
        view.apply {
            // LinkMovementMethod lets ClickableSpans in the value react to taps. The transparent
            // highlight hides the tap background on a link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        view.text = value
    }

    @StabilityInferred(parameters = 0)
    class TextHolder(view: AppCompatTextView) : ItemViewHolder(view) {
        val view: AppCompatTextView = view

        init {
            view.apply {
                // The margin (ym_spaceM) is applied to the left and right only. It is
                // MarginLayoutParams, so the margins reach a parent that reads them.
                layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    val padding = context.resources.getDimensionPixelSize(R.dimen.ym_spaceM)
                    setMargins(padding, 0, padding, 0)
                }
            }
        }
    }
}
