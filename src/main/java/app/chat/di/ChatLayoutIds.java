package app.chat.di;

// Android resource id, assigned at class initialization.
public final class ChatLayoutIds {
    /**
     * Set in a static block rather than inline, so it is not a compile-time constant.
     */
    public static final int chatLayoutRes;

    static {
        chatLayoutRes = 2131034120;
    }
}
