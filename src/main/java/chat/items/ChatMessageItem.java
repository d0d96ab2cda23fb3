/*
 * Base list item for a chat message. Binding writes the message's creation time, formatted with
 * the short-time formatter, into the holder's text view, or an empty string when the message has
 * no creation time. Subclasses pair it with a MessageViewHolder subclass that inflates their own
 * layout; that layout must contain a TextView with ViewIds.messageTextId, which the holder finds
 * once in its constructor.
 */
package chat.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ClickableItem;
import adapter.ItemViewHolder;
import app.chat.di.ViewIds;
import app.datetime.DateFormats;
import app.datetime.RelativeTimeFormatter;
import ru.quasano.money.chatthreads.model.ChatMessage;

public abstract class ChatMessageItem extends ClickableItem {
    @NonNull
    private final ChatMessage message;

    /**
     * Package-private, so only classes in chat.items can subclass it.
     */
    ChatMessageItem(@NonNull ChatMessage message) {
        this.message = message;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder holder) {
        super.bindViewHolder(holder);
        // Throws ClassCastException if this item is bound to a holder that is not a
        // MessageViewHolder.
        final MessageViewHolder mHolder = (MessageViewHolder) holder;
        // Setting an empty string rather than skipping the call keeps a reused holder from still
        // showing another message's time.
        final String created = this.message.getCreatedAt() != null
                ? RelativeTimeFormatter.formatDateTime(this.message.getCreatedAt(), DateFormats.SHORT_TIME_FORMATTER)
                : "";
        mHolder.getTextView().setText(created);
    }

    public @NonNull ChatMessage getMessage() {
        return message;
    }

    public abstract static class MessageViewHolder extends ItemViewHolder {
        @NonNull
        private final TextView textView;

        MessageViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @LayoutRes int layoutId) {
            super(inflater, parent, layoutId);
            textView = itemView.findViewById(ViewIds.messageTextId);
        }

        @NonNull
        TextView getTextView() {
            return textView;
        }
    }
}
