package res;

/**
 * Resource ids that callers read as {@code Ids.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class Ids {

    public static final int container_layout = R.id.container_layout;
    public static final int footer_layout = R.id.footer_layout;
    public static final int frame_layout = R.id.frame_layout;
    public static final int graphic_overlay = R.id.graphic_overlay;
    public static final int guideline = R.id.guideline;
    public static final int header_layout = R.id.header_layout;
    public static final int submit_button = R.id.submit_button;
    public static final int title_view = R.id.title_view;

    private Ids() {
    }
}
