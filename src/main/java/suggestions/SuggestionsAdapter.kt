/*
 * Shows address suggestions from a private list instead of ArrayAdapter's own storage.
 * replaceItems swaps that list's contents and notifies observers. getItem and getCount read the
 * private list, and getView binds each suggestion's text into a recycled or newly inflated row.
 */
package suggestions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import app.address2.AddressSuggestion
import app.resources.R

/**
 * Suggestions adapter
 *
 * @param context [Context]
 * @param resource layout resource passed to [ArrayAdapter]
 */
class SuggestionsAdapter(context: Context, resource: Int)
    : ArrayAdapter<AddressSuggestion>(context, resource) {

    /**
     * ArrayAdapter's own add and clear methods leave this list untouched, so only replaceItems
     * changes what is displayed.
     */
    private val internalList = ArrayList<AddressSuggestion>()

    /**
     * A position outside the current list throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): AddressSuggestion {
        return internalList[position]
    }

    fun replaceItems(items: List<AddressSuggestion>) {
        // The items are copied in, so later changes to the caller's list do not reach the adapter.
        internalList.clear()
        internalList.addAll(items)
        // An empty result invalidates the data set, so attached views treat the data as no longer
        // valid rather than merely changed.
        if (internalList.size > 0) {
            notifyDataSetChanged()
        } else {
            notifyDataSetInvalidated()
        }
    }

    override fun getCount(): Int {
        return internalList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Rows always use item_suggestion; the resource passed to the constructor is not used for
        // inflation here.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_suggestion, parent, false)

        with(view.findViewById<AppCompatTextView>(R.id.suggestion_text)) {
            text = getItem(position).suggestion
        }

        return view
    }
}
