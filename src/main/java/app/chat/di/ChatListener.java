/*
 * Chat state listener that also receives non-null thread updates.
 */
package app.chat.di;

import androidx.annotation.NonNull;

import app.chat.model.AbstractChatState;

public interface ChatListener extends ChatStateListener {

    void onThreadUpdated(@NonNull final AbstractChatState chatState);
}
