package chat;

/**
 * Resource ids that callers read as {@code ChatStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class ChatStrings {

    public static final int chat_title = R.string.chat_title;
    public static final int consultant_default_name = R.string.consultant_default_name;
    public static final int error_code_no_camera_app = R.string.error_code_no_camera_app;
    public static final int error_code_no_files_app = R.string.error_code_no_files_app;
    public static final int survey_passed_success_text = R.string.survey_passed_success_text;

    private ChatStrings() {
    }
}
