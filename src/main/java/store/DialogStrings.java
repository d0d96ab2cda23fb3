package store;

/**
 * Resource ids that callers read as {@code DialogStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class DialogStrings {

    public static final int openStoreError = R.string.open_store_error;

    private DialogStrings() {
    }
}
