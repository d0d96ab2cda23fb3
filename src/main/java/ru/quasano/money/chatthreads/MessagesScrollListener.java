/*
 * Relays chat thread updates to UI callbacks and turns scrolling near the top of the list into a
 * one-shot load. onThreadUpdated shows either the empty state or the messages and, when the state
 * allows sending, arms pendingLoad. The next onScrolled that finds the first visible item below
 * threshold calls loadMore, passes this listener to that state's onEvent, and disarms. The
 * remaining ChatListener callbacks go straight to stateListener.
 */
package ru.quasano.money.chatthreads;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.di.ChatListener;
import app.chat.di.ChatStateListener;
import app.chat.model.AbstractChatState;
import app.logging.AppLogger;

import java.util.List;
import java.util.function.Consumer;

import ru.quasano.money.chatthreads.model.ChatMessage;

final class MessagesScrollListener extends RecyclerView.OnScrollListener implements ChatListener {
    private static final String TAG = "e";
    private final int threshold;
    @NonNull
    private final EmptyStateCallback emptyStateCallback;
    @NonNull
    private final MessagesCallback messagesCallback;
    @NonNull
    private final LoadMoreCallback loadMoreCallback;
    @NonNull
    private final ChatStateListener stateListener;
    @Nullable
    private Consumer<ChatListener> pendingLoad;

    MessagesScrollListener(@IntRange(from = 1) int threshold,
                           @NonNull EmptyStateCallback emptyStateCallback,
                           @NonNull MessagesCallback messagesCallback,
                           @NonNull LoadMoreCallback loadMoreCallback,
                           @NonNull ChatStateListener stateListener) {
        this.threshold = threshold;
        this.emptyStateCallback = emptyStateCallback;
        this.messagesCallback = messagesCallback;
        this.loadMoreCallback = loadMoreCallback;
        this.stateListener = stateListener;
    }

    private boolean isNearTop(@NonNull RecyclerView view) {
        // The RecyclerView must use a LinearLayoutManager, or this cast throws. With threshold 5,
        // first position 3 is near the top and 5 is not; an empty list gives NO_POSITION (-1),
        // which also counts as near the top.
        int firstVisiblePosition = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
        return firstVisiblePosition < threshold;
    }

    @Override
    public void onThreadUpdated(@NonNull AbstractChatState state) {

        if (state.getMessages().isEmpty()) {
            emptyStateCallback.onEmpty();
        } else {
            messagesCallback.onMessages(state.getMessages());
        }

        if (state.canSend()) {
            pendingLoad = chatListener -> state.onEvent(chatListener);
        }

    }

    @Override
    public void onStarted() {
        stateListener.onStarted();
    }

    @Override
    public void syncDiff() {
        stateListener.syncDiff();
    }

    @Override
    public void showRequestCloseThread() {
        stateListener.showRequestCloseThread();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // If loadMore or accept throws, the field is never cleared, so the next scroll near the
        // top tries again.
        Consumer<ChatListener> pendingLoad = MessagesScrollListener.this.pendingLoad;
        if (pendingLoad != null && isNearTop(recyclerView)) {
            AppLogger.debug(TAG, "load more");
            loadMoreCallback.loadMore();
            pendingLoad.accept(this);
            // Clearing after the call limits each armed state to one load, however many scroll
            // events follow.
            MessagesScrollListener.this.pendingLoad = null;
        }
    }

    interface EmptyStateCallback {
        void onEmpty();
    }

    interface MessagesCallback {
        void onMessages(@NonNull List<ChatMessage> messageList);
    }

    interface LoadMoreCallback {
        void loadMore();
    }
}
