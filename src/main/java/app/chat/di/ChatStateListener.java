package app.chat.di;

/**
 * Callbacks about the state of the chat session: the session has started, the local history must
 * be synchronised with the server, or the operator asks to close the thread.
 */
public interface ChatStateListener {

    void onStarted();

    void syncDiff();

    void showRequestCloseThread();
}
