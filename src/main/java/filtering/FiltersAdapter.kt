package filtering

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import filteritems.FilterButtonListItem
import filteritems.FilterListItem
import filteritems.HeaderListItem
import filteritems.SelectableFilterItem

/**
 * Rows of the offer filters screen: section headers, the category button that opens the category
 * menu in [categoryChildFragmentManager], and the cashback types, which toggle by id through
 * [onItemClick]. [rootUri] is the icon shown in front of each cashback type.
 */
class FiltersAdapter(
    @DrawableRes private val rootUri: Int,
    private val onItemClick: (String?) -> Unit,
    private val categoryChildFragmentManager: FragmentManager
) : RecyclerView.Adapter<FiltersAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<FilterListItem> = emptyList()

    /**
     * Replaces all rows; the presentation rebuilds the whole list on every state.
     */
    fun setItems(items: List<FilterListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HeaderListItem -> TYPE_HEADER
        is FilterButtonListItem -> TYPE_BUTTON
        is SelectableFilterItem -> TYPE_SELECTABLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view: View = when (viewType) {
            TYPE_HEADER -> TextView(context)
            TYPE_BUTTON -> LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(Button(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            else -> CheckBox(context).apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(rootUri, 0, 0, 0)
            }
        }
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = items[position]) {
            is HeaderListItem -> (holder.itemView as TextView).text = item.title
            is FilterButtonListItem -> (holder.itemView as LinearLayout).run {
                (getChildAt(0) as TextView).text = item.name
                (getChildAt(1) as Button).apply {
                    text = item.action
                    setOnClickListener { item.onClick(categoryChildFragmentManager) }
                }
            }
            is SelectableFilterItem -> (holder.itemView as CheckBox).apply {
                text = item.itemTitle
                // The state comes from the list; a click only asks for the toggle, and the next
                // list shows its result.
                isChecked = item.isSelected
                setOnClickListener { onItemClick(item.itemId) }
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_BUTTON = 1
        const val TYPE_SELECTABLE = 2
    }
}
