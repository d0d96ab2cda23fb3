package resources;

/**
 * Color resource ids that callers read as {@code ColorResources.name}: the notice's text colors are the R
 * fields named after them; its icon colors are the design palette's success and alert type colors.
 */
public final class ColorResources {

    public static final int alertIcon = R.color.color_type_alert;
    public static final int errorText = R.color.error_text;
    public static final int successIcon = R.color.color_type_success;
    public static final int successText = R.color.success_text;
    public static final int warningText = R.color.warning_text;

    private ColorResources() {
    }
}
