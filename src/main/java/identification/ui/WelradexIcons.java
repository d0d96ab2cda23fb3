package identification.ui;

/**
 * Resource ids that callers read as {@code WelradexIcons.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class WelradexIcons {

    public static final int anonymousStatusIcon = R.drawable.anonymous_status_icon;
    public static final int esiaIcon = R.drawable.esia_icon;
    public static final int fnsIcon = R.drawable.fns_icon;
    public static final int ic_cancel_state = R.drawable.ic_cancel_state;
    public static final int identifiedStatusIcon = R.drawable.identified_status_icon;
    public static final int namedStatusIcon = R.drawable.named_status_icon;

    private WelradexIcons() {
    }
}
