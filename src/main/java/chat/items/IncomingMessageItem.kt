/*
 * Chat list row for an incoming text message. TextMessageItem binds the text first, and then this
 * class shows exactly one of spinner, text or error icon, chosen by the message state. The nested
 * holder adds the progress bar and error icon views, found in the incomingMessage layout.
 */
package chat.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import adapter.ItemViewHolder
import app.chat.di.LayoutIds
import app.chat.di.ViewIds
import ru.quasano.money.chatthreads.model.ChatMessage

internal class IncomingMessageItem(
    message: ChatMessage
): TextMessageItem(message) {

    /**
     * The shown items use 6, 7 and 12, so each row kind has its own view type.
     */
    override fun getViewType() = 6

    /**
     * Each show method sets all three views, so a recycled holder keeps no visibility left over
     * from an earlier message.
     */
    private fun showProgressState(viewHolder: IncomingMessageHolder) {
        viewHolder.progressBar.visibility = View.VISIBLE
        viewHolder.textView.visibility = View.GONE
        viewHolder.errorIcon.visibility = View.GONE
    }

    private fun showSuccessState(viewHolder: IncomingMessageHolder) {
        viewHolder.textView.visibility = View.VISIBLE
        viewHolder.progressBar.visibility = View.GONE
        viewHolder.errorIcon.visibility = View.GONE
    }

    private fun showErrorState(viewHolder: IncomingMessageHolder) {
        viewHolder.errorIcon.visibility = View.VISIBLE
        viewHolder.progressBar.visibility = View.GONE
        viewHolder.textView.visibility = View.GONE
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)

        // Throws ClassCastException if the holder was created for another item class.
        val viewHolder = holder as IncomingMessageHolder
        when (message.state) {
            ChatMessage.State.PROGRESS -> showProgressState(viewHolder)
            ChatMessage.State.SUCCESS -> showSuccessState(viewHolder)
            // A cancelled message looks the same as a failed one.
            ChatMessage.State.ERROR, ChatMessage.State.CANCEL -> showErrorState(viewHolder)
        }
    }

    class IncomingMessageHolder(inflater: LayoutInflater, parent: ViewGroup) :
        TextMessageItem.TextMessageHolder(inflater, parent, LayoutIds.incomingMessage){
        val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(ViewIds.progress_bar)

        val errorIcon: ImageView = itemView.findViewById<ImageView>(ViewIds.error)
    }
}
