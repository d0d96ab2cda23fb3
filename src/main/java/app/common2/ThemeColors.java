package app.common2;

/**
 * Resource ids that callers read as {@code ThemeColors.name} (colors): each field is the R field of
 * the resource named after it.
 */
public final class ThemeColors {

    public static final int delete_background = R.color.delete_background;
    public static final int errorBackground = R.color.error_background;
    public static final int messageBackground = R.color.message_background;
    public static final int snackbarText = R.color.snackbar_text;
    public static final int successBackground = R.color.success_background;

    private ThemeColors() {
    }
}
