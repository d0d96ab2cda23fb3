package migration;

/**
 * Resource ids that callers read as {@code ButtonViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ButtonViewIds {

    public static final int bodyText = R.id.body_text;
    public static final int captionText = R.id.caption_text;
    public static final int contentBodyText = R.id.content_body_text;
    public static final int contentLayout = R.id.content_layout;
    public static final int dividerView = R.id.divider_view;
    public static final int primaryButton = R.id.primary_button;
    public static final int progressBar = R.id.progress_bar;
    public static final int titleText = R.id.title_text;

    private ButtonViewIds() {
    }
}
