/*
 * Chat message item, view type 14, that shows the consultant's avatar cropped to a circle in a
 * holder built on TextMessageHolder. It extends ChatMessageItem rather than TextMessageItem, so
 * super.bindViewHolder runs ChatMessageItem's binding. The avatar steps match
 * ConsultantAvatarItem.
 */
package chat.items

import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import app.chat.di.ChatDrawableIds
import app.chat.di.LayoutIds
import app.chat.di.ViewIds
import chat.items.TextMessageItem.TextMessageHolder
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.images.loader.ImageLoader

class ConsultantLastAvatarItem(chatMessage: ChatMessage) : ChatMessageItem(chatMessage) {

    class ConsultantLastAvatarViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : TextMessageHolder(inflater, parent, LayoutIds.item_consultant_last_avatar_message) {

        private val avatar: ImageView = itemView.findViewById(ViewIds.avatar)

        fun getAvatar(): ImageView {
            return avatar
        }
    }

    override fun getViewType(): Int {
        return 14
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        // The cast has no check: the holder for view type 14 must be a
        // ConsultantLastAvatarViewHolder.
        val viewHolder = holder as ConsultantLastAvatarViewHolder
        val consultant = getMessage().consultant
        val placeholder = AppCompatResources.getDrawable(
            viewHolder.itemView.context,
            ChatDrawableIds.avatar_placeholder
        )
        val request = ImageLoader.getImageLoader(viewHolder.getAvatar().context)
            .loadUrl(consultant?.avatar)
        // A missing placeholder resource just leaves the request without one instead of failing.
        if (placeholder != null) {
            request.placeholder(placeholder)
        }
        request.circleCrop()
            .loadIntoView(viewHolder.getAvatar())
    }
}
