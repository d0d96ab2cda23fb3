package strings;

/**
 * Resource ids that callers read as {@code ChatStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class ChatStrings {

    public static final int cancelAction = R.string.cancel_action;

    private ChatStrings() {
    }
}
