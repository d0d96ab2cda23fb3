package app.chat.di;

// Android resource ids, assigned at class initialization.
public final class ChatDrawableIds {
    /**
     * Both ids are set in the static block, not inline, so neither is a compile-time constant.
     */
    public static final int primaryIconId;

    public static final int secondaryIconId;

    public static final int avatar_placeholder = R.drawable.avatar_placeholder;

    static {
        primaryIconId = 2131231265;
        secondaryIconId = 2131231271;
    }
}
