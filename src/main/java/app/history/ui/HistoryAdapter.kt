/*
 * Shows history rows in a RecyclerView. Each HistoryViewItem reports a type, and the enum ordinal
 * of that type becomes the view type. onCreateViewHolder maps that number back to a fixed widget
 * and holder, and onBindViewHolder casts the holder to match the item's subclass before binding
 * it. Lists are diffed by the shared item callback, and each submitted list is copied first so a
 * caller may keep and refill its own list.
 */
package app.history.ui

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import ru.quasano.money.history.presentation.adapter.HistoryViewItemType
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView

/**
 * @описание Адаптер элементов в списке истории операций.
 */
class HistoryAdapter(
    private val onItemClick: HistoryClickListener
) : ListAdapter<HistoryViewItem, RecyclerView.ViewHolder>(getItemCallback()) {

    /**
     * onCreateViewHolder decodes the ordinal again through HistoryViewItemType.values(), so both
     * methods depend on the same enum order. An item whose viewType does not match its subclass
     * makes the casts in onBindViewHolder fail.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is HistoryViewItem.TitleViewItem -> {
                holder as TitleViewHolder
                holder.bind(item)
            }
            is HistoryViewItem.ViewItem -> {
                holder as ViewItemViewHolder
                holder.bind(item, onItemClick)
            }
            is HistoryViewItem.BrandViewItem -> {
                holder as BrandViewHolder
                holder.bind(item, onItemClick)
            }
            is HistoryViewItem.ProgressItem -> {
                // Progress rows carry no data, so the cast is the only step.
                holder as ProgressViewHolder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // The same bottom margin spaces title, history and brand rows; the progress row gets plain
        // layout params without it.
        val consistentMargin = context.resources.getDimensionPixelSize(R.dimen.shopping_card_small_padding)

        return when (HistoryViewItemType.values()[viewType]) {
            HistoryViewItemType.TYPE_TITLE -> {
                TitleViewHolder(HeadlineSecondaryLargeView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 0, consistentMargin)
                    }
                })
            }
            HistoryViewItemType.TYPE_HISTORY -> {
                ViewItemViewHolder(ItemVectorFadeDetailView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 0, consistentMargin)
                    }
                })
            }
            HistoryViewItemType.TYPE_BRAND_HISTORY -> {
                BrandViewHolder(ItemImageRoundDetailView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 0, consistentMargin)
                    }
                })
            }
            HistoryViewItemType.TYPE_PROGRESS -> {
                val progressBar = ProgressBar(parent.context)

                ProgressViewHolder(progressBar).also {
                    it.progressBar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    /**
     * ListAdapter skips the diff when the same list instance is submitted again. Copying makes a
     * refilled list from a caller, such as the builder's reused one, count as new, and keeps later
     * changes to that list out of the adapter.
     */
    override fun submitList(list: List<HistoryViewItem>?, commitCallback: Runnable?) {
        super.submitList(list?.let { ArrayList(it) }, commitCallback)
    }
}
