/*
 * Keeps a chat adapter's rows in order: messages, day separators, one quick-replies row,
 * confirmation buttons and two loaders. The bottom loader sits at index 0 and the top loader at
 * the last index. The two flags shift the insertion points around the loaders. firstMessageDate
 * and lastMessageDate hold the dates at both ends of the content and decide where DateItem
 * separators go.
 */
package app.chat.di

import adapter.ClickableItem
import androidx.annotation.IntRange
import app.datetime.isSameDay
import chat.items.ChatMessageItem
import chat.items.ConfirmationButtonsItem
import chat.items.DateItem
import chat.items.LoadingDotsItem
import chat.items.QuickRepliesItem
import chat.items.TypingIndicatorItem
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.model.ChatMessage
import ui.adapter.ItemListAdapter

class ChatMessagesController(private val adapter: ItemListAdapter) {

    private var quickRepliesItem: QuickRepliesItem? = null
    private var onItemClickListener: ((ClickableItem) -> Unit)? = null
    private var onQuickReplyListener: ((String) -> Unit)? = null
    private var hasTopLoader = false
    private var hasBottomLoader = false
    private lateinit var firstMessageDate: OffsetDateTime
    private lateinit var lastMessageDate: OffsetDateTime

    /**
     * This is the index where appended content goes. For example, 5 rows with a top loader give 4,
     * so a new row lands just above the loader.
     */
    private val contentItemCount get() = if (hasTopLoader) adapter.itemCount - 1 else adapter.itemCount

    val itemCount: Int get() = adapter.itemCount

    val allItems: List<ClickableItem> get() = adapter.items

    fun getItem(@IntRange(from = 0) position: Int): ClickableItem = adapter.getItem(position)

    companion object {
        // The companion holds single loader instances shared by every controller. Each loader is
        // removed by passing that same instance back to the adapter.
        private val topLoaderItem = LoadingDotsItem()
        private val bottomLoaderItem = TypingIndicatorItem()
    }

    init {
        // This gives both lateinit dates a value before any message arrives, so the null-date
        // fallbacks always have a base.
        resetDates()
    }

    fun setOnItemClickListener(listener: ((item: ClickableItem) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setOnQuickReplyListener(listener: ((String) -> Unit)?) {
        onQuickReplyListener = listener
    }

    fun indexOfItem(item: ClickableItem): Int {
        return adapter.indexOf(item)
    }

    fun dropItem(item: ClickableItem) {
        adapter.removeItem(item)
    }

    fun appendMessage(messageDate: OffsetDateTime?, item: ClickableItem) {
        // A message without a date is placed one second after the last one. It stays on the same
        // day unless that second crosses midnight.
        val date = messageDate ?: lastMessageDate.plusSeconds(1)
        // The separator is inserted first, so the item lands right after it. For example, a last
        // date of 23:50 and a message at 00:10 the next day add a DateItem for the new day, then
        // the message.
        if (shouldInsertDateAfter(date)) {
            adapter.insertItem(contentItemCount, DateItem(date))
        }
        adapter.insertItem(contentItemCount, item)
        lastMessageDate = date
        // Only chat messages change quick replies. Replies on the new message replace the shown
        // row, and otherwise the row is removed.
        if (item is ChatMessageItem) {
            val quickReplies = item.message.quickReplies
            if (!quickReplies?.replies.isNullOrEmpty()) {
                showQuickReplies(item.message)
            } else {
                removeQuickReplies()
            }
        }
    }

    fun prependMessage(messageDate: OffsetDateTime?, item: ClickableItem): Int {
        val date = messageDate ?: firstMessageDate.plusSeconds(1)
        // A new day inserts a separator holding the old firstMessageDate, which labels the rows
        // already there. A leading separator on the same day as the new message is removed so it
        // does not split one day.
        if (shouldInsertDateBefore(date)) {
            insertTopDateSeparator()
        } else if (isFirstItemDateSeparator() && firstMessageDate.isSameDay(date)) {
            adapter.removeItemAt(0)
        }
        // The item goes after the bottom loader when one is shown, and that index is returned.
        val position = if (hasBottomLoader) 1 else 0
        adapter.insertItem(position, item)
        firstMessageDate = date
        return position
    }

    fun addConfirmationItem(onPositive: () -> Unit, onNegative: () -> Unit) {
        appendMessage(OffsetDateTime.now(), ConfirmationButtonsItem(onPositive, onNegative))
    }

    /**
     * Only the first ConfirmationButtonsItem found is removed. The method returns false when there
     * is none.
     */
    fun removeLoadingItem(): Boolean {
        allItems.forEach {
            if (it is ConfirmationButtonsItem) {
                adapter.removeItem(it)
                return true
            }
        }
        return false
    }

    fun addTopLoader() {
        if (hasTopLoader) {
            return
        }
        adapter.insertItem(adapter.itemCount, topLoaderItem)
        hasTopLoader = true
    }

    fun removeTopLoader() {
        if (!hasTopLoader) {
            return
        }
        hasTopLoader = false
        adapter.removeItem(topLoaderItem)
    }

    fun addBottomLoader() {
        if (hasBottomLoader) {
            return
        }
        // Because the bottom loader takes index 0, prependMessage inserts after it while it is
        // shown.
        adapter.insertItem(0, bottomLoaderItem)
        hasBottomLoader = true
    }

    fun removeBottomLoader() {
        if (!hasBottomLoader) {
            return
        }
        hasBottomLoader = false
        adapter.removeItem(bottomLoaderItem)
    }

    fun addItemAboveLoader(item: ClickableItem) {
        adapter.insertItem(contentItemCount, item)
    }

    fun insertTopDateSeparator() {
        adapter.insertItem(0, DateItem(firstMessageDate))
    }

    private fun resetDates() {
        val date = OffsetDateTime.now()
        firstMessageDate = date
        lastMessageDate = date
    }

    /**
     * ViewHolderFactory maps this same number to DateItem.DateViewHolder.
     */
    fun isFirstItemDateSeparator(): Boolean {
        // 4 — тип вью для DateItem
        return adapter.itemCount > 0 && adapter.getItemViewType(0) == 4
    }

    fun removeItem(item: ClickableItem) {
        adapter.refreshItem(item)
    }

    fun showQuickReplies(quickRepliesMessage: ChatMessage) {
        // если quickreply уже всплыл, удаляем его перед добавлением нового
        quickRepliesItem?.let {
            adapter.removeItem(it)
        }
        // Listeners are captured when the row is built. Listeners set later reach only rows built
        // after that.
        quickRepliesItem = QuickRepliesItem(quickRepliesMessage, onItemClickListener, onQuickReplyListener)
        // Quick replies go at the end of the content, before any top loader.
        adapter.insertItem(contentItemCount, quickRepliesItem!!)
    }

    private fun removeQuickReplies() {
        quickRepliesItem?.let {
            adapter.removeItem(it)
            quickRepliesItem = null
        }
    }

    private fun shouldInsertDateBefore(messageDate: OffsetDateTime): Boolean {
        return needsDateSeparator(firstMessageDate, messageDate) && !isFirstItemDateSeparator()
    }

    private fun shouldInsertDateAfter(messageDate: OffsetDateTime): Boolean {
        return needsDateSeparator(lastMessageDate, messageDate)
    }

    private fun needsDateSeparator(dateBeforeItem: OffsetDateTime, dateAfterItem: OffsetDateTime): Boolean {
        // No separator goes into an empty list.
        return adapter.itemCount != 0 && !dateBeforeItem.isSameDay(dateAfterItem)
    }
}
