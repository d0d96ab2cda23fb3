/*
 * List item that renders a message's quick replies as tag buttons, rebuilt from scratch on each
 * bind. In the SHORT state it caps the list and adds a show-more button. Tapping that button sets
 * the message's state to FULL and reports this item through onExpandClick, so the next bind shows
 * every reply. Tapping a reply passes its text to onReplyClick.
 */
package chat.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.chat.di.LayoutIds
import app.chat.di.StringIds
import app.chat.di.ViewIds
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.QuickRepliesState
import ru.evtatia.sdk.gui.widget.button.StrokeTagButtonView

class QuickRepliesItem(
    private val message: ChatMessage,
    private val onExpandClick: ((ClickableItem) -> Unit)?,
    private val onReplyClick: ((String) -> Unit)?
) : ClickableItem() {

    class QuickRepliesViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) : ItemViewHolder(inflater, parent, LayoutIds.item_quick_replies) {

        private val container: LinearLayout = itemView.findViewById(ViewIds.quick_replies_container)

        fun getContainer(): LinearLayout {
            return container
        }
    }

    override fun getViewType(): Int = 10

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = holder as QuickRepliesViewHolder

        // When quickReplies is null, the list is empty and the state null, so the container ends
        // up with no buttons.
        val values = message.quickReplies?.replies.orEmpty()
        val state = message.quickReplies?.state

        // Cleared first because a recycled holder still holds the buttons from its previous bind.
        viewHolder.getContainer().removeAllViews()
        // In the short state only the first five replies are shown, followed by an expand button
        if (state == QuickRepliesState.SHORT) {
            // For example, 7 replies give 5 reply buttons plus show-more, while exactly 5 replies
            // give all 5 and no expand button.
            if (values.size > 5) {
                values.take(5).forEach { bindReplyButton(viewHolder, it) }
                bindExpandButton(viewHolder)
            } else {
                values.forEach { bindReplyButton(viewHolder, it) }
            }
        } else {
            // FULL, null or any other state shows every reply.
            values.forEach { bindReplyButton(viewHolder, it) }
        }
    }

    private fun bindExpandButton(holder: QuickRepliesViewHolder) {
        val view = createButton(holder.getContainer()).apply {
            text = holder.getContainer().context.getString(StringIds.quick_replies_show_more)
            setOnClickListener {
                // This changes the shared message object, so the expanded state survives recycling
                // and later binds.
                message.quickReplies?.state = QuickRepliesState.FULL
                onExpandClick?.invoke(this@QuickRepliesItem)
            }
        }

        holder.getContainer().addView(view)
    }

    private fun bindReplyButton(holder: QuickRepliesViewHolder, reply: String) {
        val view = createButton(holder.getContainer()).apply {
            text = reply
            setOnClickListener {
                onReplyClick?.invoke(reply)
            }
        }
        holder.getContainer().addView(view)
    }

    private fun createButton(parent: ViewGroup): StrokeTagButtonView {
        // attachToRoot is false so that addView attaches the button. The layout's root must be a
        // StrokeTagButtonView, or the cast throws.
        return LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_quick_reply, parent, false) as StrokeTagButtonView
    }

    companion object
}
