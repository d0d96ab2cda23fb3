/*
 * Base row for text messages. It binds the message text into the holder's message view and turns
 * URLs in it into tappable links. Subclasses supply the layout, and the holder finds the message
 * view in it.
 */
package chat.items

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import adapter.ItemViewHolder
import app.chat.di.ViewIds
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.core.utils.extensions.linkifyYamoneyLinks

abstract class TextMessageItem(
    chatMessage: ChatMessage
): ChatMessageItem(chatMessage) {
    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)

        val view = (holder as TextMessageHolder).messageView
        // The text is set first because Linkify and linkifyYamoneyLinks add spans to whatever text
        // is current.
        view.text = message.text
        view.setLinksClickable(true)
        Linkify.addLinks(view, Linkify.WEB_URLS)
        view.linkifyYamoneyLinks()
        // Without LinkMovementMethod, the link spans would not respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    abstract class TextMessageHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ) : MessageViewHolder(inflater, parent, layoutResId) {
        val messageView: TextView = itemView.findViewById<TextView>(ViewIds.message)
    }
}
