/*
 * Image-load callback that hides the attachment holder's progress view once the loader reports
 * success.
 */
package chat.items

import android.view.View
import chat.items.AttachmentMessageItem.AttachmentViewHolder
import ru.quasano.money.images.loader.ImageLoader

class AttachmentLoadListener(private val viewHolder: AttachmentViewHolder) :
    ImageLoader.LoadCallback {
    override fun onSuccess() {
        viewHolder.getProgress().visibility = View.GONE
    }
}
