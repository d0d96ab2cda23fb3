package migrationupdate;

/**
 * Resource ids that callers read as {@code DialogStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class DialogStrings {

    public static final int errorDialog = R.string.error_dialog;

    private DialogStrings() {
    }
}
