/*
 * Shows a list of strings as caption rows, each with a leading check icon tinted to match the
 * text. The adapter holds both the list and the text color, and changing either through its
 * setters rebinds every row. All row styling is therefore applied in onBindViewHolder rather than
 * when the view is created.
 */
package ru.quasano.money.milanor.stories.story.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.gui.StyleRes2
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

class StoryListAdapter(
    context: Context
) : RecyclerView.Adapter<StoryListAdapter.CaptionViewHolder>() {

    /**
     * Loaded on first bind and tinted white. checkNotNull throws IllegalStateException if the
     * resource cannot be resolved, and each bind tints it again with textColor.
     */
    private val applyImage: Drawable by lazy {
        checkNotNull(AppCompatResources.getDrawable(context, DrawableRes2.ic_ok_m)) {
            "drawable R.drawable.ic_ok_m should not be null"
        }.tint(ContextCompat.getColor(context, ColorRes2.graphic_constant_white))
    }

    private var items: List<String> = emptyList()
    private var textColor: Int = Color.WHITE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CaptionViewHolder(TextCaption1View(parent.context))

    override fun onBindViewHolder(holder: CaptionViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.captionView
                .apply {
                    // Applied before setTextColor because a text appearance can carry its own
                    // color, which would otherwise replace textColor.
                    TextViewCompat.setTextAppearance(this, StyleRes2.caption_text_appearance)
                    text = item
                    setTextColor(textColor)
                    setCompoundDrawablesWithIntrinsicBounds(
                        applyImage.tint(textColor),
                        null,
                        null,
                        null
                    )
                    gravity = Gravity.CENTER_VERTICAL
                    // Both the bottom padding and the icon gap come from caption_spacing; toInt
                    // truncates any fractional pixel in the gap.
                    setPadding(0, 0, 0, dimenPixelSize(DimenRes2.caption_spacing))
                    compoundDrawablePadding = resources.getDimension(DimenRes2.caption_spacing).toInt()
                }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun getItem(position: Int): String {
        return items[position]
    }

    fun setTextColor(@ColorInt value: Int) {
        textColor = value
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list and rebinds all rows; getItem throws for a position past its size.
     */
    fun submitList(list: List<String>) {
        items = list
        notifyDataSetChanged()
    }

    class CaptionViewHolder(item: TextCaption1View) : RecyclerView.ViewHolder(item) {

        val captionView: TextCaption1View = item

    }
}
