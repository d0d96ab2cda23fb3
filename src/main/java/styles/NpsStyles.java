package styles;

/**
 * Resource ids that callers read as {@code NpsStyles.name} (styles): each field is the R field of
 * the resource named after it.
 */
public final class NpsStyles {

    public static final int bottomSheetDialogTheme = R.style.bottom_sheet_dialog_theme;

    private NpsStyles() {
    }
}
