package transferstrings;

/**
 * Resource ids that callers read as {@code TransferStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class TransferStrings {

    public static final int transfers_to_sng_title = R.string.transfers_to_sng_title;

    private TransferStrings() {
    }
}
