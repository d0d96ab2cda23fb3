/*
 * Base for chat states: keeps a read-only list of messages and leaves to subclasses whether
 * sending is allowed and how the state is reported to a ChatListener.
 */
package app.chat.model;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import app.chat.di.ChatListener;
import ru.quasano.money.chatthreads.model.ChatMessage;

public abstract class AbstractChatState {
    @NonNull
    private final List<ChatMessage> messages;

    public AbstractChatState(@NonNull List<ChatMessage> messages) {
        // This is a view, not a copy: later changes to the list passed in still show, but callers
        // of getMessages cannot modify it.
        this.messages = Collections.unmodifiableList(messages);
    }

    @NonNull
    public List<ChatMessage> getMessages() {
        return messages;
    }

    public abstract boolean canSend();

    public abstract void onEvent(@NonNull ChatListener listener);
}
