/*
 * Base for chat message items that show an image attachment with a loading indicator. Binding
 * first makes the progress view visible, and subclasses then call loadImage. The
 * AttachmentLoadListener handed to the loader hides that progress view when the image loads.
 */
package chat.items

import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.chat.di.ViewIds
import chat.items.ChatMessageItem.MessageViewHolder
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.images.loader.ImageLoader

abstract class AttachmentMessageItem(chatMessage: ChatMessage) : ChatMessageItem(chatMessage) {

    /**
     * The subclass layout must contain views with the image and progress_loading ids, since both
     * are looked up once when the holder is created.
     */
    abstract class AttachmentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        @LayoutRes layoutResId: Int
    ) : MessageViewHolder(inflater, parent, layoutResId) {

        private val image: ImageView = itemView.findViewById(ViewIds.image)
        private val progress: View = itemView.findViewById(ViewIds.progress_loading)

        fun getImage(): ImageView {
            return image
        }

        fun getProgress(): View {
            return progress
        }
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        // Progress is made visible again on every bind because a recycled holder may still have it
        // hidden from an earlier load.
        super.bindViewHolder(holder)
        (holder as? AttachmentViewHolder)?.getProgress()?.visibility = View.VISIBLE
    }

    /**
     * Fits the image into the view with no fade; the path is passed to the loader as given, even
     * when null.
     */
    protected fun loadImage(viewHolder: AttachmentViewHolder, path: String?) {
        ImageLoader.getImageLoader(viewHolder.itemView.context)
            .loadUrl(path)
            .fit()
            .noFade()
            .loadInto(
                viewHolder.getImage(),
                AttachmentLoadListener(
                    viewHolder
                )
            )
    }
}
