/*
 * Creates chat list view holders from integer view types. Each number maps to one item class's
 * holder, inflated with the parent's LayoutInflater. An unknown number throws
 * IllegalArgumentException instead of producing a holder, so a mismatch between item types and
 * this table shows up when the first such row is created.
 */
package app.chat.di

import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.items.ConfirmationButtonsItem
import chat.items.ConsultantAvatarItem
import chat.items.ConsultantItem
import chat.items.ConsultantLastAvatarItem
import chat.items.DateHeaderItem
import chat.items.DateItem
import chat.items.ImageAttachmentItem
import chat.items.IncomingMessageItem
import chat.items.InfoMessageItem
import chat.items.LoadingDotsItem
import chat.items.OutgoingMessageItem
import chat.items.QuickRepliesItem
import chat.items.TypingIndicatorItem

object ViewHolderFactory : adapter.ViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // ChatMessagesController.isFirstItemDateSeparator compares against 4 to detect a DateItem.
        // Renumbering DateItem here also requires changing it there.
        return when (viewType) {
            1 -> ConsultantAvatarItem.ConsultantAvatarViewHolder(inflater, parent)
            2 -> ImageAttachmentItem.ImageAttachmentViewHolder(inflater, parent)
            3 -> DateHeaderItem.DateHeaderViewHolder(inflater, parent)
            4 -> DateItem.DateViewHolder(inflater, parent)
            5 -> LoadingDotsItem.LoadingDotsViewHolder(inflater, parent)
            6 -> IncomingMessageItem.IncomingMessageHolder(inflater, parent)
            7 -> OutgoingMessageItem.OutgoingMessageHolder(inflater, parent)
            8 -> ConsultantItem.ConsultantViewHolder(inflater, parent)
            9 -> TypingIndicatorItem.TypingIndicatorViewHolder(inflater, parent)
            10 -> QuickRepliesItem.QuickRepliesViewHolder(inflater, parent)
            11 -> ConfirmationButtonsItem.ConfirmationButtonsViewHolder(inflater, parent)
            12 -> InfoMessageItem.InfoMessageHolder(inflater, parent)
            // 13 has no branch, so that type falls into the else case and throws.
            14 -> ConsultantLastAvatarItem.ConsultantLastAvatarViewHolder(inflater, parent)
            else -> throw IllegalArgumentException("unknown view type: $viewType")
        }
    }
}
