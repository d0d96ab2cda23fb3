package chatresources;

/**
 * Resource ids that callers read as {@code ChatStringResources.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class ChatStringResources {

    public static final int deleteText = R.string.delete_text;
    public static final int replySendText = R.string.reply_send_text;

    private ChatStringResources() {
    }
}
