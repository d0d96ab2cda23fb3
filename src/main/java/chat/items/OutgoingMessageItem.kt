/*
 * Chat row for an outgoing attachment message. AttachmentMessageItem binds the common part, and
 * then this class picks a success, progress or error layout state from the message state and loads
 * an image. During progress the image comes from the local file URI; otherwise it comes from the
 * attachment URL. A listener set through setListener receives the message when the cancel button
 * is tapped.
 */
package chat.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import adapter.ItemViewHolder
import app.chat.di.LayoutIds
import app.chat.di.ViewIds
import chat.attachments2.attachmentUrl
import chat.attachments2.localFileUri
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.evtatia.sdk.gui.utils.extensions.o

// Attachment is outgoing
internal class OutgoingMessageItem(
    private val chatMessage: ChatMessage
): AttachmentMessageItem(chatMessage) {

    /**
     * Stays null until setListener is called; until then, taps on cancel do nothing.
     */
    private var listener: ((ChatMessage) -> Unit)? = null

    override fun getViewType(): Int {
        return 7
    }

    /**
     * Each bind method passes a flag to o for all four views, so nothing set during an earlier
     * binding survives recycling.
     */
    private fun bindSuccessState(viewHolder: OutgoingMessageHolder) {
        loadImage(viewHolder, chatMessage.attachmentUrl)

        viewHolder.textView.o(true)
        viewHolder.progressBar.o(false)
        viewHolder.cancelButton.o(false)
        viewHolder.errorView.o(false)
    }

    private fun bindProgressState(viewHolder: OutgoingMessageHolder) {
        // Only the progress state loads from localFileUri; success and error load from
        // attachmentUrl.
        loadImage(viewHolder, chatMessage.localFileUri)

        viewHolder.textView.o(true)
        viewHolder.progressBar.o(true)
        viewHolder.cancelButton.o(true)
        viewHolder.errorView.o(false)
    }

    private fun bindErrorState(viewHolder: OutgoingMessageHolder) {
        loadImage(viewHolder, chatMessage.attachmentUrl)

        viewHolder.textView.o(false)
        viewHolder.progressBar.o(false)
        viewHolder.cancelButton.o(false)
        viewHolder.errorView.o(true)
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = holder as OutgoingMessageHolder
        // Any state other than SUCCESS or PROGRESS, such as ERROR or CANCEL, falls to the error
        // state.
        when(chatMessage.state) {
            ChatMessage.State.SUCCESS -> bindSuccessState(viewHolder)
            ChatMessage.State.PROGRESS -> bindProgressState(viewHolder)
            else -> bindErrorState(viewHolder)
        }
        // The listener is read at tap time, so calling setListener after binding still takes
        // effect.
        viewHolder.cancelButton.setOnClickListener {
            listener?.invoke(chatMessage)
        }

    }

    fun setListener(listener: ((ChatMessage) -> Unit)) {
        this.listener = listener
    }

    class OutgoingMessageHolder(inflater: LayoutInflater, parent: ViewGroup): AttachmentViewHolder(inflater, parent,
        LayoutIds.outgoingMessage) {
        val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(ViewIds.progress_sending)

        val cancelButton: ImageButton = itemView.findViewById<ImageButton>(ViewIds.cancel)

        val errorView: View = itemView.findViewById<View>(ViewIds.error)
    }
}
