/*
 * Text message item that also shows the consultant's avatar, cropped to a circle. It first binds
 * the text through TextMessageItem. It then loads the avatar URL, adding the placeholder drawable
 * only when that resource resolves.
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

class ConsultantAvatarItem(message: ChatMessage) : TextMessageItem(message) {

    class ConsultantAvatarViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : TextMessageHolder(inflater, parent, LayoutIds.item_consultant_avatar_message) {

        private val avatar: ImageView = itemView.findViewById(ViewIds.avatar)

        fun getAvatar(): ImageView {
            return avatar
        }
    }

    /**
     * bindViewHolder casts without a check, so view type 1 must be served by a
     * ConsultantAvatarViewHolder.
     */
    override fun getViewType(): Int {
        return 1
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = holder as ConsultantAvatarViewHolder
        // When the message has no consultant, a null URL goes to the loader.
        val consultant = getMessage().consultant
        val placeholder = AppCompatResources.getDrawable(
            viewHolder.itemView.context,
            ChatDrawableIds.avatar_placeholder
        )
        val request = ImageLoader.getImageLoader(viewHolder.getAvatar().context)
            .loadUrl(consultant?.avatar)
        // getDrawable can return null, so the placeholder is only set when one was found.
        if (placeholder != null) {
            request.placeholder(placeholder)
        }
        request.circleCrop()
            .loadIntoView(viewHolder.getAvatar())
    }
}
