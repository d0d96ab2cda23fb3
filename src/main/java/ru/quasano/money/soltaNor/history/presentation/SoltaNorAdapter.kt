package ru.quasano.money.soltaNor.history.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemDetailView
import ru.quasano.money.soltaNor.history.model.SoltaNorViewItemType
import ru.quasano.money.soltaNor.history.model.SoltaNorViewItemType.TYPE_ITEM_PROGRESS
import ru.quasano.money.soltaNor.history.model.SoltaNorViewItemType.TYPE_PUSH_FEED_READ
import ru.quasano.money.soltaNor.history.model.SoltaNorViewItemType.TYPE_PUSH_FEED_UNREAD
import ru.quasano.money.soltaNor.history.model.SoltaNorViewItemType.TYPE_TITLE_DATE
import soltanor.items.FeedViewItem

/**
 * Rows of the notification feed: date headers, read and unread notifications (an unread one carries
 * the notify badge) and the trailing next-page progress row. A notification with a deeplink is
 * clickable and hands the deeplink to [onDeeplinkClick]; binding the progress row calls
 * [onNextPageShown], since the row is shown only when the feed has a next page.
 */
class SoltaNorAdapter(
    private val onDeeplinkClick: (String) -> Unit,
    private val onNextPageShown: () -> Unit,
) : ListAdapter<FeedViewItem, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * The enum ordinal is the view type; onCreateViewHolder turns it back into the enum by index.
     */
    override fun getItemViewType(position: Int): Int {
        val type = when (getItem(position)) {
            is FeedViewItem.TitleViewItem -> TYPE_TITLE_DATE
            is FeedViewItem.UnreadViewItem -> TYPE_PUSH_FEED_UNREAD
            is FeedViewItem.ReadViewItem -> TYPE_PUSH_FEED_READ
            FeedViewItem.NextPageViewItem -> TYPE_ITEM_PROGRESS
        }
        return type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (SoltaNorViewItemType.values()[viewType]) {
            TYPE_TITLE_DATE -> TitleViewHolder(HeadlineSecondaryLargeView(context).withRowParams())
            TYPE_PUSH_FEED_UNREAD -> NotificationViewHolder(
                ItemDetailView(context).withRowParams().apply {
                    notifyBadge = AppCompatResources.getDrawable(context, R.drawable.avatar_badge)
                }
            )
            TYPE_PUSH_FEED_READ -> NotificationViewHolder(ItemDetailView(context).withRowParams())
            TYPE_ITEM_PROGRESS -> ProgressViewHolder(ProgressBar(context).withRowParams())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold while each item's view type matches the holder created for it.
        when (val item = getItem(position)) {
            is FeedViewItem.TitleViewItem -> (holder as TitleViewHolder).bind(item.title)
            is FeedViewItem.UnreadViewItem ->
                (holder as NotificationViewHolder).bind(item.title, item.subtitle, item.deeplink)
            is FeedViewItem.ReadViewItem ->
                (holder as NotificationViewHolder).bind(item.title, item.subtitle, item.deeplink)
            FeedViewItem.NextPageViewItem -> onNextPageShown()
        }
    }

    private fun <V : View> V.withRowParams(): V = apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private class TitleViewHolder(private val titleView: HeadlineSecondaryLargeView) :
        RecyclerView.ViewHolder(titleView) {

        fun bind(title: String) {
            titleView.text = title
        }
    }

    private inner class NotificationViewHolder(private val notificationView: ItemDetailView) :
        RecyclerView.ViewHolder(notificationView) {

        /**
         * The listener is set on every bind, because holders are recycled; a notification without
         * a deeplink is not clickable.
         */
        fun bind(title: String, subtitle: String, deeplink: String?) {
            notificationView.title = title
            notificationView.subTitle = subtitle
            if (deeplink != null) {
                notificationView.setOnClickListener { onDeeplinkClick(deeplink) }
            } else {
                notificationView.setOnClickListener(null)
                notificationView.isClickable = false
            }
        }
    }

    private class ProgressViewHolder(progressBar: ProgressBar) : RecyclerView.ViewHolder(progressBar)
}

/**
 * Notifications are the same row when their ids match; headers when their titles match; there is
 * only one next-page row.
 */
private val itemCallback = object : DiffUtil.ItemCallback<FeedViewItem>() {

    override fun areItemsTheSame(oldItem: FeedViewItem, newItem: FeedViewItem): Boolean = when {
        oldItem is FeedViewItem.UnreadViewItem && newItem is FeedViewItem.UnreadViewItem -> oldItem.id == newItem.id
        oldItem is FeedViewItem.ReadViewItem && newItem is FeedViewItem.ReadViewItem -> oldItem.id == newItem.id
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: FeedViewItem, newItem: FeedViewItem): Boolean = oldItem == newItem
}
