package app.resid;

/**
 * Resource ids that callers read as {@code DialogStringIds.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class DialogStringIds {

    public static final int acceptButton = R.string.accept_button;
    public static final int btn_txt_dialog_notification_settings = R.string.btn_txt_dialog_notification_settings;
    public static final int declineButton = R.string.decline_button;
    public static final int description = R.string.description;
    public static final int message_dialog_notification_settings = R.string.message_dialog_notification_settings;
    public static final int newChannelMessage = R.string.new_channel_message;
    public static final int title = R.string.title;
    public static final int title_dialog_notification_settings = R.string.title_dialog_notification_settings;

    private DialogStringIds() {
    }
}
