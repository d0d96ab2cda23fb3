/*
 * Keeps address suggestions in its own list, so getItem and getCount read that list rather than
 * the ArrayAdapter's. setItems replaces that list's contents and tells observers, and getView
 * reuses or inflates a row and shows the item's suggestion text in it.
 */
package app.addresssuggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import app.address2.AddressSuggestion
import io.you.money.R

internal class AddressSuggestionAdapter(
    context: Context,
    resource: Int
) : ArrayAdapter<AddressSuggestion?>(context, resource) {

    private val suggestions: MutableList<AddressSuggestion> = ArrayList()

    override fun getItem(position: Int): AddressSuggestion {
        return suggestions[position]
    }

    /**
     * Replaces the list's contents. An empty result calls notifyDataSetInvalidated instead of
     * notifyDataSetChanged, so listeners see the data as no longer valid.
     */
    fun setItems(items: List<AddressSuggestion>) {
        suggestions.clear()
        suggestions.addAll(items)
        if (suggestions.size > 0) {
            notifyDataSetChanged()
        } else {
            notifyDataSetInvalidated()
        }
    }

    override fun getCount(): Int {
        return suggestions.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A row is inflated only when there is no recycled view to reuse.
        if (view == null) {
            view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_address_suggestion, parent, false)
        }

        val value = getItem(position)
        view!!.findViewById<AppCompatTextView>(R.id.suggestion).text = value.suggestion
        return view
    }
}
