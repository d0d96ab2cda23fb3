package rateme;

/**
 * Resource ids that callers read as {@code Style.name} (styles): each field is the R field of
 * the resource named after it.
 */
public final class Style {

    public static final int bottomSheetDialog = R.style.bottom_sheet_dialog;

    private Style() {
    }
}
