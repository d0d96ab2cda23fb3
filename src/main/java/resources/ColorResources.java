package resources;

/**
 * Resource ids that callers read as {@code ColorResources.name} (drawables and colors): each field is the R field of
 * the resource named after it.
 */
public final class ColorResources {

    public static final int alertIcon = R.drawable.alert_icon;
    public static final int errorText = R.color.error_text;
    public static final int successIcon = R.drawable.success_icon;
    public static final int successText = R.color.success_text;
    public static final int warningText = R.color.warning_text;

    private ColorResources() {
    }
}
