/*
 * Attachment item, view type 2, that shows an image attachment beside the consultant's avatar. The
 * base bind shows the progress view, and the attachment URL then loads through loadImage, whose
 * listener hides the progress on success. The avatar loads as a circle, with the placeholder
 * drawable when it resolves.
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
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.images.loader.ImageLoader

class ImageAttachmentItem(
    chatMessage: ChatMessage
) : AttachmentMessageItem(chatMessage) {

    /**
     * Holds the same message given to the base class; bind reads the attachment from it and the
     * consultant through getMessage().
     */
    private val message: ChatMessage = chatMessage

    class ImageAttachmentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) : AttachmentMessageItem.AttachmentViewHolder(inflater, parent, LayoutIds.item_image_attachment) {

        private val avatar: ImageView = itemView.findViewById(ViewIds.avatar)

        fun getAvatar(): ImageView {
            return avatar
        }
    }

    override fun getViewType(): Int {
        return 2
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = holder as ImageAttachmentViewHolder
        // Without an attachment or URL nothing is loaded. The progress view made visible by the
        // base bind then stays shown.
        message.attachment?.url?.let { url ->
            loadImage(viewHolder, url)
        }
        val consultant = getMessage().consultant
        val placeholder = AppCompatResources.getDrawable(
            viewHolder.itemView.context,
            ChatDrawableIds.avatar_placeholder
        )
        val request = ImageLoader.getImageLoader(viewHolder.getAvatar().context)
            .loadUrl(consultant?.avatar)
        if (placeholder != null) {
            request.placeholder(placeholder)
        }
        request.circleCrop()
            .loadIntoView(viewHolder.getAvatar())
    }
}
