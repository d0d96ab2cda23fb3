/*
 * Feeds suggestion items into a drop-down list. The adapter keeps its own list, which
 * replaceSuggestions and clearSuggestions swap out before notifying observers. getView renders
 * each item's text, an optional caption and a divider. The caption shows a liquidation notice
 * instead of the item's label when the item's data marks the organization as liquidating.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import androidx.core.os.ConfigurationCompat
import app.res.ids2.BonusStrings
import app.res.ids2.ExpandIds
import app.res.ids2.LayoutIds
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

internal class SuggestionsAdapter constructor(
    context: Context,
    @LayoutRes private val layoutResId: Int = LayoutIds.suggestion_item
) : ArrayAdapter<SuggestionItem>(context, layoutResId) {

    /**
     * Backing list read by getItem, getCount and getView; the ArrayAdapter superclass's own list
     * is not used for these.
     */
    private val suggestions = ArrayList<SuggestionItem>()
    fun clearSuggestions() {
        suggestions.clear()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): SuggestionItem = suggestions[position]

    fun replaceSuggestions(suggestions: List<SuggestionItem>) {
        this.suggestions.apply {
            clear()
            addAll(suggestions)
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = suggestions.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = suggestions[position]
        return (convertView ?: LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)).apply {
            findViewById<TextBodyView>(ExpandIds.suggestion_text)?.setText(item.suggestion)
            findViewById<TextCaption1View>(ExpandIds.suggestion_caption)?.run {
                // Uses the first locale of the current configuration; it can be null, and then the
                // liquidation check is skipped and the label is shown.
                val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
                setText(
                    if (locale != null && item.data.isLiquidating(
                            locale
                        )
                    ) context.getString(
                        BonusStrings.organization_liquidating
                    ) else item.additionalLabel
                )
                // Hides the caption entirely when nothing applies, e.g. additionalLabel is null
                // and the organization is not liquidating.
                setVisibleOrGone(!text.isNullOrEmpty())
            }
            // Only the last row's divider is hidden, and it keeps its space: with 3 items,
            // position 2 gets INVISIBLE while positions 0 and 1 get VISIBLE.
            findViewById<View>(ExpandIds.divider)?.visibility =
                if (position == count - 1) View.INVISIBLE else View.VISIBLE
        }

    }

}
