package com.vk.auth.enterphone.choosecountry

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R
import com.vk.core.util.Screen

/**
 * The rows of the country choice sheet: [items] as grouped by [CountryGrouper] (letter headers and
 * countries), narrowed by [filter]; a tapped country goes to [onCountryClick]. When a query matches
 * no country the list shows a single "nothing found" row.
 */
internal class CountriesAdapter(
    private val items: List<ListItem>,
    private val onCountryClick: (Country) -> Unit
) : RecyclerView.Adapter<CountriesAdapter.RowHolder>() {

    private var shownItems: List<ListItem> = items

    /**
     * Shows the countries whose name or phone code contains [query] (case ignored), each under its
     * letter header; a blank query shows every row again.
     */
    fun filter(query: String) {
        val trimmed = query.trim()
        shownItems = if (trimmed.isEmpty()) {
            items
        } else {
            val matches = items.filterIsInstance<CountryItem>().filter {
                it.country.name.contains(trimmed, ignoreCase = true) ||
                    it.country.phoneCode.contains(trimmed.removePrefix("+"))
            }
            if (matches.isEmpty()) listOf(PlaceholderItem) else CountryGrouper.groupByInitial(matches)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shownItems.size

    override fun getItemViewType(position: Int): Int = when (shownItems[position]) {
        is HeaderItem -> TYPE_HEADER
        is CountryItem -> TYPE_COUNTRY
        else -> TYPE_PLACEHOLDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val padding = Screen.dp(16)
            setPadding(padding, Screen.dp(if (viewType == TYPE_HEADER) 8 else 12), padding, Screen.dp(12))
        }
        return RowHolder(textView)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val textView = holder.textView
        when (val item = shownItems[position]) {
            is HeaderItem -> {
                textView.text = item.letter.toString()
                textView.setOnClickListener(null)
            }
            is CountryItem -> {
                textView.text = textView.context.getString(
                    R.string.vk_country_row,
                    item.country.name,
                    item.country.phoneCode
                )
                textView.setOnClickListener { onCountryClick(item.country) }
            }
            else -> {
                textView.setText(R.string.vk_country_nothing_found)
                textView.setOnClickListener(null)
            }
        }
    }

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_COUNTRY = 1
        const val TYPE_PLACEHOLDER = 2
    }
}
